package com.norrevo.csyj.view.activity;

import android.view.View;
import android.widget.Toast;

import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.data.ApiRequest;
import com.norrevo.csyj.util.ApiUrlBuilder;

import java.util.HashMap;

/**
 * 功能描述:添加商圈成员. The contact picker of CreateCircle without the name: the picked friends
 * join the group friend_group_id (from CheckCricle, request code 400).
 */
public class ManageCircle extends CreateCircle {

	@Override
	public void initData() {
		super.initData();
		getTopBar().setTitle("添加成员");
		groupNameEdit.setVisibility(View.GONE);
		groupListView.setOnGroupClickListener(new BlockGroupClickListener(this));
	}

	@Override
	public void rightClick(View v) {
		if (groupAdapter.getSelectedContacts().size() == 0) {
			Toast.makeText(this, "请选择至少一个联系人", Toast.LENGTH_SHORT).show();
			return;
		}
		HashMap<String, Object> params = new HashMap<>();
		params.put("friend_group_id", getIntent().getStringExtra("friend_group_id"));
		params.put("friend_ids", joinFriendIds(groupAdapter.getSelectedContacts()));
		String url = ApiUrlBuilder.buildUrlWithParams("/friend_group/add_member", params);
		ApiRequest request = new ApiRequest(1, url, null, new AddMemberCallback(this, this));
		AppContext.getInstance().getRequestQueue().a(request);
	}
}
