/*
 * Creates a new contact group from a name and a set of chosen contacts. initData lays out contacts
 * grouped by letter from ContactFragment.contactsByLetter in an expandable list, with a side
 * letter index whose preview scrolls the list to that letter. The right title action checks the
 * name and the selection, joins the chosen friend ids, and queues a "/friend_group/add" request;
 * the left action cancels and finishes. The adapter is created in initViews, so both initListeners
 * and initData depend on initViews having run first.
 */
package com.norrevo.csyj.view.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import com.norrevo.csyj.adapter.ContactSelectAdapter;
import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.data.ApiRequest;
import com.norrevo.csyj.entity.ContactInfo;
import com.norrevo.csyj.util.ApiUrlBuilder;
import com.norrevo.csyj.view.cardetail.ContactFragment;
import com.norrevo.csyj.view.widget.contact.ContactRightView;
import com.norrevo.csyj.view.widget.contact.OnContactClickListener;
import com.example.zhihuangtongerqi.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 功能描述:新建商圈
 */
public class CreateCircle extends BaseActivity implements OnContactClickListener{
	ContactSelectAdapter groupAdapter;

	ExpandableListView groupListView;
	ContactRightView contactRightView;
	EditText groupNameEdit;
	TextView hintText;

	@Override
	public void contreClick(View v) {
		super.contreClick(v);
	}

	@Override
	public void initData() {
		initTitleBar();
		// 设置adapter
		groupListView.setAdapter(groupAdapter);

		// The side index gets its letters from the same key set as the list groups, so every
		// letter it shows names an existing group.
		List<String> headers = new ArrayList<>(ContactFragment.contactsByLetter
				.keySet());
		contactRightView.setContacts(headers);
		// 添加组头
		ArrayList<String> groups = new ArrayList<String>(ContactFragment.contactsByLetter
				.keySet());
		ArrayList<ArrayList<ContactInfo>> children = new ArrayList<ArrayList<ContactInfo>>();
		// Group i is paired with child list i, which relies on keySet and values iterating the
		// same map in the same order.
		for (List<ContactInfo> letterContacts : ContactFragment.contactsByLetter.values()) {
			// Each letter's contacts are copied into a new ArrayList, so the adapter holds its own
			// lists rather than the fragment's.
			children.add(new ArrayList<ContactInfo>(letterContacts));
		}
		groupAdapter.addGroups(groups);
		groupAdapter.setChildren(children);
		groupAdapter.notifyDataSetChanged();

		// Passing null removes the default expand indicator, and the loop below then opens every
		// group.
		groupListView.setGroupIndicator(null);

		// 展开所有组头
		for (int i = 0; i < groupAdapter.getGroupCount(); i++) {
			groupListView.expandGroup(i);
		}
		groupListView.setOnGroupClickListener(new NoGroupClickListener(this));
	}

	@Override
	public void onItemPreview(String letter) {
		// 显示正在preview的字母
		hintText.setVisibility(View.VISIBLE);
		hintText.setText(letter);

		// 找到对于的组item,使组item处于顶部
		int groupId = groupAdapter.getGroups().indexOf(letter);
		groupListView.setSelectedGroup(groupId);
	}

	@Override
	public void onItemSelect(String letter) {
		// 不显示
		hintText.setVisibility(View.GONE);
	}

	@Override
	public void initViews() {
		setContentLayout(R.layout.activity_createcircle);
		contactRightView = (ContactRightView) findViewById(R.id.contactright);
		groupListView = (ExpandableListView) findViewById(R.id.createcircle_listview);
		groupNameEdit = (EditText) findViewById(R.id.createcircle_edittext);
		groupAdapter = new ContactSelectAdapter(this);
		hintText = (TextView) findViewById(R.id.showchartext);
		featureEnabled = false;
	}

	@Override
	public void initListeners() {
		contactRightView.setContactRightViewClick(this);
		groupAdapter.setSelectCallback(new CreateCircleClickListener(this));
	}

	private void initTitleBar() {
		getTitleBar()
				.setTitle("新建商圈")
				.setRightText("完成").setLeftText(R.string.createcircle_top_left);
	}

	/**
	 * 隐藏键盘
	 */
	public InputMethodManager hideKeyboard(TextView editText) {
		InputMethodManager input = (InputMethodManager) editText.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		input.hideSoftInputFromWindow(
				editText.getWindowToken(),
				InputMethodManager.HIDE_NOT_ALWAYS);
		return input;
	}
	@Override
	public void afterInit() {
		super.afterInit();
	}
	@Override
	public void onClick(View v) {
		super.onClick(v);
		
	}
	@Override
	public void leftClick(View v) {
		super.leftClick(v);
		setResult(CreateCircle.RESULT_CANCELED);
		finish();
	}

	@Override
	public void rightClick(View v) {
		super.rightClick(v);
		// The name is checked first and the selection second; either failure shows a toast and
		// returns before any request is built.
		if (TextUtils.isEmpty(groupNameEdit.getText())) {
			Toast.makeText(this, "请输入商圈名字", Toast.LENGTH_SHORT).show();
			return;
		} else if (groupAdapter.getSelectedContacts().size() == 0) {
			Toast.makeText(this, "请选择至少一个联系人", Toast.LENGTH_SHORT).show();
			return;
		}
		HashMap<String, Object> params = new HashMap<>();
		params.put("friend_ids", joinFriendIds(groupAdapter.getSelectedContacts()));
		try {
			// The group name is URL-encoded as UTF-8 because it is placed into the URL; Java
			// always supports UTF-8, so the catch branch does not run in practice.
			params.put("group_name", URLEncoder.encode(groupNameEdit.getText().toString(), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			
			e.printStackTrace();
		}
		String url = ApiUrlBuilder.buildUrlWithParams(
				"/friend_group/add", params);
		ApiRequest request = new ApiRequest(1, url,
				null, new CreateCircleCallback(this, this));
		AppContext.getInstance().getRequestQueue().a(request);
	}

	/**
	 * Joins friend ids with commas: ids 7 and 9 first build ",7,9", and deleting the leading comma
	 * leaves "7,9". deleteCharAt(0) needs at least one id, which rightClick ensures before calling
	 * this.
	 */
	String joinFriendIds(List<ContactInfo> list){
		StringBuffer sb = new StringBuffer();
		
		for(int i=0;i<list.size();i++) {
			sb.append(","+list.get(i).getFriend_id());
		}
		sb.deleteCharAt(0);
		return sb.toString();
	}
}
