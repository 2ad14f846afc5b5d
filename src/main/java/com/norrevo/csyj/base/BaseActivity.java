/*
 * Base activity that runs a fixed setup sequence from onCreate. It wraps the content in a
 * RootLayoutHelper unless useWrapper returns false, calls the subclass hooks in order, and hands
 * the ids from getViewIds to a ViewHolder. An ActivityReceiver is registered in onResume and
 * removed in onPause, so monitor broadcasts reach onMonitorStateChanged only while the activity is
 * resumed.
 */
package com.norrevo.csyj.base;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrevo.csyj.base.adapter.ViewHolder;
import com.norrevo.csyj.util2.AppUtils;
import com.testin.agent.TestinAgent;

public abstract class BaseActivity extends FragmentActivity {

	public static String rootReceiverAction = "root_receiver_action";
	/**
	 * 主界面模板
	 */
	@SuppressWarnings("unused")
	public RootLayoutHelper contentView;
	public boolean useContentWrapper = true;
	public ViewHolder viewFinder;
	private ActivityReceiver receiver;

	public BaseActivity() {
		super();
	}

	private void initViews() {
		int[] arrs = { 3, 6, 9 };
		contentView = new RootLayoutHelper(this, arrs);
		receiver = new ActivityReceiver(this);

		// bindRootHelper runs only in wrapped mode, right after the wrapper becomes the content
		// view.
		if (useWrapper()) {
			setContentView(contentView.getRootView());
			bindRootHelper(contentView);
		}

		initParams();
		// viewFinder is created after initParams, so findView and the other find helpers hit a
		// null viewFinder inside bindRootHelper or initParams. They are usable from initListeners
		// on.
		viewFinder = new ViewHolder();
		viewFinder.bindViews(getWindow().getDecorView(), getViewIds());

		initListeners();
		initData();
		initOther();
		afterInit();

		if (useContentWrapper && useWrapper()) {

		}
	}

	public abstract void bindRootHelper(RootLayoutHelper helper);

	public final <T> T findView(int id, Class<T> tClass) {
		return viewFinder.getView(id, tClass);
	}

	public abstract void onMonitorStateChanged(RootLayoutHelper rootLayoutHelper,MonitorState state);

	/**
	 * Single-argument overload: in wrapped mode the view goes into the helper's content area;
	 * otherwise it becomes the whole content at full size.
	 */
	final public void addContentView(View view) {
		if (useWrapper()) {
			contentView.setContent(view);
		} else {
			setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}
	}

	final public void setContentLayout(int layoutId) {

		View contentView;
		if (useWrapper()) {
			// Inflating with a null parent means the layout root's layout_ attributes aren't
			// applied.
			contentView = LayoutInflater.from(this).inflate(layoutId, null);
			addContentView(contentView);
		} else {
			setContentView(layoutId);
		}
	}

	public final TextView findTextView(int id) {
		return viewFinder.getTextView(id);
	}

	public final ImageView findImageView(int id) {
		return viewFinder.getImageView(id);
	}

	public final View findViewAt(int id) {
		return viewFinder.getViewAt(id);
	}

	public void afterInit() {

	}

	public abstract void initParams();

	public abstract void initListeners();

	public abstract void initData();

	public abstract void initOther();

	public boolean useWrapper() {
		return true;
	}

	public int[] getViewIds() {
		return new int[] {};
	}

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		initViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Context.unregisterReceiver throws IllegalArgumentException for a receiver it doesn't
		// hold, so this relies on the registration in onResume having taken place.
		unregisterReceiver(receiver);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		TestinAgent.onResume(this);

		// 注册信息接收器，检测网络状态，以及提示功能

		IntentFilter filter = new IntentFilter(rootReceiverAction);
		AppUtils.registerAppReceiver(this, receiver, filter);

	}

	@Override
	protected void onStart() {
		super.onStart();

	}

	@Override
	protected void onStop() {
		super.onStop();
		TestinAgent.onStop(this);
	}

}
