/*
 * A three-column row of single-choice seller-source buttons whose value lives in params, starting
 * with publisher_type "p". onFinishInflate calls init, setup and refresh in that order, because
 * setup configures the buttons that init looked up. ComeFromSelectListener is handed this view.
 */
package com.norrevo.csyj.view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.example.zhihuangtongerqi.R;

import java.util.HashMap;

public class FindCar_Top_Navigation_ComeFrom extends LinearLayout {
    private SingleButtons sourceButtons;

    /**
     * getParam and getParam_2 return this same map instance, so callers see later changes.
     */
    HashMap<String, Object> params = new HashMap<>();

    public FindCar_Top_Navigation_ComeFrom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initSourceButtons() {
        sourceButtons = (SingleButtons) findViewById(R.id.vfm_singlebtn_souretype);
        // "p" is the value OtherFilterView also sends for its "个人卖主" button, which is the first
        // label here.
        params.put("publisher_type", "p");
    }

    public void setupSourceButtons() {
        sourceButtons.applyConfig(new SingleChoiceOptions()
                .setColumns(3)
                .setItems(new String[]{"个人卖主", "商家卖主", "朋友卖主"})
                .setListener(new ComeFromSelectListener(this)));
    }


    public void refreshSourceButtons() {
        sourceButtons.buildLayout();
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
        initSourceButtons();
        setupSourceButtons();
        refreshSourceButtons();
    }
}
