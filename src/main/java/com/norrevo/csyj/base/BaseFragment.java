/*
 * Base fragment that, unless useRootLayout returns false, wraps the subclass's getLayout result in
 * a header/content/footer root and then runs a fixed sequence of setup hooks. onCreate builds the
 * RootLayoutHelper, onCreateView fills its content section, and onActivityCreated hands the helper
 * to bindRootHelper before calling onHide, initView, initData, initListener and loadData in that
 * order, marking dataLoaded and finally calling onViewReady.
 */
package com.norrevo.csyj.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFragment extends Fragment {
	// 主要用来定制view的id
	public static int idSeed = 10;

	private RootLayoutHelper rootHelper;

	public boolean autoLoad = true;

	private boolean dataLoaded;

	public void onViewReady() {

	}

	public void onHide() {

	}

	/** 加载阶段是否已执行 */
	public boolean isDataLoaded() {
		return dataLoaded;
	}

	public boolean useRootLayout() {
		return true;
	}

	public AppContext getAppContext() {
		// The cast throws ClassCastException unless the application object is an AppContext.
		return (AppContext) getActivity().getApplicationContext();
	}

	public abstract void initView();

	public void initData() {
	}

	public abstract void initListener();

	public abstract void loadData();

	// 必须返回非null值，否则会抛异常
	public abstract Object getLayout();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Object layout = getLayout();
		if (layout == null) {
			throw new RuntimeException("不能添加null到顶级view");
		}
		if (layout instanceof Integer) {
			if (!useRootLayout())
				return inflater.inflate((Integer) layout, container, false);

			// rootHelper is set in onCreate, which the fragment lifecycle runs before
			// onCreateView, so it is never null here.
			rootHelper.setContent(inflater.inflate((Integer) layout, container,
					false));

		} else if (layout instanceof View) {
			if (!useRootLayout())
				return (View) layout;
			rootHelper.setContent((View) layout);
		} else {
			throw new RuntimeException("无法解析添加到顶级view的类型");
		}

		// The inflated or supplied view now sits in the content section, and the whole
		// three-section root is what the fragment shows.
		return rootHelper.getRootView();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	public abstract void bindRootHelper(RootLayoutHelper rootHelper);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Three fresh ids per fragment keep each fragment's header, content and footer lookups
		// from matching sections of another fragment in the same hierarchy.
		rootHelper = new RootLayoutHelper(getActivity(), new int[] {
				++idSeed, ++idSeed, ++idSeed });

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		bindRootHelper(rootHelper);
		onHide();
		initView();
		initData();
		initListener();
		loadData();
		// Set only after loadData returns, so onViewReady and later callers see true.
		dataLoaded = true;
		onViewReady();
		if (autoLoad && useRootLayout()) {
		}
	}
}
