/*
 * Handles the server reply to binding one website row. The row's BindWebsiteView shows a checking
 * state while the request runs, and both the error path and the reply path end it. A reply whose
 * flag is "0" turns the row into a bound row and records status "2" in the activity's websiteInfos
 * entry at the same position. Any other flag shows a failure toast naming the site.
 */
package com.norrevo.csyj.view.activity;

import android.content.Context;
import android.util.Log;

import com.norrevo.csyj.util2.BaseJsonListener;
import com.norrevo.csyj.view.view.bindwebsite.BindWebsiteView;
import com.netroid.r;

import org.json.JSONException;
import org.json.JSONObject;

class BindWebsitesCallback extends BaseJsonListener {
		BindWebsitesCallback(BindWebsitesActivity activity, Context context, BindWebsiteView adapter, int position) {
			super(context);
			this.activity = activity;
			this.adapter = adapter;
			this.position = position;
		}

		final BindWebsitesActivity activity;
		final BindWebsiteView adapter;
		/**
		 * Index into activity.websiteInfos, used to update or name the entry that this row shows.
		 */
		final int position;

		@Override
		public void onError(r error) {
			super.onError(error);
			adapter.hideChecking();
		}

		@Override
		public void onDataString(String data) {
			Log.d("sj", "---flag------->>" + data);
			try {
				JSONObject obj = new JSONObject(data);
				String flag = obj.getString("flag");
				if (flag.equals("0")) { // 绑定成功
					adapter.setBindButtonText("解绑");
					adapter.hideChecking();
					adapter.showChecked();
					// Kept in step with the button text, so the stored list reflects the new
					// binding.
					activity.websiteInfos.get(position).setStatus("2");
				}
				else {
					activity.showToast(activity.websiteInfos.get(position).getSite_name() + "绑定失败！");
					adapter.hideChecking();
				}
			}
			catch (JSONException e) {
				// A body that isn't JSON or lacks "flag" only prints the trace, and the checking
				// state stays shown on this path.
				e.printStackTrace();
			}

		}

		@Override
		public boolean shouldShowDialog() {
			return false;
		}
	}
