/*
 * Shows the user_company layout and nothing more: no top bar, listeners or data.
 */
package com.norrevo.csyj.view.activity;

import com.example.zhihuangtongerqi.R;

//我的——  我的公司
public class UserCompany extends BaseActivity {

    @Override
    public void initView() {
            setContentLayout(R.layout.user_company);
    }

    @Override
    public void setListeners() {

    }

    @Override
    public void initData() {

    }
}
