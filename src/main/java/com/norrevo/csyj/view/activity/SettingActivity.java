/*
 * Profile and settings screen that shows the app's version name, fills a profile header from a
 * user-info entity, and turns taps on eight rows and one button into navigation, an SMS invite, a
 * phone call or a logout request. initView looks up the views that initListener wires to this
 * activity's onClick, so initView must run first. loadData calls the base implementation and then
 * issues three requests (friend detail, new-friend summary count and colleague count), each
 * answered by a callback built with this activity. bindUserInfo fills the header from a
 * UserInfoEntity. inviteText starts empty and is put in front of the invite message.
 */
package com.norrevo.csyj.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.data.ApiRequest;
import com.norrevo.csyj.entity.friend.UserInfoEntity;
import com.norrevo.csyj.util.ApiRequests;
import com.norrevo.csyj.util.ApiUrlBuilder;
import com.norrevo.csyj.util.Navigator;
import com.norrevo.csyj.view.view.RoundAngleImageView;
import com.norrevo.csyj.view.view.RoundAngleTextView;
import com.example.zhihuangtongerqi.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Description: 我的页面
 */
public class SettingActivity extends BaseActivity {

    TextView versionText;
    RoundAngleTextView confirmButton;
    RelativeLayout itemLayout1;
    RelativeLayout itemLayout2;
    RelativeLayout itemLayout3;
    RelativeLayout itemLayout4;
    RelativeLayout itemLayout6;
    RelativeLayout itemLayout7;
    RelativeLayout itemLayout5;
    RelativeLayout itemLayout8;
    /**
     * Goes in front of the fixed invitation sentence in the SMS sent from row 3; while it stays
     * empty, the message starts with just the two spaces.
     */
    String inviteText = "";//邀请朋友信息

    // ----------------------------------------------------------------------------------------------------
    // 私有方法

    // 绑定用户信息
    void bindUserInfo(UserInfoEntity entity) {
        // The header views are looked up again on every call, so this must run after initView has
        // inflated fragment_mysetting_ with setContentLayout.
        TextView userNameTV = (TextView) findViewById(R.id.user_name_tv);
        TextView salesConsultantTV = (TextView) findViewById(R.id.user_phone_num_tv);
        TextView compName = (TextView) findViewById(R.id.user_merchant_name_tv);
        TextView compAddress = (TextView) findViewById(R.id.user_merchant_address_tv);
        RoundAngleImageView headImage = (RoundAngleImageView) findViewById(R.id.user_head_image);
        LinearLayout head_action = (LinearLayout) findViewById(R.id.vui_img_action);

        userNameTV.setText(entity.getFriend_name());
        // Only the first mobile number is shown, and an empty list gives empty text instead of an
        // index error; the list itself must be non-null.
        salesConsultantTV.setText(entity.getMobile().size() == 0 ? "" : entity
                .getMobile().get(0));
        compName.setText(entity.getMerchant_name());
        compAddress.setText(entity.getMerchant_address());

        // A null or empty portrait URL falls back to a bundled drawable URI; otherwise the
        // entity's URL goes to the shared image loader.
        if (TextUtils.isEmpty(entity.getHead_portrait_image_url())) {
            AppContext.getInstance().getImageLoader()
                    .displayImage("drawable://2130838107", headImage);
        } else {
            AppContext.getInstance().getImageLoader()
                    .displayImage(entity.getHead_portrait_image_url(), headImage);

        }

        // Both merchant texts get separate instances of the same listener class, each built with
        // this activity.
        head_action.setOnClickListener(new SettingClickListener(this));
        compName.setOnClickListener(new CompanyInfoClickListener(this));
        compAddress.setOnClickListener(new CompanyInfoClickListener(this));
    }

    /**
     * Requests /friend/summary_count with no body and leaves the reply to NewFriendsCountCallback,
     * whose two arguments are both this activity.
     */
    private void loadSummaryCount() {
        ApiRequest request = new ApiRequest(0,
                ApiUrlBuilder.buildUrl("/friend/summary_count"), null, new NewFriendsCountCallback(this, this));
        AppContext.getInstance().getRequestQueue().a(request);
    }

    // 退出登录
    private void logout() {
        // Uses request type 1 instead of the 0 used by every load here. This method clears no
        // local state itself, so anything done after sign-out belongs to LogoutCallback.
        ApiRequest request = new ApiRequest(1,
                ApiUrlBuilder.buildUrl("/user/logout"), null, new LogoutCallback(this, this));
        AppContext.getInstance().getRequestQueue().a(request);
    }

    /**
     * Reads versionName from this app's own PackageInfo, with flags 0 asking for no extra
     * sections; NameNotFoundException is passed up to initData, which catches it.
     */
    private String getVersionName() throws PackageManager.NameNotFoundException {
        PackageManager packageManager = getPackageManager();
        PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
        return packInfo.versionName;
    }

