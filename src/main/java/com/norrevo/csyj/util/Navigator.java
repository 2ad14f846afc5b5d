/*
 * Collects static helpers that start the app's screens and phone actions. Each builds an Intent
 * for one target, attaches the extras that screen reads under fixed string keys, and starts it
 * from a Context, Activity or Fragment. Some use request codes so the caller's onActivityResult
 * can tell results apart, and some apply a bottom slide animation. Helpers that cast a Context to
 * Activity need an Activity at runtime.
 */
package com.norrevo.csyj.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.norrevo.csyj.entity.CarDetailIntentItem;
import com.norrevo.csyj.entity.bindwebsites.WebsitesInfoEntity;
import com.norrevo.csyj.entity.cardetail.CarDetailInfo;
import com.norrevo.csyj.view.activity.AllCar;
import com.norrevo.csyj.view.activity.AttentionSetting;
import com.norrevo.csyj.view.activity.BindWebsitesActivity;
import com.norrevo.csyj.view.activity.BrandSetting;
import com.norrevo.csyj.view.activity.CarCurve;
import com.norrevo.csyj.view.activity.CarDetail;
import com.norrevo.csyj.view.activity.CarDetail_Original;
import com.norrevo.csyj.view.activity.CarReleaseHistory;
import com.norrevo.csyj.view.activity.ChatShowPic;
import com.norrevo.csyj.view.activity.ChatView;
import com.norrevo.csyj.view.activity.CitySetting;
import com.norrevo.csyj.view.activity.CommonFriend;
import com.norrevo.csyj.view.activity.DynamicPushMessageDetail;
import com.norrevo.csyj.view.activity.DynamicPushMessageList;
import com.norrevo.csyj.view.activity.FeedBackToGlobal;
import com.norrevo.csyj.view.activity.FindRelation_Car_Detail;
import com.norrevo.csyj.view.activity.GalleryView;
import com.norrevo.csyj.view.activity.GalleryView_Publish;
import com.norrevo.csyj.view.activity.IncreaseColleague;
import com.norrevo.csyj.view.activity.InquiryView;
import com.norrevo.csyj.view.activity.LoginNew;
import com.norrevo.csyj.view.activity.Main;
import com.norrevo.csyj.view.activity.MerchantsPublish;
import com.norrevo.csyj.view.activity.MyColleague;
import com.norrevo.csyj.view.activity.MySettingUpdatePassword;
import com.norrevo.csyj.view.activity.MySettingsActivity;
import com.norrevo.csyj.view.activity.PriceSetting;
import com.norrevo.csyj.view.activity.PublishBuyInfo;
import com.norrevo.csyj.view.activity.RegisterNew;
import com.norrevo.csyj.view.activity.RegisterRecommend;
import com.norrevo.csyj.view.activity.SearchActivity;
import com.norrevo.csyj.view.activity.SearchResult;
import com.norrevo.csyj.view.activity.SettingActivity;
import com.norrevo.csyj.view.activity.SystemMessageActivity;
import com.norrevo.csyj.view.activity.SystemMessageDetailActivity;
import com.norrevo.csyj.view.activity.TakePhotoActivity;
import com.norrevo.csyj.view.activity.TipsActivity;
import com.norrevo.csyj.view.activity.TransmitSelectContact;
import com.norrevo.csyj.view.activity.UserAgreement;
import com.norrevo.csyj.view.activity.UserInfoActivity;
import com.norrevo.csyj.view.activity.WaitVerificationColleague;
import com.norrevo.csyj.view.activity.WebViewActivity;
import com.norrevo.csyj.view.widget.imagepicker.PhotoEditeGalleryView;
import com.example.zhihuangtongerqi.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("ALL")
public class Navigator {

    public static void openPublishBuyInfo(Context context) {
        Intent intent = new Intent(context, PublishBuyInfo.class);
        context.startActivity(intent);
    }

    /**
     * Request code 1 lets the caller's onActivityResult recognise the photo result. openChatView
     * uses the same code, so a caller handling both must check more than the code.
     */
    public static void openTakePhoto(Activity activity) {
        Intent intent = new Intent(activity, TakePhotoActivity.class);
        activity.startActivityForResult(intent, 1);
    }

    public static void openSearch(Activity activity) {
        Intent intent = new Intent(activity, SearchActivity.class);
        activity.startActivity(intent);
    }

    public static void openAllCar(Activity activity) {
        Intent intent = new Intent(activity, AllCar.class);
        activity.startActivity(intent);
    }

    public static void openAttentionSetting(Activity activity) {
        Intent intent = new Intent(activity, AttentionSetting.class);
        activity.startActivity(intent);
    }

