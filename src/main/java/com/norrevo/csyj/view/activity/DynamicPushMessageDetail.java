/*
 * Shows one dynamic feed item, loaded by its action id, and carries out each action the feed
 * adapter reports through onAction: forwarding through a contact picker, commenting, praising, and
 * opening chat rooms. Each network action queues an ApiRequest whose callback holds this activity,
 * with URLs built by AppUtils.mergeTemplate from parallel arrays of keys and values. onAction
 * stores the item in currentInfo, and onActivityResult later reads that item to build the forward
 * request. userId and userName are read from AccessStore in initViews, and they tag outgoing
 * comments and the local share list.
 */
package com.norrevo.csyj.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.norrevo.csyj.adapter.DynamicFeedAdapter;
import com.norrevo.csyj.a.friend.OnFriendActionListener;
import com.norrevo.csyj.base.AccessStore;
import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.data.ApiRequest;
import com.norrevo.csyj.entity.ContactInfo;
import com.norrevo.csyj.entity.dynamic.DynamicBegBuyInfo;
import com.norrevo.csyj.entity.dynamic.DynamicCommentsInfo;
import com.norrevo.csyj.entity.dynamic.DynamicTransmitInfo;
import com.norrevo.csyj.util2.AppUtils;
import com.norrevo.csyj.util2.KeyboardUtils;
import com.example.zhihuangtongerqi.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;

/**
 * 动态推送消息详情
 */
public class DynamicPushMessageDetail extends BaseActivity implements OnFriendActionListener {

    ListView listView;
    DynamicFeedAdapter<DynamicBegBuyInfo> adapter;

    DynamicBegBuyInfo currentInfo;
    String userId;
    String userName;

    /**
     * 发送创建聊天室的请求
     */
    private void postRequest(String url, String theme_id) {
        ApiRequest request = new ApiRequest(1,
                url, null, new ChatRoomCallback(DynamicPushMessageDetail.this,
                DynamicPushMessageDetail.this, theme_id));
        AppContext.getInstance().getRequestQueue().a(request);
    }

    /**
     * true posts a TouchSimulator on the adapter's input view to run 500 ms later, and false hides
     * the input box; both do nothing while the adapter is null.
     */
    void setRefreshing(boolean refresh) {
        if (refresh) {
            if (adapter != null) {
                View inputView = adapter.getInputView();
                inputView.postDelayed(new TouchSimulator(this, inputView),
                        500);
            }
        } else if (adapter != null) {
            adapter.hideInputBox();
        }
    }

    private void loadDetail(String actionId) {
        String url = AppUtils.mergeTemplate(
                "/action/detail",
                new String[]{"action_id"}, new String[]{actionId});
        // The detail load uses method code 0, while every action request in this class uses code
        // 1.
        ApiRequest request = new ApiRequest(0, url, null,
                new DynamicBegBuyCallback(this, this));
        AppContext.getInstance().getRequestQueue().a(request);
    }

    private void sendTransmit(String url) {
        ApiRequest request = new ApiRequest(1, url, null,
                new ForwardCallback(this, this));
        AppContext.getInstance().getRequestQueue().a(request);
    }

    private void sendComment(String url) {
        ApiRequest request = new ApiRequest(1, url, null,
                new CommentCallback(this, this));
        AppContext.getInstance().getRequestQueue().a(request);
    }

    private void sendPraise(String url) {
        ApiRequest request = new ApiRequest(1, url, null,
                new PraiseCallback(this, this));
        AppContext.getInstance().getRequestQueue().a(request);
    }

    private void refreshList() {
        // Shows the soft keyboard on the adapter's input view and hands RefreshListCallback to
        // KeyboardUtils.
        KeyboardUtils.showSoftInputWithCallback(adapter.getInputView(), new RefreshListCallback(this));
    }

