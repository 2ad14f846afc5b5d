/*
 * Test screen whose content is a black LinearLayout with a click listener built with this
 * activity; share() initialises ShareSDK, configures a one-key share dialog with a fixed title,
 * text, image path, links, comment and site name, and shows it.
 */
package com.norrevo.csyj.view.activity;

import android.graphics.Color;
import android.widget.LinearLayout;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.example.zhihuangtongerqi.R;

public class ShareSdkTest extends BaseActivity {

	@Override
	public void initView() {
		LinearLayout layout = new LinearLayout(this);
		layout.setBackgroundColor(Color.BLACK);
		addContentView(layout);
		layout.setOnClickListener(new ShareSdkTestClickListener(this));
	}

	@Override
	public void initListener() {

	}

	@Override
	public void initData() {

	}
	final void share() {
		// initSDK runs on every share() call, before the OnekeyShare object is built and
		// configured.
		ShareSDK.initSDK(this);
		OnekeyShare oks = new OnekeyShare();
		oks.disableSSOWhenAuthorize();

		oks.setDialogMode();
		oks.setNotification(R.drawable.ic_launcher,
				this.getString(R.string.app_name));

		oks.setTitle(getString(R.string.share));
		oks.setTitleUrl("http://sharesdk.cn");
		oks.setText("我是分享文本");
		oks.setImagePath("/sdcard/test.jpg");// 确保SDcard下面存在此张图片
		oks.setUrl("http://sharesdk.cn");
		oks.setComment("我是测试评论文本");
		oks.setSite(this.getString(R.string.app_name));
		oks.setSiteUrl("http://sharesdk.cn");
		oks.show(this);
	}
}