    /**
     * Leaves the calling activity on the back stack, unlike openLoginAndFinish.
     */
    public static void openLogin(Activity activity) {
        Intent intent = new Intent(activity, LoginNew.class);
        activity.startActivity(intent);
    }

    /**
     * The context must be an Activity, since it is cast in order to finish it. Finishing after the
     * start removes the caller from the back stack, so back does not return to it.
     */
    public static void openLoginAndFinish(Context context) {
        Intent intent = new Intent(context, LoginNew.class);
        context.startActivity(intent);
        ((Activity) context).finish();
    }

    public static void openRegister(Activity activity) {
        Intent intent = new Intent(activity, RegisterNew.class);
        activity.startActivity(intent);
    }

    public static void openRegisterRecommend(Activity activity) {
        Intent intent = new Intent(activity, RegisterRecommend.class);
        activity.startActivity(intent);
    }

    /**
     * The string from travels under the extra searchResultTag and the map under
     * Framge_SearchResultTag, so the receiver must read these exact keys. The context must be an
     * Activity for the transition call, and HashMap is Serializable, which lets it ride in the
     * Intent.
     */
    public static void openSearchResult(Context context, String from, HashMap<String, Object> searchResultTag) {
        Intent intent = new Intent(context, SearchResult.class);
        intent.putExtra("searchResultTag", from);
        intent.putExtra("Framge_SearchResultTag", searchResultTag);
        ((Activity) context).overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
        context.startActivity(intent);
    }

    public static void openInquiryView(Context context) {
        Intent intent = new Intent(context, InquiryView.class);
        context.startActivity(intent);
    }

    public static void openUserAgreement(Context context) {
        Intent intent = new Intent(context, UserAgreement.class);
        context.startActivity(intent);
    }

    public static void openMySettings(Activity activity) {
        Intent intent = new Intent(activity, MySettingsActivity.class);
        activity.startActivity(intent);
    }

    public static void openMyColleague(Context context) {
        Intent intent = new Intent(context, MyColleague.class);
        context.startActivity(intent);
    }

    public static void openCommonFriend(Activity activity) {
        Intent intent = new Intent(activity, CommonFriend.class);
        activity.startActivity(intent);
    }

    /**
     * Both colleague helpers take a Context and start their screens with no extras.
     */
    public static void openIncreaseColleague(Context context) {
        Intent intent = new Intent(context, IncreaseColleague.class);
        context.startActivity(intent);
    }

    public static void openWaitVerificationColleague(Context context) {
        Intent intent = new Intent(context, WaitVerificationColleague.class);
        context.startActivity(intent);
    }

    /**
     * Request code 5 marks the price result; the bottom slide animation is set right after the
     * start so it applies to this transition.
     */
    public static void openPriceSettingForResult(Activity activity) {
        Intent intent = new Intent(activity, PriceSetting.class);
        activity.startActivityForResult(intent, 5);
        activity.overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
    }

    /**
     * Request code 6 marks the brand result, with the same slide-in animation as price setting.
     */
    public static void openBrandSettingForResult(Activity activity) {
        Intent intent = new Intent(activity, BrandSetting.class);
        activity.startActivityForResult(intent, 6);
        activity.overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
    }

    /**
     * The list goes under web_info; ArrayList is Serializable, so the Serializable putExtra
     * overload carries it, provided its entries serialize as well.
     */
    public static void openBindWebsites(Context context, ArrayList<WebsitesInfoEntity> websitesInfoEntity) {
        Intent intent = new Intent(context, BindWebsitesActivity.class);
        intent.putExtra("web_info", websitesInfoEntity);
        context.startActivity(intent);
    }

    /**
     * The car info is passed under cardetail, the same key openCarReleaseHistory uses.
     */
    public static void openCarCurve(Activity activity, CarDetailInfo carDetailInfo) {
        Intent intent = new Intent(activity, CarCurve.class);
        intent.putExtra("cardetail", carDetailInfo);
        activity.startActivity(intent);
    }

    /**
     * Starts the main screen without clearing the stack, so earlier activities stay below it.
     */
    public static void openMain(Activity activity) {
        Intent intent = new Intent(activity, Main.class);
        activity.startActivity(intent);
    }

    public static void openTips(Activity activity) {
        Intent intent = new Intent(activity, TipsActivity.class);
        activity.startActivity(intent);
    }

    /**
     * openMySettings and openSettings start two different settings screens.
     */
    public static void openSettings(Activity activity) {
        Intent intent = new Intent(activity, SettingActivity.class);
        activity.startActivity(intent);
    }

