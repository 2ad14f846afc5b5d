/*
 * Handles the publish reply: a failure shows a toast, and a success re-enables the button, clears
 * the form, switches to the first tab and refreshes the home car list.
 */
package com.norrevo.csyj.view.cardetail;

import android.content.Context;
import android.widget.Toast;

import com.norrevo.csyj.util2.BaseJsonListener;
import com.norrevo.csyj.util2.LogUtil;
import com.norrevo.csyj.view.activity.Main;

class PublishCallback extends BaseJsonListener {
	final PublishCarFragment fragment;

	PublishCallback(PublishCarFragment fragment, Context context) {
		super(context);
		this.fragment = fragment;
	}

	@Override
	public void onError(com.netroid.r error) {
		Toast.makeText(fragment.getActivity(), "发车失败", Toast.LENGTH_SHORT)
				.show();
	}

	@Override
	public void onDataString(String dataString) {
		fragment.okButton.setClickable(true);
		Toast.makeText(fragment.getActivity(), "发车成功",
				Toast.LENGTH_SHORT).show();
		fragment.clearForm();
		Main main = (Main) fragment.getActivity();
		// From here on, the local name fragment shadows the field and means the home
		// FindCarFragment, which may be null if that tab was never created.
		FindCarFragment fragment = (FindCarFragment) main.homeFragment;
		main.tabGroup.getChildAt(0).performClick();

		if (fragment != null) {
			fragment.carList.getLvCarList().setRefreshing();
		}

		LogUtil.info("发车成功");
	}

}