    //----------------------------------------------------
    //抽象方法实现

    static public SettingActivity instance;

    @Override
    public void initConfig() {
        useContentWrapper = false;
    }

    @Override
    public void initView() {
        // Publishes this activity in the static instance field, which keeps pointing here until
        // the next initView call overwrites it.
        instance = this;
        setContentLayout(R.layout.fragment_mysetting_);
        getTitleBar().setLeftVisible(true).setTitleText("");
        confirmButton = (RoundAngleTextView) findViewById(R.id.wl_roundAngle_comform);
        itemLayout1 = (RelativeLayout) findViewById(R.id.fm_item_layout1);
        itemLayout2 = (RelativeLayout) findViewById(R.id.fm_item_layout2);
        itemLayout3 = (RelativeLayout) findViewById(R.id.fm_item_layout3);
        itemLayout4 = (RelativeLayout) findViewById(R.id.fm_item_layout4);
        itemLayout5 = (RelativeLayout) findViewById(R.id.fm_item_layout5);
        itemLayout6 = (RelativeLayout) findViewById(R.id.fm_item_layout6);
        itemLayout7 = (RelativeLayout) findViewById(R.id.fm_item_layout7);
        itemLayout8 = (RelativeLayout) findViewById(R.id.fm_item_layout8);
        versionText = (TextView) findViewById(R.id.fm_text_version_show);
    }


    @Override
    public void initListener() {
        confirmButton.setOnClickListener(this);
        itemLayout1.setOnClickListener(this);
        itemLayout2.setOnClickListener(this);
        itemLayout3.setOnClickListener(this);
        itemLayout4.setOnClickListener(this);
        itemLayout5.setOnClickListener(this);
        itemLayout6.setOnClickListener(this);
        itemLayout7.setOnClickListener(this);
        itemLayout8.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Any exception is only printed, and versionText then keeps whatever text the layout gave
        // it.
        try {
            versionText.setText(getVersionName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadData() {
        // The three requests are issued one after another without waiting on each other, so their
        // callbacks cannot rely on a reply order.
        super.loadData();
        loadFriendDetail();
        loadSummaryCount();
        loadColleagueCount();
    }


    @Override
    public void onClick(View v) {
        // Dispatches on view id, and ids that are not listed do nothing; a new row needs both a
        // listener in initListener and a case here.
        switch (v.getId()) {
            case R.id.wl_roundAngle_comform:
                logout();
                break;
            case R.id.fm_item_layout1:
                Navigator.openRegisterRecommend(this);
                break;
            case R.id.fm_item_layout2:
                Navigator.openMyColleague((Context) this);//同事列表
                break;
            case R.id.fm_item_layout3:
                // The SMS has an empty recipient and inviteText as its prefix;
                // requestInstallIntroduce is then called with an empty string and a
                // SettingActivityCallback.
                Navigator.sendSms(this, "", inviteText+"  邀请您加入“二手车圈子”，海量个人车源和朋友车源，助您经营更容易！APP下载地址：http://s.example");
                ApiRequests.requestInstallIntroduce("", new SettingActivityCallback(this, this));
                break;
            case R.id.fm_item_layout4:
                Navigator.openUpdatePassword((Context) this);//修改密码
                break;
            case R.id.fm_item_layout5:
                startActivity(new Intent(this, FeedBackActivity.class));//意见反馈
                break;
            case R.id.fm_item_layout6:
                Navigator.openIncreaseColleague(this);//接受加入同事
                break;
            case R.id.fm_item_layout7:
                Navigator.callPhone((Context) this, "01055550100");
                break;
            case R.id.fm_item_layout8:
                startActivity(new Intent(this, UserHelpActivity.class));//使用帮助
                break;
        }
    }

    //加载个人信息
    public void loadFriendDetail() {
        // The current user's own id is sent as friend_id, so getCurrentUser must return a user
        // here.
        Map<String, Object> values = new HashMap<>();
        values.put("friend_id", AppContext.getInstance().getAccessStore().getCurrentUser()
                .getUser_id());

        ApiRequest request = new ApiRequest(0,
                ApiUrlBuilder.buildUrlWithParams("/friend/detail", values), null, new UserInfoCallback(this, this));
        AppContext.getInstance().getRequestQueue().a(request);
    }

    //同事入职申请
    public void loadColleagueCount() {
        // Same request pattern as loadSummaryCount; the reply goes to ColleagueTodoCountCallback.
        ApiRequest request = new ApiRequest(0,
                ApiUrlBuilder.buildUrl("/setting/add_colleague_count"), null, new ColleagueTodoCountCallback(this, this));
        AppContext.getInstance().getRequestQueue().a(request);
    }
}
