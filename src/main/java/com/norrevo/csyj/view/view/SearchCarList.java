/*
 * MainCarList subclass with only the attribute-set constructor; loadCarsWithTag passes every
 * argument unchanged to the parent's version.
 */
package com.norrevo.csyj.view.view;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Map;

public class SearchCarList extends MainCarList
{

    public SearchCarList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void loadCarsWithTag(String url, Map<String, Object> paramsMap, String target) {
        super.loadCarsWithTag(url,paramsMap,target);
    }

}
