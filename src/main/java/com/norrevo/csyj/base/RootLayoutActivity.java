package com.norrevo.csyj.base;

import android.widget.TextView;

/**
 * BaseActivity的后继：在BaseActivity的初始化流程中调用子类的各个阶段
 * （标记、视图、事件、数据、加载）
 */
public abstract class RootLayoutActivity extends BaseActivity {

	public boolean featureEnabled = true;

	public RootLayoutActivity() {
		super();
	}

	/** 标记和视图阶段 */
	@Override
	public void initParams() {
		initFlags();
		initConfig();
		onDataEnd();
		initView();
		initViews();
		setupViews();
		initViews2();
	}

	/** 事件阶段 */
	@Override
	public void initListeners() {
		initListener();
		bindListeners();
		setListeners();
	}

	@Override
	public void initData() {

	}

	/** 加载阶段 */
	@Override
	public void initOther() {
		loadData();
	}

	public void initFlags() {

	}

	public void initConfig() {

	}

	public void onDataEnd() {

	}

	public void initView() {

	}

	public void initViews() {

	}

	public void setupViews() {

	}

	public void initViews2() {

	}

	public void initListener() {

	}

	public void bindListeners() {

	}

	public void setListeners() {

	}

	public void loadData() {

	}

	public final void setLayout(int layoutId) {
		setContentLayout(layoutId);
	}

	public final <T> T getIndexedView(int index, Class<T> tClass) {
		return findView(index, tClass);
	}

	public final TextView getIndexedTextView(int index) {
		return findTextView(index);
	}

	@Override
	public void onMonitorStateChanged(RootLayoutHelper helper, MonitorState state) {
		onStateChanged(helper, state);
		if (state.networkState == -1) {
			onNetworkUnavailable();
		}
	}

	public void onStateChanged(RootLayoutHelper helper, MonitorState state) {

	}

	public void onNetworkUnavailable() {

	}
}
