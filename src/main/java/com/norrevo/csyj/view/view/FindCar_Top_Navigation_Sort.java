/*
 * A three-column row of single-choice sort buttons whose value lives in params, starting with
 * fresh_order "just_published_and_price_changed". onFinishInflate calls init, setup and refresh in
 * that order, because setup configures the buttons that init looked up. SortSelectListener is
 * handed this view.
 */
package com.norrevo.csyj.view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.example.zhihuangtongerqi.R;

import java.util.HashMap;

public class FindCar_Top_Navigation_Sort extends LinearLayout {
    private SingleButtons sortButtons;

    /**
     * getParam and getParam_2 return this same map instance, so callers see later changes.
     */
    HashMap<String, Object> params = new HashMap<>();

    public FindCar_Top_Navigation_Sort(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initSortButtons() {
        sortButtons = (SingleButtons) findViewById(R.id.vfm_singlebtn_souretype);
        // The default is the value OtherFilterView sends for "最新发布", which is the first label
        // here.
        params.put("fresh_order", "just_published_and_price_changed");
    }

    public void setupSortButtons() {
        sortButtons.applyConfig(new SingleChoiceOptions()
                .setColumns(3)
                .setItems(new String[]{"最新发布", "调价车", "多次发布"})
                .setListener(new SortSelectListener(this)));
    }


    public void refreshSortButtons() {
        sortButtons.buildLayout();
    }

    public Object getParam() {
        return getParam_2();
    }

    public HashMap<String, Object> getParam_2() {
        return params;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initSortButtons();
        setupSortButtons();
        refreshSortButtons();
    }
}
