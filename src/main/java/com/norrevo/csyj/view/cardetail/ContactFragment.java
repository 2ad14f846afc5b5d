/*
 * Shows contacts as an expandable list grouped by first letter, with pull-to-refresh and a side
 * letter bar. A refresh loads friend groups first, then friends; each response fills groupContacts
 * or friendContacts and calls refreshList, which merges them with headerContacts, groups them by
 * letter in a TreeMap and feeds the adapter, the letter bar and the static contactsByLetter.
 * initData and initListener use the views and adapter that initView creates, so initView has to
 * run first. loadData starts the first load by simulating a pull.
 */
package com.norrevo.csyj.view.cardetail;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrevo.csyj.adapter.ContactExpandableAdapter;
import com.norrevo.csyj.adapter.OnContactClickListener;
import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.util.ApiUrlBuilder;
import com.norrevo.csyj.util.EmptyAction;
import com.norrevo.csyj.util.Navigator;
import com.norrevo.csyj.entity.ContactInfo;
import com.norrevo.csyj.data.ApiRequest;
import com.norrevo.csyj.util2.AppUtils;
import com.norrevo.csyj.view.activity.CreateCircle;
import com.norrevo.csyj.view.widget.contact.ContactRightView;
import com.example.zhihuangtongerqi.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ContactFragment extends BaseViewFragment implements OnContactClickListener, com.norrevo.csyj.view.widget.contact.OnContactClickListener {
	/**
	 * Set in initView, so it refers to whichever instance was initialized last.
	 */
	public static ContactFragment instance;
	ContactRightView contactRightView;
	TextView floatingLetter;
	PullToRefreshExpandableListView pullList;
	ExpandableListView expandList;
	ContactExpandableAdapter adapter;
	/**
	 * Static and shared by all instances; refreshList refills it without the "!" group, and
	 * initView empties it.
	 */
	public static TreeMap<String, List<ContactInfo>> contactsByLetter = new TreeMap<String, List<ContactInfo>>();

	/**
	 * Holds the create-circle entry added in initListener, with letter "!" and type 2.
	 */
	public List<ContactInfo> headerContacts = new ArrayList<ContactInfo>();
	/**
	 * Filled by FriendGroupCallback with type-1 group entries, all lettered "!"; friendContacts
	 * below is filled by FriendListCallback.
	 */
	public List<ContactInfo> groupContacts = new ArrayList<ContactInfo>();
	public List<ContactInfo> friendContacts = new ArrayList<ContactInfo>();

	final void loadFriends() {
		String url = ApiUrlBuilder.buildUrl("/friend/list");
		ApiRequest request = new ApiRequest(0, url, null, new FriendListCallback(this, getActivity()));
		AppContext.getInstance().getRequestQueue().a(request);
	}

	final void refreshList() {
		// The letter bar, the adapter groups and the children all come from the same TreeMap in
		// key order, so the adapter's group i matches the bar's i-th letter.
		TreeMap<String, List<ContactInfo>> sortedMap = buildSortedMap();
		contactRightView.setContacts(new ArrayList<String>(sortedMap.keySet()));
		updateAdapter(new ArrayList<String>(sortedMap.keySet()), new ArrayList<ArrayList<ContactInfo>>((Collection) sortedMap.values()));

		// Cleared and refilled in place; the "!" section of header and group entries is left out.
		contactsByLetter.clear();
		for (Map.Entry<String, List<ContactInfo>> entry : sortedMap.entrySet()) {
			// 去除"!"一项
			if (!entry.getKey().equals("!")) {
				contactsByLetter.put(entry.getKey(), new ArrayList<ContactInfo>(entry.getValue()));
			}
		}
	}

	private TreeMap<String, List<ContactInfo>> buildSortedMap() {
		List<ContactInfo> list = new ArrayList<ContactInfo>();
		// Builds the list as header, then groups, then friends. Collections.sort is stable, so
		// equal letters keep that order; for example, within "!" the create-circle entry comes
		// before every group.
		list.addAll(friendContacts);
		list.addAll(0, groupContacts);
		list.addAll(0, headerContacts);
		Collections.sort(list, new LetterComparator(this));
		// TreeMap orders keys by String.compareTo, so "!" (0x21) comes before "A" (0x41), and the
		// header and group section is the first group.
		TreeMap<String, List<ContactInfo>> map = new TreeMap<String, List<ContactInfo>>();
		for (ContactInfo contact : list) {
			List<ContactInfo> contacts = map.get(contact.getFirst_letter());
			if (contacts == null) {
				contacts = new ArrayList<ContactInfo>();
				contacts.add(contact);
				map.put(contact.getFirst_letter(), contacts);
			} else {
				contacts.add(contact);
			}
		}
		return map;
	}

	/**
	 * 自动下拉刷新
	 */
	private void autoPullDown() {
		// Waits 500 ms, then PullDownRunnable reads the list's position and sends the fake touch
		// sequence.
		pullList.postDelayed(new PullDownRunnable(this), 500);
	}

	/**
	 * 删除联系人
	 */
	void removeContact(ContactInfo info) {
		// Sends the contact's friend id as contact_number; RemoveContactCallback drops the contact
		// locally only after the response parses.
		String url = AppUtils.buildUrlWithParams("/collect/remove_contacter", new String[] { "contact_number" },
				new String[] { info.getFriend_id() });
		ApiRequest request = new ApiRequest(1, url, null, new RemoveContactCallback(this, getActivity(), info));
		AppContext.getInstance().getRequestQueue().a(request);
	}

	@Override
	public boolean useRootLayout() {// 固定头部
		return false;
	}

	@Override
	public void initView() {
		instance = this;
		contactRightView = (ContactRightView) findViewById(R.id.contactright);
		floatingLetter = (TextView) findViewById(R.id.showchartext);
		pullList = (PullToRefreshExpandableListView) findViewById(R.id.contactlist);

		expandList = pullList.getRefreshableView();
		adapter = new ContactExpandableAdapter(getActivity());

		// Only a pull from the top starts a refresh.
		pullList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		// Clears the static map so that letters left by an earlier instance do not remain.
		contactsByLetter.clear();
	}

	@Override
	public void initData() {
		contactRightView.setContactRightViewClick(this);
		adapter.setItemClickListener(this);
		adapter.setSelectListener(new ContactEventListener(this));
		pullList.setOnRefreshListener(new RefreshListener(this));

	}

	@Override
	public void initListener() {
		// Inflating against a throwaway ListView with attachToRoot false gives the header list
		// layout params without adding it to that list. The header's first child opens the SMS
		// invite to all.
		RelativeLayout layout = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.framgent_fontact_head, new ListView(getActivity()), false);
		layout.getChildAt(0).setOnClickListener(new InviteAllClickListener(this));
		// The header is added before setAdapter, an order that older ListView releases require.
		expandList.addHeaderView(layout);
		expandList.setAdapter(adapter);
		expandList.setGroupIndicator(null);

		// Type 2 marks the create-circle entry that onContactClick handles, and its "!" letter
		// places it in the first section.
		ContactInfo contactInfo = new ContactInfo();
		contactInfo.setFirst_letter("!");
		contactInfo.setType(2);
		headerContacts.add(contactInfo);
	}

	@Override
	public void loadData() {
		// Starts the first load by faking a pull, which triggers RefreshListener and the
		// groups-then-friends chain.
		autoPullDown();
	}

	@Override
	public Object getLayout() {
		return R.layout.fragment_contact;
	}

	/**
	 * 获取分组列表
	 */
	public void loadFriendGroups(final EmptyAction callback) {
		String url = ApiUrlBuilder.buildUrl("/friend_group/list");
		// The callback runs only after the groups are stored and the list is rebuilt;
		// RefreshListener uses it to load friends next.
		ApiRequest request = new ApiRequest(0, url, null, new FriendGroupCallback(this, getActivity(), callback));
		AppContext.getInstance().getRequestQueue().a(request);
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void onContactClick(ContactInfo info, int groupPosition, int childPosition) {
		// Type 0 opens the user profile, type 1 (a group) does nothing, and type 2 starts
		// CreateCircle from the activity with request code 300, so the result goes to the
		// activity.
		if (info.getType() == 0) {// 点击的是联系的人
			Navigator.openUserInfoWithMobile(getActivity(), info.getFriend_id(), info.getFriend_mobile());
		} else if (info.getType() == 1) {// 点击的是分组列表中的分组

		} else if (info.getType() == 2) {
			Intent intent = new Intent(getActivity(), CreateCircle.class);
			getActivity().startActivityForResult(intent, 300);
		}

	}

	public void decrementGroupVolume(String friendGroupId) {
		// Changes every type-1 entry whose id matches, lowering member_volume by one without going
		// below zero: "3" becomes "2" and "0" stays "0". A volume that is not numeric is left
		// unchanged.
		if (adapter.getChildren() != null) {
			for (int i = 0; i < adapter.getChildren().size(); i++) {
				for (int p = 0; p < adapter.getChildren().get(i).size(); p++) {
					ContactInfo info = adapter.getChildren().get(i).get(p);
					if (info.getType() == 1 && info.getFriend_group_id().equals(friendGroupId)) {
						int number = 0;
						// 不能转换为整型,就不做处理
						try {
							number = Integer.valueOf(info.getMember_volume());
							if (0 < number) {
								--number;
								info.setMember_volume(String.valueOf(number));
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			}
		}
		// Runs even when the children are null or nothing matched.
		adapter.notifyDataSetChanged();
	}

	// 填充可以取的值
	private void updateAdapter(ArrayList<String> array, ArrayList<ArrayList<ContactInfo>> contacts) {
		adapter.setGroups(array);
		adapter.setChildren(contacts);
		adapter.notifyDataSetChanged();
		// Every group is collapsed if open and then expanded, so after new data all groups show
		// open.
		for (int i = 0; i < adapter.getGroupCount(); i++) {
			if (expandList.isGroupExpanded(i)) {
				expandList.collapseGroup(i);
			}
			expandList.expandGroup(i);
		}
		// Group header taps are swallowed, so the user cannot collapse a group.
		expandList.setOnGroupClickListener(new NoopGroupClickListener(this));
	}

	// 响应字母滑动,用于显示文本
	@Override
	public void onItemPreview(String name) {
		floatingLetter.setVisibility(View.VISIBLE);
		floatingLetter.setText(name);
		// indexOf gives -1 when no group has that letter, and -1 is passed on unchanged.
		int indexOf = adapter.getGroups().indexOf(name);
		expandList.setSelectedGroup(indexOf);
	}

	// 响应字母滑动
	@Override
	public void onItemSelect(String name) {
		// Only hides the floating letter; the position set by onItemPreview is kept.
		floatingLetter.setVisibility(View.GONE);
	}

}
