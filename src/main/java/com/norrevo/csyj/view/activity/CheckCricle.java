/*
 * Shows the members of one friend group in a grid loaded from /friend_group/list_member. It lets a
 * member be removed through /friend_group/remove_member, and opens ManageCircle for request code
 * 400. When ManageCircle returns RESULT_OK, the grid is reloaded along with the friend groups in
 * ContactFragment. The bottom button opens a confirmation popup whose wording depends on the
 * "is_create" extra, while quitGroup sends /friend_group/quit either way.
 */
package com.norrevo.csyj.view.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norrevo.csyj.adapter.ContactActionListener;
import com.norrevo.csyj.adapter.ContactGridAdapter;
import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.data.ApiRequest;
import com.norrevo.csyj.entity.ContactInfo;
import com.norrevo.csyj.util.ApiUrlBuilder;
import com.norrevo.csyj.util.EmptyAction;
import com.norrevo.csyj.view.cardetail.ContactFragment;
import com.norrevo.csyj.view.view.LoadingDialog;
import com.example.zhihuangtongerqi.R;

import java.util.ArrayList;
import java.util.HashMap;

public class CheckCricle extends BaseActivity implements ContactActionListener {
    boolean isCreator;
    String groupId;
    GridView memberGrid;
    ContactGridAdapter<ContactInfo> memberAdapter;
    LoadingDialog contactPopup;
    /**
     * Static, so the list is shared by every instance and outlives each activity.
     */
    public static ArrayList<ContactInfo> contacts = new ArrayList<ContactInfo>();
    Button removeButton;
    String groupName;

    /**
     * Builds a contact with state 0 and only a display name and head image. No friend id is set.
     */
    ContactInfo createContact(String headImage, String name) {
        ContactInfo user = new ContactInfo();
        user.setState(0);
        user.setFriend_name(name);
        user.setMember_head_image_url(headImage);
        return user;
    }

    private void removeMember(ContactInfo member) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("friend_group_id", groupId);
        // Removes one member per request, passing that member's id as friend_ids.
        params.put("friend_ids", member.getFriend_id());

        String url = ApiUrlBuilder.buildUrlWithParams("/friend_group/remove_member", params);
        ApiRequest request = new ApiRequest(1, url, null, new DeleteMemberCallback(this, this, member));
        AppContext.getInstance().getRequestQueue().a(request);
    }

    private void loadMembers() {

        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("friend_group_id", groupId);
        String url = ApiUrlBuilder.buildUrlWithParams("/friend_group/list_member", params);
        ApiRequest requestList = new ApiRequest(0, url, null, new ContactListCallback(this, this));
        AppContext.getInstance().getRequestQueue().a(requestList);
    }

    final void quitGroup() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("friend_group_id", groupId);
        String url = ApiUrlBuilder.buildUrlWithParams("/friend_group/quit", params);
        // Sends the same quit request whether or not the user created the group. Only the text on
        // the button and popup differs.
        ApiRequest requestList = new ApiRequest(1, url, null, new FinishOnSuccessCallback(this, this));
        AppContext.getInstance().getRequestQueue().a(requestList);
    }

    @Override
    public void onContactAction(final int action, ContactInfo item) {
        switch (action) {
            case -1:
                removeMember(item);
                break;
            case 1:
                Intent intent = new Intent(this, ManageCircle.class);
                intent.putExtra("friend_group_id", groupId);
                // Code 400 is the one checked in onActivityResult to trigger the reloads.
                startActivityForResult(intent, 400);
                break;
        }

    }


    @Override
    public void onDataEnd() {
        super.onDataEnd();
        useContentWrapper = false;
    }

    @Override
    public void initViews() {
        setContentLayout(R.layout.activity_checkcricle);
        memberGrid = (GridView) findViewById(R.id.cricle_memeber_list);
        removeButton = (Button) findViewById(R.id.removeMember);
        memberAdapter = new ContactGridAdapter<ContactInfo>(this);
        contactPopup = new LoadingDialog(this);
    }

    @Override
    public void bindListeners() {

        removeButton.setOnClickListener(this);
    }

    @Override
    public void initData() {

        isCreator = getIntent().getBooleanExtra("is_create", false);
        groupId = getIntent().getStringExtra("friend_group_id");
        // The title is groupName followed by the group suffix. A missing "create" extra gives the
        // text "null" before the suffix.
        groupName = getIntent().getStringExtra("create");
        createTopBar()
                .setLeftVisible(true)
                .setTitle(groupName + "的圈子");

        memberGrid.setAdapter(memberAdapter);
        loadMembers();

        // The button text is chosen once here from the intent flag. showQuitDialog reads the same
        // flag for its prompt.
        if (isCreator) {
            removeButton.setText("解散圈子");
        } else {
            removeButton.setText("退出圈子");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Reloads only when ManageCircle returns RESULT_OK. Cancelling it leaves both the grid
            // and the friend groups unchanged.
            if (requestCode == 400) {
                loadMembers();
                ContactFragment.instance.loadFriendGroups(new EmptyAction());
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.removeMember:
                showQuitDialog();
                break;

        }
    }

    public void showQuitDialog() {

        // Inflating against a throwaway parent with attachToRoot false makes the root take layout
        // params from the XML, so getLayoutParams below is not null.
        View vie = getLayoutInflater().inflate(R.layout.popwindow_quit_circle, new LinearLayout(this),false);
        final PopupWindow quitPop = new PopupWindow();
        if (isCreator) {
            ((TextView) vie.findViewById(R.id.pqc_btn_title)).setText("您是否要解散自己的圈子");
        } else {
            ((TextView) vie.findViewById(R.id.pqc_btn_title)).setText("您是否要退出" + groupName + "的圈子");
        }

        quitPop.setContentView(vie);

        // The popup takes the root's XML width and height, which may be fixed sizes or
        // MATCH_PARENT and WRAP_CONTENT.
        quitPop.setWidth(vie.getLayoutParams().width);
        quitPop.setHeight(vie.getLayoutParams().height);
        Button btn_cancle = (Button) vie.findViewById(R.id.pqc_btn_cancle);
        Button btn_ok = (Button) vie.findViewById(R.id.pqc_btn_ok);
        quitPop.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);


        // Cancel closes this popup. OK is handled by CheckCircleClickListener.
        btn_cancle.setOnClickListener(new DismissPopupListener(this, quitPop));
        btn_ok.setOnClickListener(new CheckCircleClickListener(this));
    }

}
