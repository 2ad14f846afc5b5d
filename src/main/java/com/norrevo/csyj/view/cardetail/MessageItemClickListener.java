/*
 * Opens the tapped chat room from the message center and clears its unread count. Row 0 is
 * skipped, and other positions are shifted by one to reach the adapter item. The raw position is
 * saved in the fragment so onActivityResult can find the row later.
 */
package com.norrevo.csyj.view.cardetail;

import android.view.View;
import android.widget.AdapterView;

import com.norrevo.csyj.util.Navigator;
import com.norrevo.csyj.util2.LogUtil;

class MessageItemClickListener implements AdapterView.OnItemClickListener {
	final MessageCenterFragment fragment;

	MessageItemClickListener(MessageCenterFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		try {
			if (position > 0) {
				LogUtil.error("点击消息中心列表item对应的model：" + fragment.adapter.getItem(position - 1).toString() + "\nindex ： " + position);
				Navigator.openChatViewFromFragment(fragment, fragment.adapter.getItem(position - 1).getChat_room_id(),
						fragment.adapter.getItem(position - 1).getChat_room_theme_type());
				fragment.adapter.getItem(position - 1).setUnread_volume(0);
				fragment.adapter.notifyDataSetChanged();
			}
			fragment.position = position;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