    @Override
    public void onAction(int action, final DynamicBegBuyInfo info) {
        // Stored before the switch because the picker result for cases 1 and 2 and the queued
        // callbacks read the item from currentInfo afterwards.
        currentInfo = info;
        switch (action) {
            // Cases 1 and 2 open the same picker; request code 101 later forwards a demand and 100
            // forwards a car.
            case 1:
                Intent intent = new Intent(this, TransmitSelectContact.class);
                startActivityForResult(intent, 101);
                break;
            case 2:
                intent = new Intent(this, TransmitSelectContact.class);
                startActivityForResult(intent, 100);
                break;
            case 3:
                // The last comment in the item's list is treated as the one to send, and the
                // checks below fill it in or drop it.
                DynamicCommentsInfo commentInfo = currentInfo.getDetail().getComments()
                        .get(currentInfo.getDetail().getComments().size() - 1);
                // 不对自己的内容进行评论,报警
                if (userId.equals(commentInfo.getTo_friend_id())) {
                    currentInfo.getDetail().getComments().remove(commentInfo);
                    showToast("不能对自己发表的内容进行评论!");
                    break;
                }
                commentInfo.setSpeaker_friend_id(userId);
                commentInfo.setSpeaker_friend_name(userName);
                // 发送请求
                String demandId = "";
                if (currentInfo.getAction_type().equals("4")) {
                    demandId = currentInfo.getDetail().getCar_id();
                } else if (currentInfo.getAction_type().equals("6")) {
                    demandId = currentInfo.getDetail().getTransmit_id();
                } else if (currentInfo.getAction_type().equals("2")) {
                    demandId = currentInfo.getDetail().getDemand_id();
                } else if (currentInfo.getAction_type().equals("12")) {
                    demandId = currentInfo.getDetail().getTransmit_id();
                }
                try {
                    sendComment(AppUtils.mergeTemplate(
                            "/action/comment", new String[]{
                                    "target_type", "target_id", "friend_id",
                                    "comment_content"}, new String[]{
                                    currentInfo.getAction_type(), demandId,
                                    commentInfo.getTo_friend_id(),
                                    URLEncoder.encode(commentInfo.getContent(),
                                            "utf-8")}));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                break;
            case 4:
                refreshList();
                break;
            case 5:
                // A praise needs only the item's action id and action type.
                sendPraise(AppUtils.mergeTemplate(
                        "/action/praise_action", new String[]{
                                "action_id", "action_type"}, new String[]{
                                currentInfo.getAction_id(),
                                currentInfo.getAction_type()}));
                break;
            case 6:
                // Cases 6 to 8 build the same chat-room URL with the item's friend id and differ
                // only in their fields: 6 sends theme "2" with the demand id and object type "2",
                // 7 sends theme "10" with the enquiry id and type "3", and 8 sends theme "8" with
                // the enquiry id and type "3".
                postRequest(AppUtils.mergeTemplate(
                        "/chat/create_chat_room", new String[]{
                                "friend_ids", "chat_room_theme_type",
                                "object_id", "object_type"}, new String[]{
                                currentInfo.getFriend_id(),
                                "2",
                                currentInfo.getDetail().getDemand_id(),
                                "2"}),
                        "2");
                break;
            case 7:
                postRequest(AppUtils.mergeTemplate(
                        "/chat/create_chat_room", new String[]{
                                "friend_ids", "chat_room_theme_type",
                                "object_id", "object_type"}, new String[]{
                                currentInfo.getFriend_id(),
                                "10",
                                currentInfo.getDetail().getEnquiry_id(),
                                "3"}),
                        "10");
                break;
            case 8:
                postRequest(AppUtils.mergeTemplate(
                        "/chat/create_chat_room", new String[]{
                                "friend_ids", "chat_room_theme_type",
                                "object_id", "object_type"}, new String[]{
                                currentInfo.getFriend_id(),
                                "8",
                                currentInfo.getDetail().getEnquiry_id(),
                                "3"}),
                        "8");
                break;
            case 9:
                String transmitId;
                String objectType;
                // A transmit id of "0" makes the chat object the car id with object type "99"; any
                // other transmit id is sent itself with object type "6". Both use theme "4".
                if (currentInfo.getDetail().getTransmit_id()
                        .equals("0")) {
                    transmitId = currentInfo.getDetail().getCar_id();
                    objectType = "99";
                } else {
                    transmitId = currentInfo.getDetail()
                            .getTransmit_id();
                    objectType = "6";
                }
                postRequest(
                        AppUtils.mergeTemplate(
                                "/chat/create_chat_room",
                                new String[]{"friend_ids",
                                        "chat_room_theme_type", "object_id",
                                        "object_type"}, new String[]{
                                        currentInfo.getFriend_id(),
                                        "4",
                                        transmitId,
                                        objectType}),
                        "4");
                break;
            default:
                break;
        }
    }

    @Override
    public void initViews() {
        featureEnabled = false;
        getTitleBar().setTitle("动态信息").setLeftText("返回").setLeftVisible(true);
        setContentLayout(R.layout.activity_push_message_detail);
        listView = (ListView) findViewById(R.id.dynamic_push_message_listview);
        adapter = new DynamicFeedAdapter<DynamicBegBuyInfo>(this);
        // The user's id and name are read once here and reused by every later comment and share.
        userId = AccessStore.getInstance(this).getAccessInfo().getUser_id();
        userName = AccessStore.getInstance(this).getAccessInfo().getUser_name();
    }

    @Override
    public void initListeners() {
        adapter.setListener(this);
    }

    @Override
    public void initData() {
        listView.setAdapter(adapter);
        // The item to show comes from the "actionId" extra, and the adapter is attached before the
        // request so the reply has a list to fill.
        loadDetail(getIntent().getStringExtra("actionId"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only positive result codes are handled; RESULT_OK (-1) and RESULT_CANCELED (0) both fall
        // through, so the picker must return a code of 1 or more.
        if (resultCode > 0) {
            // Both extras are cast to lists of ContactInfo; joinMethodResults joins the named
            // getter's value from each entry, giving friend ids from contacts and group ids from
            // circles.
            List<ContactInfo> selectedContact = (List<ContactInfo>) data.getSerializableExtra("contactselectbackkey");
            List<ContactInfo> selectedCircles = (List<ContactInfo>) data
                    .getSerializableExtra("circleselectbackkey");
            if (requestCode == 101) {
                String friendIds = AppUtils.joinMethodResults(
                        ContactInfo.class, selectedContact,
                        "getFriend_id");
                String circleIds = AppUtils.joinMethodResults(
                        ContactInfo.class, selectedCircles,
                        "getFriend_group_id");
                // Request code 101 forwards with the transmit id and the demand id.
                sendTransmit(AppUtils.mergeTemplate(
                        "/action/transmit_demand", new String[]{
                                "transmit_id", "friend_ids",
                                "friend_group_ids", "demand_id"},
                        new String[]{
                                currentInfo.getDetail().getTransmit_id(),
                                friendIds, circleIds,
                                currentInfo.getDetail().getDemand_id()}));
            } else if (requestCode == 100) {
                HashMap<String, Object> params = new HashMap<String, Object>();
                params.put("car_id", currentInfo.getDetail().getCar_id());
                params.put("transmit_id", currentInfo.getDetail()
                        .getTransmit_id());
                params.put(
                        "friend_ids",
                        AppUtils.joinMethodResults(ContactInfo.class,
                                selectedContact, "getFriend_id"));
                params.put(
                        "friend_group_ids",
                        AppUtils.joinMethodResults(ContactInfo.class,
                                selectedCircles, "getFriend_group_id"));
                String friendIds = AppUtils.joinMethodResults(
                        ContactInfo.class, selectedContact,
                        "getFriend_id");
                String circleIds = AppUtils.joinMethodResults(
                        ContactInfo.class, selectedCircles,
                        "getFriend_group_id");
                // Request code 100 sends the same fields, except that the car id takes the place
                // of the demand id.
                sendTransmit(AppUtils.mergeTemplate(
                        "/action/transmit_demand", new String[]{
                                "transmit_id", "friend_ids",
                                "friend_group_ids", "car_id"}, new String[]{
                                currentInfo.getDetail().getTransmit_id(),
                                friendIds, circleIds,
                                currentInfo.getDetail().getCar_id()}));

            }
        }

    }

    /**
     * Puts the current user at the front of the item's share list and refreshes the adapter;
     * currentInfo must already be set by onAction.
     */
    public void addSelfToShare() {
        DynamicTransmitInfo transmitInfo = new DynamicTransmitInfo();
        transmitInfo.setFriend_name(userName);
        transmitInfo.setFriend_id(userId);
        currentInfo.getDetail().getShare_friend().add(0, transmitInfo);
        adapter.refresh();
    }
}
