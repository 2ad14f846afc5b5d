/*
 * A MainCarList that adds no behaviour of its own.
 */
package com.norrevo.csyj.view.view;

import android.content.Context;
import android.util.AttributeSet;

public class MyPublishCarList extends MainCarList {
    public MyPublishCarList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
