/*
 * Shows the user agreement layout under a titled top bar with a back button, with no listeners or
 * data loading.
 */
package com.norrevo.csyj.view.activity;

import com.example.zhihuangtongerqi.R;

/**
 * 用户协议
 */

public class UserAgreement extends BaseActivity {

    @Override
    public void initView() {
        setContentLayout(R.layout.activity_user_agreement);
        createTopBar().setBackEnabled(true).setTitle("用户协议");
        useContentWrapper = false;
    }

    @Override
    public void setListeners() {

    }

    @Override
    public void initData() {

    }
}
