/*
 * Friend profile screen. initData reads the friend id from the intent, and loadData requests that
 * friend's details only when the id is present. showFriendInfo fills the header views, hands each
 * of three tab fragments its arguments and opens the common-friends tab. Views are addressed by
 * their index in getViewIds, and onItemClick2 receives the same indices: 2 dials the friend, 6
 * sends install invitations to common friends, and 7 to 9 switch the common-friends, colleague and
 * car-source fragments into one container.
 */
package com.norrevo.csyj.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.data.ApiRequest;
import com.norrevo.csyj.entity.cardetail.CarCommonFriend;
import com.norrevo.csyj.entity.cardetail.CarFriendInfo;
import com.norrevo.csyj.util.ApiUrlBuilder;
import com.norrevo.csyj.util.Navigator;
import com.norrevo.csyj.util2.AppUtils;
import com.norrevo.csyj.view.cardetail.BaseViewFragment;
import com.norrevo.csyj.view.cardetail.CommonFriendFragment;
import com.norrevo.csyj.view.cardetail.DynamicListFragment;
import com.norrevo.csyj.view.cardetail.MyPublishFragment;
import com.example.zhihuangtongerqi.R;
import com.netroid.image.NetworkImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/*
朋友的资料
 */

public class UserInfoActivity extends BaseActivity {

    /**
     * Read from the intent extra key_userinfo_friend_id; it stays null when the intent has no
     * extras.
     */
    private String friendId;
    /**
     * Holds the friend's first mobile number once showFriendInfo has run; before that it is null
     * and the call button does nothing.
     */
    private String phoneNumber;

    /**
     * Created in initView as a CommonFriendFragment; case 6 of onItemClick2 casts it back to that
     * type to reach its adapter.
     */
    BaseViewFragment commonFriendFragment;

    BaseViewFragment companyColleagueFragment;

    BaseViewFragment carResourceFragment;

