/*
 * Base for fragments with a header bar: the click hooks and onMessage are empty defaults for
 * subclasses to override. The layout helper arrives through bindRootHelper, and onCreateView
 * caches the application context, data cache and access store before deferring to the parent
 * class. createTopBar attaches the bar to the helper's header, so bindRootHelper must be called
 * first.
 */
package com.norrevo.csyj.view.cardetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.norrevo.csyj.base.AccessStore;
import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.base.BaseFragment;
import com.norrevo.csyj.base.DataCache;
import com.norrevo.csyj.base.RootLayoutHelper;
import com.norrevo.csyj.view.widget.common.HeaderBar;
import com.norrevo.csyj.view.widget.common.HeaderClickListener;

public abstract class BaseViewFragment extends BaseFragment implements
		View.OnClickListener, HeaderClickListener {
	private HeaderBar topBar;

	@Override
	public void onClick(View v) {

	}

	public void onMessage(String message) {
	}

	@Override
	public void leftClick(View v) {
	}

	@Override
	public void rightClick(View v) {
	}

	@Override
	public void contreClick(View v) {
	}

	public final HeaderBar createTopBar() {
		// Registers this fragment as the bar's click listener and keeps the bar so getTopBar can
		// return it later.
		topBar = new HeaderBar(getActivity());
		topBar.setOnTopClickListener(this);
		rootHelper.getHeader().addView(topBar, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		rootHelper.setSectionVisibility(true, true, false);
		return topBar;
	}

	public final HeaderBar getTopBar() {
		if (topBar != null) {
			return topBar;
		}
		// Before createTopBar this returns a new, unattached bar that is not stored, so each such
		// call yields a different instance.
		return new HeaderBar(getActivity());
	}

	private RootLayoutHelper rootHelper;

	private AppContext appContext;
	private DataCache dataCache;
	private AccessStore accessStore;

    public void loadData2(){

    }

    @Override
    public void loadData() {
        int type = getAppContext().getNetworkType();
        // A network type of -1 is treated as no connection and only triggers a toast.
        if(type==-1){
            Toast.makeText(getActivity(), "无网络链接", Toast.LENGTH_SHORT).show();
        }
    }


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The cast needs the application class to be AppContext, or it throws ClassCastException.
		appContext = (AppContext) getActivity().getApplicationContext();
		dataCache = DataCache.getInstance(getActivity());
		accessStore = AccessStore.getInstance(getActivity());
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void bindRootHelper(RootLayoutHelper rootHelper) {
		this.rootHelper = rootHelper;
	}

	public View findViewById2(int id) {
		// getView() is null until onCreateView has returned a view, so lookups only work after
		// that.
		return getView().findViewById(id);
	}

	public View findViewById(int id) {
		return findViewById2(id);
	}

	public void applyArguments(Bundle args) {
		setArguments(args);
	}

	public void setParams(Bundle args) {
		setArguments(args);
	}

	/**
	 * 展示toast
	 * 
	 * @param msg
	 */
	public final void showToast(String msg) {
		Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
	}
}
