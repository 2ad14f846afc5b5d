/*
 * Shows the message center's chat room list and keeps it current. Pull-to-refresh calls
 * loadChatRooms, whose reply handler replaces the adapter contents. Pushed messages arriving in
 * onMessage update or add rows in place, and the result from an opened chat room updates the row
 * that was tapped. The adapter, the chatOverItems list and the tapped position are package fields
 * shared with the listener classes. initData and initListener both use messageList, so initView
 * must have run before them.
 */
package com.norrevo.csyj.view.cardetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.norrevo.csyj.adapter.ChatListAdapter;
import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.data.ApiRequest;
import com.norrevo.csyj.entity.chat.ChatOverItem;
import com.norrevo.csyj.entity.chat.Message;
import com.norrevo.csyj.util.ApiUrlBuilder;
import com.norrevo.csyj.util.ChatOverComparator;
import com.norrevo.csyj.util.Navigator;
import com.norrevo.csyj.util2.AppUtils;
import com.norrevo.csyj.util2.LogUtil;
import com.norrevo.csyj.view.widget.common.ExRefishView;
import com.ex.widget.swipemenu.SwipeMenuCreator;
import com.ex.widget.swipemenu.SwipeMenuListView;
import com.example.zhihuangtongerqi.R;
import com.google.gson.Gson;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息中心
 */
public class MessageCenterFragment extends BaseViewFragment {
	/**
	 * List positions from this view are offset by one from adapter indexes, which is why every
	 * lookup elsewhere subtracts 1.
	 */
	public ExRefishView messageList;
	/**
	 * Raw list position of the last tapped row. MessageItemClickListener sets it, and
	 * onActivityResult reads it to find the row to update.
	 */
	int										position;
	/**
	 * Initial backing list handed to the adapter; ChatOverResponseHandler later points this field
	 * at each newly parsed list.
	 */
	List<ChatOverItem>						chatOverItems	= new ArrayList<ChatOverItem>();
	ChatListAdapter							adapter;

	@Override
	public void onViewReady() {
		autoLoad = false;
	}

	@Override
	public void initView() {
		messageList = (ExRefishView) findViewById2(R.id.widget_message_list_view);
		// 系统消息入口（同一布局的系统消息页不显示它）
		View systemMessage = findViewById2(R.id.message_center_system_message);
		systemMessage.setVisibility(View.VISIBLE);
		// A click on this entry reaches this fragment's onClick, which opens the system message
		// page.
		systemMessage.setOnClickListener(this);
	}

	private void initSwipeMenu() {
		// The swipe menu is wired only when the refreshable view really is a SwipeMenuListView;
		// otherwise rows get no delete menu.
		if (messageList.getRefreshableView() instanceof SwipeMenuListView) {
			LogUtil.debug("initMenu");
			// 创建滑动按钮
			SwipeMenuCreator creator = new MessageMenuCreator(this);
			SwipeMenuListView listView = (SwipeMenuListView) messageList.getRefreshableView();
			listView.setMenuCreator(creator);// 设置创建者
			listView.setOnMenuItemClickListener(new MessageMenuItemClickListener(this));// 点击滑动事件
			listView.setOnSwipeListener(new MessageSwipeListener(this));// 滑动状态监听事件
		}
	}

	@Override
	public void initData() {
		messageList.setOnRefreshListener(new MessageRefreshListener(this));
		messageList.setOnItemClickListener(new MessageItemClickListener(this));
		// FOCUS_BEFORE_DESCENDANTS lets the ListView take focus ahead of the child views in its
		// rows.
		messageList.getRefreshableView().setDescendantFocusability(ListView.FOCUS_BEFORE_DESCENDANTS);
	}

	@Override
	public void initListener() {
		// The adapter must exist before initSwipeMenu runs, and before any response handler, push
		// message or activity result touches it.
		adapter = new ChatListAdapter(getActivity(), R.layout.item_message_list, chatOverItems);
		messageList.setAdapter(adapter);
		// 滑动效果监听
		initSwipeMenu();
	}

	@Override
	public void loadData() {
		super.loadData();
		// Schedules the fake touch gesture from TouchSwipeHintRunnable on the list after each
		// load.
		showMenuHint(messageList, getActivity());
	}

	final void loadChatRooms() {
		// Queues a request to the chat room overview endpoint; ChatOverResponseHandler replaces
		// the list when it returns.
		AppContext.getInstance().getRequestQueue()
				.a(
						new ApiRequest(0, ApiUrlBuilder.buildUrl("/chat/overview_chat_room"), null,
								new ChatOverResponseHandler(this, getActivity())));
	}