    public static void openUpdatePassword(Context context) {
        Intent intent = new Intent(context, MySettingUpdatePassword.class);
        context.startActivity(intent);
    }

    /**
     * The friend id goes under key_userinfo_friend_id; openUserInfoWithMobile targets the same
     * screen.
     */
    public static void openUserInfo(Context context, String friend_id) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        intent.putExtra("key_userinfo_friend_id", friend_id);
        context.startActivity(intent);
    }

    /**
     * Sends the same friend id key as openUserInfo, plus the mobile number under
     * key_userinfo_mobile.
     */
    public static void openUserInfoWithMobile(Context context, String friend_id, String mobile) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        intent.putExtra("key_userinfo_friend_id", friend_id);
        intent.putExtra("key_userinfo_mobile", mobile);
        context.startActivity(intent);
    }

    /**
     * Adds comefrom, a caller-supplied type string, beside the cardetail payload.
     */
    public static void openCarReleaseHistory(Context context, CarDetailInfo carDetailInfo, String comefrom_type) {
        Intent intent = new Intent(context, CarReleaseHistory.class);
        intent.putExtra("cardetail", carDetailInfo);
        intent.putExtra("comefrom", comefrom_type);
        context.startActivity(intent);

    }

    /**
     * Request code 4 identifies the chosen contact in the caller's onActivityResult.
     */
    public static void openTransmitSelectContact(Activity activity) {
        Intent intent = new Intent(activity, TransmitSelectContact.class);
        activity.startActivityForResult(intent, 4);
    }

    /**
     * The URL key is key_viewview_url while the title key is key_webview_title, and both must
     * match what WebViewActivity reads.
     */
    public static void openWebView(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("key_viewview_url", url);
        intent.putExtra("key_webview_title", title);
        context.startActivity(intent);
    }

    /**
     * Starting through the Fragment keeps the call tied to the fragment. getActivity must be
     * non-null, so the fragment must be attached, or building the Intent fails.
     */
    public static void openWebViewFromFragment(Fragment fragment, String url, String title) {
        Intent intent = new Intent(fragment.getActivity(), WebViewActivity.class);
        intent.putExtra("key_viewview_url", url);
        intent.putExtra("key_webview_title", title);
        fragment.startActivity(intent);
    }

    /**
     * Wraps the id and price in a single CarDetailIntentItem under car_item; openCarDetailOriginal
     * sends the same payload to CarDetail_Original.
     */
    public static void openCarDetail(Context context, String car_id, String price) {
        Intent intent = new Intent(context, CarDetail.class);
        intent.putExtra("car_item", new CarDetailIntentItem(car_id, price));
        context.startActivity(intent);
    }

    /**
     * Same car_item payload as openCarDetail, opened in CarDetail_Original instead.
     */
    public static void openCarDetailOriginal(Context context, String car_id, String price) {
        Intent intent = new Intent(context, CarDetail_Original.class);
        intent.putExtra("car_item", new CarDetailIntentItem(car_id, price));
        context.startActivity(intent);
    }

    public static void openDynamicPushMessageDetail(Activity activity, String actionId) {
        Intent intent = new Intent(activity, DynamicPushMessageDetail.class);
        intent.putExtra("actionId", actionId);
        activity.startActivity(intent);
    }

    /**
     * praisenumber goes in as an int extra and the user entity as a Serializable under friendinfo.
     */
    public static void openFindRelationCarDetail(Activity activity, int praisenumber, Serializable findRelationFromSpecifiedUserEntity) {
        Intent intent = new Intent(activity, FindRelation_Car_Detail.class);
        intent.putExtra("praisenumber", praisenumber);
        intent.putExtra("friendinfo", findRelationFromSpecifiedUserEntity);
        activity.startActivity(intent);
    }

    /**
     * Room id and type go under key_chat_room_id and key_chat_room_type; request code 1 returns a
     * result to this activity.
     */
    public static void openChatView(Activity activity, String chat_room_id, String type) {
        Intent intent = new Intent(activity, ChatView.class);
        intent.putExtra("key_chat_room_id", chat_room_id);
        intent.putExtra("key_chat_room_type", type);
        activity.startActivityForResult(intent, 1);
    }

    /**
     * Fragment.startActivityForResult routes the result to the fragment's own onActivityResult
     * instead of the activity's.
     */
    public static void openChatViewFromFragment(Fragment fragment, String chat_room_id, String type) {
        Intent intent = new Intent(fragment.getActivity(), ChatView.class);
        intent.putExtra("key_chat_room_id", chat_room_id);
        intent.putExtra("key_chat_room_type", type);
        fragment.startActivityForResult(intent, 1);
    }

    public static void openChatShowPic(Context context, String pic) {
        Intent intent = new Intent(context, ChatShowPic.class);
        intent.putExtra("pic", pic);
        context.startActivity(intent);
    }

    /**
     * The list is cast to ArrayList for putStringArrayListExtra, so callers must pass an ArrayList
     * or the cast throws ClassCastException. The index i is sent under key_picture_index alongside
     * key_pictures.
     */
    public static void openGalleryFromFragment(Fragment fragment, int i, List<String> pictureUrls) {
        Intent intent = new Intent(fragment.getActivity(), GalleryView.class);
        intent.putStringArrayListExtra("key_pictures", (ArrayList<String>) pictureUrls);
        intent.putExtra("key_picture_index", i);
        fragment.startActivity(intent);
    }

    /**
     * Same extras as openGalleryFromFragment, sent to the publish gallery screen, with the same
     * ArrayList requirement.
     */
    public static void openGalleryPublish(Fragment fragment, int i, List<String> pictureUrls) {
        Intent intent = new Intent(fragment.getActivity(), GalleryView_Publish.class);
        intent.putStringArrayListExtra("key_pictures", (ArrayList<String>) pictureUrls);
        intent.putExtra("key_picture_index", i);
        fragment.startActivity(intent);
    }

    /**
     * Also reached from a tap on the floating panel, using the panel view's context.
     */
    public static void openFeedBack(Context context) {
        Intent intent = new Intent(context, FeedBackToGlobal.class);
        context.startActivity(intent);
    }

    /**
     * Plain start with no extras; openDynamicPushMessageDetail opens a single message by its
     * actionId.
     */
    public static void openDynamicPushMessageList(Activity activity) {
        Intent intent = new Intent(activity, DynamicPushMessageList.class);
        activity.startActivity(intent);
    }

    /**
     * ACTION_CALL places the call directly and needs the CALL_PHONE permission. The number is
     * appended to tel: unchanged, so 12345 becomes tel:12345.
     */
    public static void callPhone(Context context, String phonenumber) {
        context.startActivity(new Intent(
                Intent.ACTION_CALL,
                Uri.parse(
                        new StringBuilder("tel:")
                                .append(phonenumber)
                                .toString())
        ));

    }

    /**
     * ACTION_DIAL only fills in the dialer without calling; FLAG_ACTIVITY_NEW_TASK lets a
     * non-Activity context start it.
     */
    public static void dialPhone(Context context, String phoneNumber) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The context must be an Activity for the bottom slide animation cast.
     */
    public static void openCitySetting(Context context) {
        Intent intent = new Intent(context, CitySetting.class);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
    }

    /**
     * Pairs with openSystemMessageDetail, which adds the message id under
     * key_system_message_detail.
     */
    public static void openSystemMessage(Context context) {
        Intent intent = new Intent(context, SystemMessageActivity.class);
        context.startActivity(intent);
    }

    public static void openSystemMessageDetail(Activity activity, String id) {
        Intent intent = new Intent(activity, SystemMessageDetailActivity.class);
        intent.putExtra("key_system_message_detail", id);
        activity.startActivity(intent);
    }

    /**
     * smsto: plus the number addresses the message and sms_body pre-fills its text, so number 100
     * gives smsto:100. The messaging app opens and the user still sends the message.
     */
    public static void sendSms(Activity activity, String phoneNumber, String content) {
        StringBuilder stringBuilder = new StringBuilder("smsto:");
        stringBuilder.append(phoneNumber);
        Uri mUri = Uri.parse(stringBuilder.toString());
        Intent mIntent = new Intent(Intent.ACTION_SENDTO, mUri);
        mIntent.putExtra("sms_body", content);
        activity.startActivity(mIntent);
    }

    /**
     * Sends the same key_pictures and key_picture_index extras to the photo edit gallery, and the
     * list must again be an ArrayList.
     */
    public static void openPhotoEditGallery(Activity activity, int i, List<String> pictureUrls) {
        Intent intent = new Intent(activity, PhotoEditeGalleryView.class);
        intent.putStringArrayListExtra("key_pictures", (ArrayList<String>) pictureUrls);
        intent.putExtra("key_picture_index", i);
        activity.startActivity(intent);
    }

    /**
     * The friend id goes under friend_id, a different key from the key_userinfo_friend_id used by
     * openUserInfo.
     */
    public static void openMerchantsPublish(Activity activity, String currFriendId) {
        Intent intent = new Intent(activity, MerchantsPublish.class);
        intent.putExtra("friend_id", currFriendId);
        activity.startActivity(intent);
    }
}
