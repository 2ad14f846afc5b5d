/*
 * Loads feed items from /action/list into a pull-to-refresh list and turns each adapter action
 * into a server request, a contact picker launch or a keyboard change. A pull-down sends empty
 * paging values to reload from the start. A pull-up, or reaching the last item, pages on from the
 * last loaded item, and ListLoadCallback appends the parsed results. The keyboard callbacks call
 * back into showRefreshHint to open or close the adapter's input box. A cached push count drives
 * both the header's new-message banner and the parent fragment's badge.
 */
package com.norrevo.csyj.view.cardetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.LayoutParams;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.norrevo.csyj.a.friend.OnFriendActionListener;
import com.norrevo.csyj.base.AccessStore;
import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.util2.AppUtils;
import com.norrevo.csyj.util2.DynamicPushCache;
import com.norrevo.csyj.util2.KeyboardUtils;
import com.norrevo.csyj.entity.AdsModel;
import com.norrevo.csyj.entity.ContactInfo;
import com.norrevo.csyj.entity.dynamic.DynamicBegBuyInfo;
import com.norrevo.csyj.entity.dynamic.DynamicCommentsInfo;
import com.norrevo.csyj.entity.dynamic.DynamicPushEntity;
import com.norrevo.csyj.entity.dynamic.DynamicTransmitInfo;
import com.norrevo.csyj.data.ApiRequest;
import com.norrevo.csyj.util.ApiUrlBuilder;
import com.norrevo.csyj.view.activity.TransmitSelectContact;
import com.norrevo.csyj.view.view.AdsBannerConfig;
import com.norrevo.csyj.view.view.BannerView2;
import com.norrevo.csyj.view.view.DynamicRootView;
import com.norrevo.csyj.view.view.ExpandListener;
import com.norrevo.csyj.view.view.LoadingDialog;
import com.example.zhihuangtongerqi.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Feed list fragment. Each item action reaches onAction, which stores the item in
 * dynamicInfo; later callbacks and activity results all read that field.
 */