	private void showMenuHint(View view, Context context) {
		// View.postDelayed runs the hint once on the UI thread, 500 ms after loadData.
		view.postDelayed(new TouchSwipeHintRunnable(this, view, context), 500L);
	}

	@Override
	public Object getLayout() {
		return R.layout.fragment_message_center;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflates the same layout that getLayout returns, without attaching it to the container.
		return inflater.inflate(R.layout.fragment_message_center, container, false);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.message_center_system_message:
			Navigator.openSystemMessage(getActivity());
			break;
		default:
			break;
		}
	}

	@Override
	public void onActivityResult(int arg0, int arg1, Intent arg2) {
		super.onActivityResult(arg0, arg1, arg2);
		LogUtil.debug("onActivityResult");
		// Only result code 1 with data carries the chat room's last message; any other result
		// leaves the list untouched.
		if (arg1 == 1 && arg2 != null) {
			ChatOverItem model = (ChatOverItem) arg2.getExtras().getSerializable("key_chat_last_message");
			// position still holds the list position of the row tapped before the chat opened, so
			// position - 1 is that row's adapter index.
			ChatOverItem item = adapter.getItem(position - 1);
			// Copies the latest message fields into the existing row and clears its unread count;
			// the re-sort then moves the row to wherever the comparator places it.
			item.setLast_content(new JsonPrimitive(model.getLast_content_()));
			item.setLast_speaker_name(model.getLast_speaker_name());
			item.setLast_speak_datetime(model.getLast_speak_datetime());
			item.setLast_content_type(model.getLast_content_type());
			item.setLast_speaker_id(model.getLast_speaker_id());
			item.setUnread_volume(0);
			adapter.sort(new ChatOverComparator());
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onMessage(String message) {
		LogUtil.debug("MQ::" + message);
		// push_data holds the payload. push_event_type picks the path: "11" updates an existing
		// room, "10" adds a new one, and any other value only redraws the list.
		String data = AppUtils.getJsonValue(message, "push_data").toString();
		ChatOverItem item = new ChatOverItem();
		// String.valueOf turns a null result into "null", so a missing event type falls through
		// both branches.
		if ("11".equals(String.valueOf(AppUtils.getJsonValue(message, "push_event_type")))) {
			Gson gson = new Gson();
			Message model = gson.fromJson(data, Message.class);
			LogUtil.debug("MQ::" + model);
			item.messageToOverItem(model);
			// Linear scan for the row with the same chat room id. Only the first match is updated,
			// and a message for a room not in the list changes nothing.
			for (int i = 0; i < adapter.getCount(); i++) {
				ChatOverItem c = adapter.getItem(i);
				if (c.getChat_room_id().equals(AppUtils.getJsonValue(data, "chat_room_id").toString())) {
					c.setLast_content(new JsonPrimitive(item.getLast_content_()));
					c.setLast_speaker_name(item.getLast_speaker_name());
					c.setLast_speak_datetime(item.getLast_speak_datetime());
					c.setLast_content_type(item.getLast_content_type());
					c.setLast_speaker_id(item.getLast_speaker_id());
					c.setUnread_count();
					break;
				}
			}
		} else if ("10".equals(String.valueOf(AppUtils.getJsonValue(message, "push_event_type")))) {// 聊天室
			LogUtil.debug("receviceMessage");
			JSONObject obj = null;
			try {
				// push_data is parsed again with org.json; a malformed payload is logged, and the
				// method returns before notifyDataSetChanged.
				obj = new JSONObject(AppUtils.getJsonValue(message, "push_data").toString());
			} catch (JSONException e) {
				e.printStackTrace();
				return;
			}
			// optString gives "" and optLong gives 0 for missing keys, so a partial payload still
			// adds a row.
			item.setChat_room_theme_type(obj.optString("chat_room_theme_type"));
			item.setChat_room_id(obj.optString("chat_room_id"));
			item.setChat_room_name(obj.optString("introducer_name"));
			// 最后的标识
			item.setLast_speak_datetime(obj.optLong("t"));
			// No duplicate check is made, so a room id that is already listed is added a second
			// time.
			adapter.add(item);
			adapter.sort(new ChatOverComparator());
		}
		// Runs for every event type, including unknown ones, so the list redraws after any push.
		adapter.notifyDataSetChanged();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// messageList is null until initView runs, hence the check. When the fragment is hidden, a
		// non-empty list is scrolled back to its first row and put into the refreshing state.
		if (!isVisibleToUser && messageList != null) {
			if (messageList.getRefreshableView().getCount() > 0) {// 让不显示的fragment滑动到第一项的位置
				messageList.getRefreshableView().setSelection(0);
				messageList.setRefreshing();
			}
		}
	}
}
