/*
 * Reads the "cof_new_friends" count from a JSON reply and shows it on the badge view
 * fm_myfirend_right_message_1 of the SettingActivity. A count of exactly "0" hides the badge; any
 * other string makes it visible and sets its text.
 */
package com.norrevo.csyj.view.activity;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norrevo.csyj.util2.BaseJsonListener;
import com.example.zhihuangtongerqi.R;

import org.json.JSONException;
import org.json.JSONObject;

class NewFriendsCountCallback extends BaseJsonListener {
		NewFriendsCountCallback(SettingActivity activity, Context context) {
			super(context);
			this.activity = activity;
		}

		final SettingActivity activity;

		@Override
		public void onDataString(String data) {
			try {
				JSONObject obj = new JSONObject(data);
				String num = obj.getString("cof_new_friends");
				// Looked up on each reply, so the activity's current layout must contain this id
				// or the next lines fail.
				TextView notice = (TextView) activity.findViewById(R.id.fm_myfirend_right_message_1);
				// The check is on the raw string, so "00" is not treated as zero and shows the
				// badge.
				if (num.equals("0")) {
					notice.setVisibility(View.GONE);
				}
				else {
		    		notice.setVisibility(View.VISIBLE);
		    		if (num.compareTo("99") > 1) {
		    			notice.setText("n");
		    		}
		    		else {
		    			notice.setText(num);
		    		}
				}

			}
			catch (JSONException e) {
				// Malformed JSON or a missing key throws before the badge is touched, so it keeps
				// its earlier state.
				e.printStackTrace();
			}
		}

		@Override
		public boolean shouldShowDialog() {
			return false;
		}
	}
