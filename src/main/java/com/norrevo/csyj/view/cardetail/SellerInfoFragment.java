/*
 * Shows the seller of the current car, taken from CarDetailFragment.instance, with actions to
 * dial, text or open a chat. If the contact has friend id "0", only the contact's name and phone
 * are shown. Otherwise, two requests load the friend detail and the mutual friends, and their
 * callbacks fill friendInfo and commonFriends and write into the views. Both click rows stay
 * inactive until those fields arrive. The chat button posts a room creation request, and
 * ChatRoomCallback2 opens the chat view with the resulting id.
 */
package com.norrevo.csyj.view.cardetail;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.data.ApiRequest;
import com.norrevo.csyj.entity.cardetail.CarCommonFriend;
import com.norrevo.csyj.entity.cardetail.CarDetailInfo;
import com.norrevo.csyj.entity.cardetail.CarFriendInfo;
import com.norrevo.csyj.util.ApiUrlBuilder;
import com.norrevo.csyj.util.Navigator;
import com.example.zhihuangtongerqi.R;

import java.util.HashMap;
import java.util.List;

public class SellerInfoFragment extends BaseViewFragment {
    /**
     * Set in initView, so it points to the fragment whose views were looked up most recently.
     */
    public static SellerInfoFragment instance = null;

    /**
     * Filled by CommonFriendsCallback. It stays null when the contact has friend id "0".
     */
    public List<CarCommonFriend> commonFriends;
    public CarDetailInfo detailInfo;
    public CarFriendInfo friendInfo;
    ImageView photoView, duIconView, praiseIconView;
    RatingBar reputationBar;
    TextView userNameView, phoneView, companyView, locationView;
    TextView praiseCountView, historyCountView, friendsCountView;
    RelativeLayout contentLayout1, contentLayout2;
    LinearLayout bottomLayout1, bottomLayout2, bottomLayout3;

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; the user still has to place the
     * call.
     */
    private void dialPhone(Context act, String telNumber) {
        Intent localIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + telNumber));
        localIntent.setFlags(268435456);
        act.startActivity(localIntent);
    }

    /**
     * Queued with the same request code 0 as loadFriendDetail. The reply goes to
     * CommonFriendsCallback, which writes commonFriends and friendsCountView.
     */
    private void loadCommonFriends(CarDetailInfo detailInfo) {
        HashMap<String, Object> localHashMap = new HashMap<String, Object>();
        localHashMap.put("friend_id", detailInfo.getContacter().getFriend_id());
        String str = ApiUrlBuilder.buildUrlWithParams("/friend/mutual_friend", localHashMap);
        ApiRequest localApiRequest = new ApiRequest(0, str, null,
                new CommonFriendsCallback(this, getActivity()));
        AppContext.getInstance().getRequestQueue().a(localApiRequest);
    }

    private void loadFriendDetail(CarDetailInfo detailInfo) {
        HashMap<String, Object> localHashMap = new HashMap<String, Object>();
        localHashMap.put("friend_id", detailInfo.getContacter().getFriend_id());
        String str = ApiUrlBuilder.buildUrlWithParams("/friend/detail", localHashMap);
        ApiRequest localApiRequest = new ApiRequest(0, str, null,
                new FriendDetailCallback(this, getActivity()));
        AppContext.getInstance().getRequestQueue().a(localApiRequest);
    }

    /**
     * The parameters go into the URL and the body is null; paramString2 is passed on so the chat
     * view opens with that room type.
     */
    private void postChatRoom(String paramString1, HashMap<String, Object> paramHashMap, String paramString2) {
        String str = ApiUrlBuilder.buildUrlWithParams(paramString1, paramHashMap);
        ApiRequest localApiRequest = new ApiRequest(1, str, null,
                new ChatRoomCallback2(this, getActivity(), paramString2));
        AppContext.getInstance().getRequestQueue().a(localApiRequest);
    }

    private void setContacterInfo(CarDetailInfo detailInfo) {
        userNameView.setText(detailInfo.getContacter().getName());
        phoneView.setText(detailInfo.getContacter().getPhone());
    }

    /**
     * Overwrites the name and phone that setContacterInfo would set. Only the first mobile entry
     * is shown, so ["a","b"] shows "a", and a null or empty list shows "".
     */
    void setFriendInfo(CarFriendInfo friendInfo) {
        userNameView.setText(friendInfo.getFriend_name());
        if ((friendInfo.getMobile() == null) || (friendInfo.getMobile().isEmpty())) {
            phoneView.setText("");
        } else {
            phoneView.setText(friendInfo.getMobile().get(0));
        }
        companyView.setText(friendInfo.getMerchant_name());
        locationView.setText(friendInfo.getMerchant_address());
        String str = TextUtils.isEmpty(friendInfo.getPraised_times()) ? "" : friendInfo.getPraised_times();
        this.praiseCountView.setText(str);

        // Without a portrait URL, a fixed drawable URI is shown instead, so the photo view never
        // keeps an old image.
        if (TextUtils.isEmpty(friendInfo.getHead_portrait_image_url())) {
            AppContext.getInstance().getImageLoader().displayImage("drawable://2130837911", photoView);
        } else {
            AppContext.getInstance().getImageLoader()
                    .displayImage(friendInfo.getHead_portrait_image_url(), photoView);
        }
        // An empty relationship hides the icon, and "direct" and "bis" pick their labels. Any
        // other value leaves the icon as it was.
        if (TextUtils.isEmpty(friendInfo.getRelationship()))
            duIconView.setVisibility(View.GONE);
        else if (friendInfo.getRelationship().equals("direct"))
            duIconView.setImageResource(R.drawable.a_yidu_label);
        else if (friendInfo.getRelationship().equals("bis")) {
            duIconView.setImageResource(R.drawable.c_a_erdu_label);
        }
    }

    @Override
    public void initView() {
        // Published here so other code can reach this fragment once its views exist.
        SellerInfoFragment.instance = this;
        reputationBar = ((RatingBar) this.findViewById2(R.id.seller_user_reputation));
        photoView = ((ImageView) this.findViewById2(R.id.seller_user_photo));
        duIconView = ((ImageView) this.findViewById2(R.id.seller_du));
        praiseIconView = ((ImageView) this.findViewById2(R.id.seller_praise_img));

        userNameView = ((TextView) this.findViewById2(R.id.seller_user_name));
        phoneView = ((TextView) this.findViewById2(R.id.seller_user_phone_number));
        companyView = ((TextView) this.findViewById2(R.id.seller_user_company));
        locationView = ((TextView) this.findViewById2(R.id.seller_user_location));
        praiseCountView = ((TextView) this.findViewById2(R.id.seller_praise_number));

        this.contentLayout1 = ((RelativeLayout) this.findViewById2(R.id.seller_content_chileview1));
        contentLayout2 = ((RelativeLayout) this.findViewById2(R.id.seller_content_chileview2));
        bottomLayout1 = ((LinearLayout) this.findViewById2(R.id.seller_bottom_childview1));
        bottomLayout2 = ((LinearLayout) this.findViewById2(R.id.seller_bottom_childview2));
        bottomLayout3 = ((LinearLayout) this.findViewById2(R.id.seller_bottom_childview3));

        historyCountView = ((TextView) this.findViewById2(R.id.history_number));
        friendsCountView = ((TextView) this.findViewById2(R.id.firends_number));
    }

    @Override
    public void initListener() {
        contentLayout1.setOnClickListener(this);
        contentLayout2.setOnClickListener(this);
        bottomLayout1.setOnClickListener(this);
        bottomLayout2.setOnClickListener(this);
        bottomLayout3.setOnClickListener(this);
    }

    @Override
    public void loadData() {
        // Relies on CarDetailFragment.instance already holding its carInfo; detailInfo is also
        // used later by the dial, SMS and chat clicks.
        detailInfo = CarDetailFragment.instance.carInfo;
        // With friend id "0" no request is sent, so friendInfo and commonFriends stay null and
        // both content rows do nothing when tapped.
        if (detailInfo.getContacter().getFriend_id().equals("0")) {
            setContacterInfo(detailInfo);
        } else {
            loadFriendDetail(detailInfo);
            loadCommonFriends(detailInfo);
        }
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_cardetail_seller_info;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.seller_content_chileview1:
                // Requires the friend detail to have loaded, so tapping before
                // FriendDetailCallback runs does nothing.
                if ((this.friendInfo != null) && (this.friendInfo.getFriend_id() != null)) {
                    Navigator.openMerchantsPublish(this.getActivity(), this.friendInfo.getFriend_id());
                }
                break;
            case R.id.seller_content_chileview2:
                // An empty or not yet loaded mutual-friend list makes this row do nothing.
                if ((this.commonFriends != null) && (this.commonFriends.size() != 0)) {
                    Navigator.openCommonFriend(this.getActivity());
                }
                break;
            case R.id.seller_bottom_childview1:
                // Dials the contacter's phone from the car detail, not the friend's mobile shown
                // by setFriendInfo.
                this.dialPhone(this.getActivity(), this.detailInfo.getContacter().getPhone());
                break;
            case R.id.seller_bottom_childview2:
                // Passes an empty string and the car title to Navigator.sendSms.
                Navigator.sendSms(this.getActivity(), "", this.detailInfo.getTitle());
                break;
            case R.id.seller_bottom_childview3:
                // Creates a room with only the contacter's friend id. Theme type "4" is also
                // passed as the room type used to open the chat view, and object id and type are
                // both "0".
                HashMap<String, Object> localHashMap = new HashMap<String, Object>();
                localHashMap.put("friend_ids", this.detailInfo.getContacter().getFriend_id());
                localHashMap.put("chat_room_theme_type", "4");
                localHashMap.put("object_id", "0");
                localHashMap.put("object_type", "0");
                postChatRoom("/chat/create_chat_room", localHashMap, "4");
                break;
        }
    }
}