    /**
     * 加载数据
     * @param friendId 好友的ID
     */
    private void loadFriendDetail(String friendId) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("friend_id", friendId);
        String url = ApiUrlBuilder.buildUrlWithParams("/friend/detail", params);
        ApiRequest request = new ApiRequest(0, url, null,
                new UserInfoCarFriendCallback(this, this));
        AppContext.getInstance().getRequestQueue().a(request);
    }

    /**
     * mobiles is one string built from every uninstalled common friend, so a single request covers
     * all of them.
     */
    private void sendInstallInvitation(String mobiles) {
        String url = AppUtils.mergeTemplate("/user/introduce_2_install",
                new String[]{"mobiles"}, new String[]{mobiles});
        ApiRequest request = new ApiRequest(1, url, null,
                new InviteSuccessCallback(this, this));
        AppContext.getInstance().getRequestQueue().a(request);
    }

    /**
     * 重置业务点击样式
     */
    private void resetTabStyles() {
        // 0 as an ARGB colour is fully transparent, which clears the highlight.
        int transparentColor = 0;
        // Child 1 of each tab layout carries the highlight, and onItemClick2 colours that same
        // child blue.
        getIndexedView(7, RelativeLayout.class)
                .getChildAt(1).setBackgroundColor(transparentColor);
        getIndexedView(8, RelativeLayout.class)
                .getChildAt(1).setBackgroundColor(transparentColor);
        getIndexedView(9, RelativeLayout.class)
                .getChildAt(1).setBackgroundColor(transparentColor);
    }

    /**
     * 显示好友的信息
     */
    public void showFriendInfo(CarFriendInfo carFriendInfo) {
        // 　用户头像
        if(!TextUtils.isEmpty(carFriendInfo.getHead_portrait_image_url())){
            AppContext.getInstance().getImageLoader().displayImage(carFriendInfo.getHead_portrait_image_url(),getIndexedView(0, NetworkImageView.class));
        }else{
            // An empty avatar URL falls back to a fixed local drawable URI.
            AppContext.getInstance().getImageLoader().displayImage("drawable://2130838422",getIndexedView(0, NetworkImageView.class));
        }

        getIndexedTextView(1).setText(carFriendInfo.getFriend_name());
        // The number row is filled only when the friend has at least one mobile, and only the
        // first one is shown.
        if(carFriendInfo.getMobile() != null && carFriendInfo.getMobile().size() != 0){
            getIndexedTextView(3).setText(carFriendInfo.getMobile().get(0));
        }
        getIndexedTextView(4).setText(carFriendInfo.getMerchant_name());
        getIndexedTextView(5).setText(carFriendInfo.getMerchant_address());
        // 设置头部
        getTopBar().setTitle(carFriendInfo.getFriend_name());
        // ▼设置Fragment的内容
        Bundle companyColleagueFragBundle = new Bundle();
        // The colleague fragment takes its friend id from the response, while the other two take
        // friendId from the intent. Each fragment reads its own key names, such as friend_id here
        // and friendid below.
        companyColleagueFragBundle.putString("friend_id", carFriendInfo.getFriend_id());
        companyColleagueFragBundle.putBoolean("isshowtop", false);
        companyColleagueFragment.applyArguments(companyColleagueFragBundle);

        Bundle commonFriendFragBundle = new Bundle();
        if(carFriendInfo.getMobile() != null && carFriendInfo.getMobile().size() != 0){
            phoneNumber = carFriendInfo.getMobile().get(0);
        }

        commonFriendFragBundle.putString("friendid", friendId);
        commonFriendFragBundle.putString("phonenumber", phoneNumber);
        commonFriendFragBundle.putString("carid", "0");
        commonFriendFragBundle.putString("photourl", carFriendInfo.getHead_portrait_image_url());
        commonFriendFragBundle.putString("name", carFriendInfo.getFriend_name());
        commonFriendFragment.applyArguments(commonFriendFragBundle);

        Bundle carResourceFragBundle = new Bundle();
        carResourceFragBundle.putString("friend_id", friendId);
        carResourceFragBundle.putString("friend_phone", phoneNumber);
        // A missing merchant id is sent as "0" rather than null.
        carResourceFragBundle.putString("merchant_id", carFriendInfo.getMerchant_id() == null ?
                "0" : carFriendInfo.getMerchant_id());
        carResourceFragment.applyArguments(carResourceFragBundle);
        // ▲设置Fragment的内容

        // 默认显示为共友
        onItemClick2(7);
    }

    @Override
    public void initFlags() {
        useContentWrapper = false;
    }

    @Override
    public void initView() {
        createTopBar().setBackEnabled(true).setTitle("");
        setContentLayout(R.layout.activity_user_info);
        commonFriendFragment = new CommonFriendFragment();
        companyColleagueFragment = new DynamicListFragment();
        carResourceFragment = new MyPublishFragment();
    }

    @Override
    public void onItemClick2(int viewId) {
        super.onItemClick2(viewId);
        switch (viewId) {
            case 2: // 拨打电话
                // An empty or null phoneNumber, as before the details arrive or when the friend
                // has no mobile, makes this tap a no-op.
                if (!TextUtils.isEmpty(phoneNumber)) {
                    //拨打电话
                    Navigator.callPhone(this, phoneNumber);
                }
                break;

            case 7: //共友
                // Only the common-friends tab shows the invitation row; the other two tabs hide
                // it.
                findViewById(R.id.afr_relativa_invitation_layout).setVisibility(View.VISIBLE);
                // All three highlights are cleared first, so exactly one tab ends up blue.
                resetTabStyles();
                getIndexedView(7, RelativeLayout.class)
                        .getChildAt(1).setBackgroundColor(getResources().getColor(R.color.system_blue));
                switchFragment(getSupportFragmentManager(), commonFriendFragment, R.id.afr_linear_showspan);
                break;
            case 8: //公司同事
                findViewById(R.id.afr_relativa_invitation_layout).setVisibility(View.GONE);
                resetTabStyles();
                getIndexedView(8, RelativeLayout.class)
                        .getChildAt(1).setBackgroundColor(getResources().getColor(R.color.system_blue));
                switchFragment(getSupportFragmentManager(), companyColleagueFragment, R.id.afr_linear_showspan);
                break;
            case 9: //车源
                resetTabStyles();
                findViewById(R.id.afr_relativa_invitation_layout).setVisibility(View.GONE);
                getIndexedView(9, RelativeLayout.class)
                        .getChildAt(1).setBackgroundColor(getResources().getColor(R.color.system_blue));
                switchFragment(getSupportFragmentManager(), carResourceFragment, R.id.afr_linear_showspan);
                break;

            case 6: //邀请安装
                List<CarCommonFriend> carCommonFriendList = ((CommonFriendFragment)commonFriendFragment)
                        .friendAdapter.getItems();
                List<CarCommonFriend> uninstalledFriends = new ArrayList<CarCommonFriend>();
                for (CarCommonFriend each : carCommonFriendList) {
                    // Only friends whose is_sct_installed flag equals "0" are invited; for
                    // example, flags "1", "0", "0" put two mobiles into one request.
                    if (each.getIs_sct_installed().equals("0")) {
                        uninstalledFriends.add(each);
                    }
                }
                if (uninstalledFriends.isEmpty()) {
                    showToast("没有可以邀请的好友");
                    return;
                }
                sendInstallInvitation(AppUtils.joinMethodResults(CarCommonFriend.class, uninstalledFriends, "getFriend_mobile"));
                break;
            default:
                break;
        }
    }

    @Override
    public void setListeners() {
        findViewById(R.id.vui_img_action).setOnClickListener(new UserInfoInviteClickListener(this));
        findViewById(R.id.afr_relativa_invitation_layout).setOnClickListener(new UserInfoMessageClickListener(this));
    }

    @Override
    public void initData() {
        // Without extras, friendId stays null and loadData sends no request.
        if (getIntent().getExtras() != null) {
            friendId = getIntent().getStringExtra("key_userinfo_friend_id");
        }
    }

    @Override
    public void loadData() {

        if(!TextUtils.isEmpty(friendId)){
            loadFriendDetail(friendId);
        }
    }
    // 处理加载的视图的点击事件(无他的视图只显示数据)
    @Override
    public int[] getViewIds() {
        // Order matters: positions here are the indices used throughout the class (0 photo, 1
        // name, 2 call, 3 number, 4 company, 5 address, 6 invitation row, 7 to 9 tabs), so
        // inserting an id shifts all of them.
        return new int[]{R.id.afr_img_userphoto,
                R.id.afr_text_username,
                R.id.afr_img_callphone,
                R.id.afr_text_userphonenumber,
                R.id.afr_text_usercompany,
                R.id.afr_text_companyaddress,
                R.id.afr_relativa_invitation_layout,
                R.id.afr_linear_commonfriend,
                R.id.afr_linear_companycolleague,
                R.id.afr_linear_carresource};
    }

}
