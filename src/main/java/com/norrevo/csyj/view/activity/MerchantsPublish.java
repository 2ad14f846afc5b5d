package com.norrevo.csyj.view.activity;

import android.os.Bundle;

import com.norrevo.csyj.view.cardetail.MyPublishFragment;
import com.example.zhihuangtongerqi.R;

/**
 * 商家发布的车源（extra friend_id）
 */
public class MerchantsPublish extends BaseActivity {

	MyPublishFragment publishFragment;

	@Override
	public void initView() {
		setContentLayout(R.layout.activity_merchants_publish);
		createTopBar().setTitle("TA发布的车源").setBackEnabled(true);
		this.useContentWrapper = false;
	}

	@Override
	public void initListener() {
	}

	@Override
	public void initData() {
		publishFragment = new MyPublishFragment();
		Bundle args = new Bundle();
		args.putString("friend_id", getIntent().getStringExtra("friend_id"));
		publishFragment.setArguments(args);
		switchFragment(getSupportFragmentManager(), publishFragment,
				R.id.merchants_publish_content);
	}
}