public class DynamicListFragment extends BaseViewFragment implements OnScrollListener, OnFriendActionListener, ExpandListener,
		OnLastItemVisibleListener, OnRefreshListener2 {
	PullToRefreshListView pullListView;
	ListView listView;
	DynamicRootView rootView;
	com.norrevo.csyj.adapter.DynamicFeedAdapter adapter;
	/**
	 * Set to this fragment in initData, so it refers to whichever instance ran initData last.
	 */
	public static DynamicListFragment instance;
	String userId, userName;
	/**
	 * Built by onPullDownToRefresh or onPullUpToRefresh just before they call loadList, which
	 * reads it and takes no URL of its own.
	 */
	String requestUrl;
	/**
	 * Comes from the friend_id argument; list requests send "0" in its place when it is empty.
	 */
	String friendId;
	LoadingDialog loadingView;
	/**
	 * The item from the last onAction call. onActivityResult, addSelfToShareFriends and
	 * CommentCallback2 all use it, so it must be set before they run.
	 */
	DynamicBegBuyInfo dynamicInfo;
	RelativeLayout headView;
	RelativeLayout newMsgLayout;//新消息的布局
	TextView newMsgCountText;//头部信息
	/**
	 * Null until updateTopAds receives a non-empty ad list, then replaced by a new banner on each
	 * such call.
	 */
	BannerView2 adsBanner;
	private AccessStore session;
	// 是否在顶部显示广告
	boolean showTop = true;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_dynamic, null);
		rootView = (DynamicRootView) view.findViewById(R.id.dynamicrootview);
		return view;
	}

	@Override
	public void initView() {
		autoLoad = false;
		pullListView = (PullToRefreshListView) findViewById2(R.id.dynamic_listview);
		pullListView.getLoadingLayoutProxy().setLoadingDrawable(
				getResources().getDrawable(
						R.drawable.reload4));
		listView = pullListView.getRefreshableView();
		adapter = new com.norrevo.csyj.adapter.DynamicFeedAdapter(getActivity());
		loadingView = new LoadingDialog(getActivity());
		session = AccessStore.getInstance(getActivity());
		// userId and userName become the speaker of posted comments and the entry that
		// addSelfToShareFriends inserts.
		userId = AccessStore.getInstance(getActivity()).getAccessInfo().getUser_id();
		userName = AccessStore.getInstance(getActivity()).getAccessInfo().getUser_name();
		// The throwaway ListView only supplies layout params; attachToRoot is false, so the header
		// is not attached here and joins listView in initData only when showTop is true.
		headView = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(
				R.layout.head_dynamic_listview, new ListView(getActivity()), false);
		// The banner and its count text are found by child index, so they depend on the child
		// order in head_dynamic_listview.
		newMsgLayout = (RelativeLayout) headView.getChildAt(0);
		newMsgCountText = (TextView) newMsgLayout.getChildAt(1);
	}

	@Override
	public void initListener() {
		// Size changes reported by rootView reach setExpanded, and adapter actions reach onAction.
		rootView.setSizeChangeListener(this);
		adapter.setListener(this);
		listView.setOnScrollListener(this);
		listView.setFocusable(true);
		listView.setFocusableInTouchMode(true);
		newMsgLayout.setOnClickListener(new NewMsgClickListener(this));
	}

	@Override
	public void initData() {
		 if (getArguments() != null) {
		 friendId = getArguments().getString("friend_id");
		 // With arguments but no isshowtop key, showTop becomes false; with no arguments at all it
		 // keeps its default of true.
		 showTop = getArguments().getBoolean("isshowtop", false);
		 }
		// onPullDownToRefresh reloads from the start; onPullUpToRefresh continues after the last
		// loaded item.
		pullListView.setMode(PullToRefreshBase.Mode.BOTH);
		instance = this;
		if (showTop) {
			listView.addHeaderView(headView);
		}
		// With 3 cached pushes the banner is shown with the text 3条消息; with none it is gone.
		if (DynamicPushCache.loadDynamicPushList().size() == 0) {
			newMsgLayout.setVisibility(View.GONE);
		} else {
			newMsgLayout.setVisibility(View.VISIBLE);
			newMsgCountText.setText(DynamicPushCache.loadDynamicPushList()
					.size() + "条消息");
		}
		listView.setAdapter(adapter);
		// Passing false here hides the parent's dynamic_new_msg_count badge and recomputes this
		// fragment's banner from the cache.
		setUserVisibleHint(false);
	}

	@Override
	public void loadData() {
		// A friendId of null or empty still loads, sending "0"; a value such as "42" loads that
		// friend's items; the exact string "0" sets up no listeners, drag or ads.
		if (TextUtils.isEmpty(friendId) || !friendId.equals("0")) {
			pullListView.setOnLastItemVisibleListener(this);
			pullListView.setOnRefreshListener(this);
			// loadData makes no list request itself; the first page comes from the drag that
			// SimulateScrollTask replays on the pull view.
			simulateScroll(pullListView, getActivity());
			if (showTop)
				loadTopAds();
		}
	}

	@Override
	public Object getLayout() {

		return R.layout.fragment_dynamic;
	}

	// 转发时加上自己到分享
	public void addSelfToShareFriends() {
		// Requires dynamicInfo to be set and its detail to have a share_friend list. If any entry
		// already has userId, nothing changes and the adapter is not refreshed; otherwise the user
		// is inserted at the front.
		DynamicTransmitInfo transmit = new DynamicTransmitInfo();
		transmit.setFriend_name(userName);
		transmit.setFriend_id(userId);
		List<DynamicTransmitInfo> list = dynamicInfo.getDetail()
				.getShare_friend();
		boolean flag = true;
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getFriend_id().equals(userId)) {
				flag = false;
				Log.d("sj", "------------->>" + userId);
				break;
			}
		}
		if (flag) {
			dynamicInfo.getDetail().getShare_friend().add(0, transmit);
			adapter.refresh();
		}
	}

	@Override
	public void loadData2() {

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only positive result codes reach the branches below. The two extras are the contact and
		// group lists the picker returned.
		if (resultCode > 0) {
			List contacts = (List) data.getSerializableExtra("contactselectbackkey");
			List circles = (List) data.getSerializableExtra("circleselectbackkey");
			// Request 101 comes from onAction's action 1 and forwards the saved item's demand to
			// the picked contacts and groups.
			if (requestCode == 101) {
				HashMap<String, Object> params = new HashMap<String, Object>();
				params.put("transmit_id", dynamicInfo.getDetail().getTransmit_id());
				params.put("friend_ids", AppUtils.joinMethodResults(
						ContactInfo.class, contacts, "getFriend_id"));
				params.put("friend_group_ids", AppUtils.joinMethodResults(
						ContactInfo.class, circles, "getFriend_group_id"));
				params.put("demand_id", dynamicInfo.getDetail().getDemand_id());
				postTransmit("/action/transmit_demand", params);
			} else if (requestCode == 100) {
				HashMap<String, Object> params = new HashMap<String, Object>();
				// A transmit_id of "0" selects the detail's car_id with object type 99; any other
				// transmit_id is sent itself with type 6. Action 9 in onAction uses the same rule.
				if (dynamicInfo.getDetail().getTransmit_id().equals("0")) {
					params.put("object_id", dynamicInfo.getDetail().getCar_id());
					params.put("object_type", "99");
				} else {
					params.put("object_id", dynamicInfo.getDetail()
							.getTransmit_id());
					params.put("object_type", "6");
				}
				params.put("chat_room_theme_type", "4");
				params.put("friend_ids", AppUtils.joinMethodResults(
						ContactInfo.class, contacts, "getFriend_id"));
				params.put("friend_group_ids", AppUtils.joinMethodResults(
						ContactInfo.class, circles, "getFriend_group_id"));
				createMultiSingleChatRoom("/chat/create_multi_single_chat_room", params);
			}
		}
	}

	// 加载顶部广告信息
	private void loadTopAds() {
		Map<String, Object> params = new HashMap<String, Object>();
		// Requests ads with size 3 at the csyj_action_list_top position; AdsCallback receives the
		// reply.
		params.put("size", 3);
		params.put("advt_position", "csyj_action_list_top");
		ApiRequest req = new ApiRequest(0,
				ApiUrlBuilder.buildUrlWithParams("/advt/list_advt", params),
				null, new AdsCallback(this, getActivity()));
		AppContext.getInstance().getRequestQueue().a(req);
	}

	@Override
	public void onAction(int action, DynamicBegBuyInfo item) {

		// 这里的item ==> dynamicInfo
		dynamicInfo = item;
		switch (action) {
		case 3: {
			// The comment being posted is taken to be the last entry of the item's comment list,
			// so the list must be non-empty and end with it.
			DynamicCommentsInfo comment = dynamicInfo.getDetail().getComments()
					.get(dynamicInfo.getDetail().getComments().size() - 1);
			// A comment addressed to the user's own id is removed again and no request is sent.
			if (userId.equals(comment.getTo_friend_id())) {
				dynamicInfo.getDetail().getComments().remove(comment);
				Toast.makeText(getActivity(), "不能对自己发表的内容进行评论!", Toast.LENGTH_SHORT).show();
				return;
			}
			comment.setSpeaker_friend_id(userId);
			comment.setSpeaker_friend_name(userName);
			HashMap<String, Object> params = new HashMap<String, Object>();
			// target_id by action type: 4 uses car_id, 6 and 12 use transmit_id, 2 uses demand_id.
			if (item.getAction_type().equals("4")) {
				params.put("target_id", dynamicInfo.getDetail().getCar_id());
			} else if (item.getAction_type().equals("6")) {
				params.put("target_id", dynamicInfo.getDetail()
						.getTransmit_id());
			} else if (item.getAction_type().equals("2")) {
				params.put("target_id", dynamicInfo.getDetail().getDemand_id());
			}else if(item.getAction_type().equals("12")){
				params.put("target_id", dynamicInfo.getDetail().getTransmit_id());
					}
			// target_type is the raw action type. For type 1 both target fields are replaced by
			// the item's action_id and type 55. Types with no branch send target_type without
			// target_id.
			params.put("target_type", item.getAction_type());
			if(item.getAction_type().equals("1")){
				params.put("target_id", item.getAction_id());
				params.put("target_type", "55");
			}
			params.put("friend_id", comment.getTo_friend_id());
			// UTF-8 is always supported on the Java platform, so the catch does not run in
			// practice.
			try {
				params.put("comment_content",
						URLEncoder.encode(comment.getContent(), "utf-8"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			postComment("/action/comment", params);

			break;
		}
		case 5: {
			HashMap<String, Object> params = new HashMap<String, Object>();
			// The praise is keyed by the item's own action_id and action_type, not by any detail
			// id.
			params.put("action_id", dynamicInfo.getAction_id());
			params.put("action_type", dynamicInfo.getAction_type());
			postPraise("/action/praise_action", params);
			break;
		}
		case 2: {
			// Started from the host activity with request code 100, which onActivityResult
			// handles.
			Intent i = new Intent(getActivity(), TransmitSelectContact.class);
			getActivity().startActivityForResult(i, 100);
			break;
		}
		case 1: {
			// Request code 101 makes onActivityResult send a transmit_demand request instead.
			Intent i = new Intent(getActivity(), TransmitSelectContact.class);
			getActivity().startActivityForResult(i, 101);
			break;
		}
		case 9: {
			// Opens a chat with the item's friend_id, choosing its object with the same
			// transmit_id rule as request 100, under theme 4.
			HashMap<String, Object> params = new HashMap<String, Object>();
			params.put("friend_ids", dynamicInfo.getFriend_id());
			params.put("chat_room_theme_type", "4");
			if (dynamicInfo.getDetail().getTransmit_id().equals("0")) {
				params.put("object_id", dynamicInfo.getDetail().getCar_id());
				params.put("object_type", "99");
			} else {
				params.put("object_id", dynamicInfo.getDetail()
						.getTransmit_id());
				params.put("object_type", "6");
			}
			createChatRoom("/chat/create_chat_room", params, "4");
			break;
		}
		case 8: {
			// Actions 8 and 7 both use the detail's enquiry_id with object type 3 and differ only
			// in theme, 8 or 10; action 6 uses demand_id with theme 2. The theme string is also
			// given to ChatRoomCallback3.
			HashMap<String, Object> params = new HashMap<String, Object>();
			params.put("friend_ids", dynamicInfo.getFriend_id());
			params.put("chat_room_theme_type", "8");
			params.put("object_id", dynamicInfo.getDetail().getEnquiry_id());
			params.put("object_type", "3");
			createChatRoom("/chat/create_chat_room", params, "8");
			break;
		}
		case 7: {
			HashMap<String, Object> params = new HashMap<String, Object>();
			params.put("friend_ids", dynamicInfo.getFriend_id());
			params.put("chat_room_theme_type", "10");
			params.put("object_id", dynamicInfo.getDetail().getEnquiry_id());
			params.put("object_type", "3");
			createChatRoom("/chat/create_chat_room", params, "10");
			break;
		}
		case 6: {
			HashMap<String, Object> params = new HashMap<String, Object>();
			params.put("friend_ids", dynamicInfo.getFriend_id());
			params.put("chat_room_theme_type", "2");
			params.put("object_id", dynamicInfo.getDetail().getDemand_id());
			params.put("object_type", "2");
			createChatRoom("/chat/create_chat_room", params, "2");
			break;
		}

		// 弹出输入框
		case 4: {
			// loadFeedsSilently shows the soft keyboard for the adapter's input view;
			// ShowRefreshCallback.onAfter then calls showRefreshHint(true).
			loadFeedsSilently();
			break;
		}

		// 收起输入框
		case 10: {
			// HideRefreshCallback.onBefore calls showRefreshHint(false), which closes the
			// adapter's input box.
			hideInputWithCallback();
			break;
		}

		default:
			break;
		}

	}

	private void hideInputWithCallback() {
		KeyboardUtils.hideSoftInputWithCallback(adapter.getInputView(),
				new HideRefreshCallback(this));
	}

	private void loadFeedsSilently() {
		KeyboardUtils.showSoftInputWithCallback(adapter.getInputView(),
				new ShowRefreshCallback(this));
	}

	/**
	 * 创建多人单聊房间
	 */
	public void createMultiSingleChatRoom(String url, HashMap<String, Object> params) {
		// Receives the request-100 parameters from onActivityResult; ForwardCallback2 handles the
		// reply.
		String _url = com.norrevo.csyj.util.ApiUrlBuilder.buildUrlWithParams(url,
				params);
		ApiRequest req = new ApiRequest(1, _url, null,
				new ForwardCallback2(this, getActivity()));
		AppContext.getInstance().getRequestQueue().a(req);
	}

	/**
	 * 创建聊天房间
	 */
	private void createChatRoom(String url, HashMap<String, Object> params,
			String theme_type) {
		// theme_type is the same string as the chat_room_theme_type parameter and goes to
		// ChatRoomCallback3.
		String _url = com.norrevo.csyj.util.ApiUrlBuilder.buildUrlWithParams(url,
				params);
		ApiRequest req = new ApiRequest(1, _url, null,
				new ChatRoomCallback3(this, getActivity(), theme_type));
		AppContext.getInstance().getRequestQueue().a(req);
	}

	/**
	 * 评论请求
	 */
	private void postComment(String url, HashMap<String, Object> params) {
		String _url = com.norrevo.csyj.util.ApiUrlBuilder.buildUrlWithParams(url,
				params);
		// On an error code CommentCallback2 removes the last comment of dynamicInfo, undoing the
		// entry onAction sent.
		ApiRequest req = new ApiRequest(1, _url, null,
				new CommentCallback2(this, getActivity()));

		AppContext.getInstance().getRequestQueue().a(req);
	}

	/**
	 * 赞请求
	 */
	private void postPraise(String url, HashMap<String, Object> params) {
		String _url = com.norrevo.csyj.util.ApiUrlBuilder.buildUrlWithParams(url,
				params);
		ApiRequest req = new ApiRequest(1, _url, null,
				new PraiseCallback2(this, getActivity()));
		AppContext.getInstance().getRequestQueue().a(req);
	}

	/**
	 * 转发请求
	 */
	private void postTransmit(String url, HashMap<String, Object> params) {
		String _url = com.norrevo.csyj.util.ApiUrlBuilder.buildUrlWithParams(url,
				params);
		// On success TransmitCallback2 calls addSelfToShareFriends, which again relies on
		// dynamicInfo.
		ApiRequest req = new ApiRequest(1, _url, null,
				new TransmitCallback2(this, getActivity()));
		AppContext.getInstance().getRequestQueue().a(req);
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		// Empty threshold_datetime and exclude_ids ask for the first page; BegBuyLoadListener
		// receives the parsed list, and the ads reload with it when showTop is set.
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("threshold_datetime", "");
		params.put("exclude_ids", "");
		if (!TextUtils.isEmpty(friendId)) {
			params.put("friend_id", friendId);
		} else {
			params.put("friend_id", "0");
		}
		requestUrl = com.norrevo.csyj.util.ApiUrlBuilder.buildUrlWithParams(
				"/action/list", params);
		loadList(new BegBuyLoadListener(this));
		if (showTop)
			loadTopAds();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		int count = adapter.items.size();
		// With no items there is nothing to page from, so the refresh indicator is stopped at once
		// and no request is sent.
		if (count > 0) {
			List<DynamicBegBuyInfo> items = new ArrayList<DynamicBegBuyInfo>();
			DynamicBegBuyInfo info = (DynamicBegBuyInfo) adapter.items.get(count - 1);
			items.add(info);
			// The loop stops before the last index, so the last item is not added twice. Example:
			// ctimes A, B, C, C give items at index 3 and then 2, and both ex ids go into
			// exclude_ids, while threshold_datetime is the pg_dt of index 3.
			for (int i = 0; i < adapter.items.size() - 1; ++i) {
				DynamicBegBuyInfo info2 = (DynamicBegBuyInfo) adapter.items.get(i);
				if (info.getCtime().equals(info2.getCtime())) {
					items.add(info2);
				}
			}
			HashMap<String, Object> params = new HashMap<String, Object>();
			try {
				params.put("threshold_datetime",
						URLEncoder.encode(info.getPg_dt(), "utf-8"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			params.put("exclude_ids", AppUtils.joinMethodResults(
					DynamicBegBuyInfo.class, items, "getEx_id"));
			if (!TextUtils.isEmpty(friendId)) {
				params.put("friend_id", friendId);
			} else {
				params.put("friend_id", "0");
			}
			requestUrl = com.norrevo.csyj.util.ApiUrlBuilder.buildUrlWithParams(
					"/action/list", params);
			loadList(new BegBuyEmptyListener(this));
		} else {
			refreshView.onRefreshComplete();
		}
	}

	/**
	 * 滑到最后一条时加载下一页，与上拉相同
	 */
	@Override
	public void onLastItemVisible() {
		onPullUpToRefresh(pullListView);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}

	/**
	 * 模拟一个手指的移动，将下拉框悄悄加载出来
	 */
	private void simulateScroll(final View view, final Context context) {

		// View.postDelayed runs the drag on the UI thread 500 ms after loadData.
		view.postDelayed(new SimulateScrollTask(this, view, context), 500);

	}

	/**
	 * 显示或收起输入框
	 * @param show
	 */
	void showRefreshHint(boolean show){
		// true schedules ClickBottomRightTask on the input view 500 ms later; false calls
		// adapter.hideInputBox at once. Neither does anything while adapter is null.
		if(show){
			if(adapter!=null){
				final View view = adapter.getInputView();
				view.postDelayed(new ClickBottomRightTask(this,view), 500);
			}
		}else{
			if(adapter!=null){
				adapter.hideInputBox();
			}
		}
	}

	/**
	 * 加载添加到列表的内容
	 */
	private void loadList(final BegBuyListener listener) {

		// Uses the requestUrl set by the calling pull handler. ListLoadCallback passes the full
		// parsed list to listener and appends only the filtered items to the adapter.
		ApiRequest request = new ApiRequest(0, requestUrl, null,
				new ListLoadCallback(this,getActivity(), listener));
		AppContext.getInstance().getRequestQueue().a(request);

	}

	/**
	 * 只保留支持显示的动态类型
	 */
	List<DynamicBegBuyInfo> filterActionTypes(List<DynamicBegBuyInfo> source) {
		// Types 1 to 6 and 12 are kept. Example: source types 2, 7, 12 give a result with the
		// first and third items; an item whose type is null is dropped too.
		String[] actions = { "1", "2", "3", "4", "5", "6","12" };
		List<String> actionList = Arrays.asList(actions);
		List<DynamicBegBuyInfo> result = new ArrayList<DynamicBegBuyInfo>();
		for (DynamicBegBuyInfo info : source) {
			if (actionList.contains(info.getAction_type())) {
				result.add(info);
			}
		}
		return result;
	}

	/**
	 * 刷新列表顶部的广告栏
	 */
	void updateTopAds(List<AdsModel> ads) {
		// The old banner stops scrolling and is removed before the empty check, so a null or empty
		// ad list leaves no banner.
		if (pullListView.getRefreshableView().getHeaderViewsCount() != 0
				&& adsBanner != null) {
			adsBanner.stopAutoScroll();
			pullListView.getRefreshableView()
					.removeHeaderView(adsBanner);
		}
		if (ads == null || ads.isEmpty())
			return;
		// A new BannerView2 with wrap-content size is built on every call rather than reused.
		adsBanner = new BannerView2(getActivity());
		LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		adsBanner.setLayoutParams(layoutParams);
		adsBanner.setBuilder(new AdsBannerConfig()
				.setTitle("csyj_action_list_top")
				.setAds(ads)
				.setSizes(
						new int[] { R.drawable.dot_focused,
								R.drawable.dot_normal })
				.setListView(pullListView.getRefreshableView()));
		adsBanner.refresh();

	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Any exception is ignored, for example when the parent fragment has no view yet and
		// getView returns null.
		try {
			if (getParentFragment() != null) {
				TextView view = (TextView) getParentFragment().getView().findViewById(
						R.id.dynamic_new_msg_count);
				// When visible, the parent's badge shows only if pushes are cached. When hidden,
				// the badge is hidden and this fragment's banner shows the cached count instead.
				if (isVisibleToUser) {
					if (DynamicPushCache.loadDynamicPushList().size() == 0) {
						view.setVisibility(View.GONE);
					} else {
						view.setVisibility(View.VISIBLE);
					}
				} else {
					view.setVisibility(View.GONE);
					if (DynamicPushCache.loadDynamicPushList().size() == 0) {
						newMsgLayout.setVisibility(View.GONE);
					} else {
						newMsgLayout.setVisibility(View.VISIBLE);
						newMsgCountText.setText(DynamicPushCache
								.loadDynamicPushList().size() + "条消息");
					}
				}
			}
		} catch (Exception e) {
		}
	}

	@Override
	public void onMessage(String pushMsg) {
		// pushMsg is not read; the count comes from DynamicPushCache, so 2 cached pushes show
		// 2条消息.
		List<DynamicPushEntity> items = DynamicPushCache.loadDynamicPushList();
		int count = items.size();
		if (count == 0) {
			newMsgLayout.setVisibility(View.GONE);
		} else {
			newMsgLayout.setVisibility(View.VISIBLE);
			if (!TextUtils.isEmpty(items.get(count - 1).getHead_image())) {
			}
			newMsgCountText.setText(count + "条消息");
		}
	}

	@Override
	public void setExpanded(boolean expand) {
		// initListener set this fragment as rootView's size change listener; whatever expand is,
		// the keyboard is hidden and HideRefreshCallback closes the input box.
		hideInputWithCallback();
	}
}
