/*
 * Shows one system message: initView reads the string extra key_system_message_detail from the
 * launching intent and puts it into the text_content view; if the extra is missing, the value is
 * null and TextView shows empty text.
 */
package com.norrevo.csyj.view.activity;

import android.widget.TextView;

import com.example.zhihuangtongerqi.R;

public class SystemMessageDetailActivity extends BaseActivity
{

    private TextView contentView2;

    @Override
    public void initConfig()
    {
        useContentWrapper = false;
    }

    @Override
    public void initView()
    {
        getTitleBar().setTitleText("系统消息").setLeftVisible(true);
        setContentLayout(R.layout.activity_text_content);
        contentView2 = (TextView) findViewById(R.id.text_content);
        String text = getIntent().getStringExtra("key_system_message_detail");
        contentView2.setText(text);
    }

    @Override
    public void initListener()
    {
    }

    @Override
    public void initData()
    {

    }
}
