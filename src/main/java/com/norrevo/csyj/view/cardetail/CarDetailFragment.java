/*
 * Displays one car listing and the actions a user can take on it. initView caches the views,
 * initData routes most of them to this fragment's onClick, and initListener reads car_id and
 * transmit_id from the arguments and requests the listing, so these steps rely on the fields
 * initView sets. bindData, given a listing, fills the page, builds the image banner, and starts
 * the follow-up requests for interaction counts and the price distribution. Server calls other
 * than adding a contact go through the shared request queue, each with a callback object that
 * holds this fragment. onClick does nothing until carInfo is set.
 */
package com.norrevo.csyj.view.cardetail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.data.ApiRequest;
import com.norrevo.csyj.entity.ContactInfo;
import com.norrevo.csyj.entity.cardetail.CarCommentDetail;
import com.norrevo.csyj.entity.cardetail.CarDetailInfo;
import com.norrevo.csyj.entity.dynamic.DynamicCommentsInfo;
import com.norrevo.csyj.entity.dynamic.DynamicPraiseInfo;
import com.norrevo.csyj.entity.dynamic.DynamicTransmitInfo;
import com.norrevo.csyj.util.ApiUrlBuilder;
import com.norrevo.csyj.util.Navigator;
import com.norrevo.csyj.util2.AppUtils;
import com.norrevo.csyj.util2.ContactApi;
import com.norrevo.csyj.util2.LogUtil;
import com.norrevo.csyj.view.activity.BaseActivity;
import com.norrevo.csyj.view.activity.CarDetailTransmitConfirm;
import com.norrevo.csyj.view.activity.CarDetailsVoiceRecorder;
import com.norrevo.csyj.view.activity.TransmitSelectContact;
import com.norrevo.csyj.view.view.BannerBuilder;
import com.norrevo.csyj.view.view.BannerView;
import com.norrevo.csyj.view.view.CarDetailRootView;
import com.norrevo.csyj.view.view.reportprice.ReportPriceModel;
import com.norrevo.csyj.view.view.reportprice.reportpricedrawview.ReportPriceCustomView;
import com.ex.widget.scrollview.StretchScrollView;
import com.ex.widget.scrollview.StretchScrollViewDownCallBack;
import com.example.zhihuangtongerqi.R;
import com.netroid.image.NetworkImageView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * 车辆详情
 */

public class CarDetailFragment extends BaseViewFragment implements
		StretchScrollViewDownCallBack {

	/**
	 * Looked up from R.id.car_detail_rootview; bindBanner inserts the image banner as its first
	 * child.
	 */
	private LinearLayout adContainer;

	private TextView titleText;

	private TextView lastUpdateText;

	private TextView displacementText;

	private TextView gearboxText;

	private TextView priceText;

	private TextView colorText;

	private TextView licenseDateText;

	private TextView mileageText;

	private TextView descText;

	private TextView siteText;

	private TextView publishDateText;

	private TextView emissionText;

	private ImageView cyhzIcon;

	private ImageView businessIcon;

	private ImageView personIcon;

	private ImageView firstIcon;

	private RelativeLayout originWebsiteLayout;

	/**
	 * Read from the arguments in initListener and sent with the detail request.
	 */
	String carId;

	/**
	 * Starts as the argument value, then bindData overwrites it with the listing's transmit id;
	 * addFavourite sends this field rather than carInfo's.
	 */
	String transmitId;

	/**
	 * Interaction summary; onClick passes it to praise and reads its praise friend list size for
	 * the relation screen, so those two clicks depend on it being set.
	 */
	public CarCommentDetail commentDetail;

	/**
	 * Set by bindData and null before that; onClick ignores every click while it is null.
	 */
	public CarDetailInfo carInfo;

	View actionLayout;

	/**
	 * Action buttons whose counts bindCommentSummary writes into a fixed child: child 2 for
	 * report, comment and praise, child 0 for forward.
	 */
	LinearLayout reportLayout, commentLayout, forwardLayout, praiseLayout;

	LinearLayout inputLayout;

	EditText inputEdit;

	Button joinButton;
	
	LinearLayout joinCommentLayout;

	/**
	 * Contact bar; showCommentInput hides it while the comment input is open and hideCommentInput
	 * shows it again.
	 */
	CarDetailRootView callPhoneLayout;

	StretchScrollView scrollView;

	LinearLayout relationLayout;

	LinearLayout historyLayout;

	LinearLayout collectLayout;

	LinearLayout remarkLayout;

	LinearLayout transmitLayout;

	LinearLayout shareLayout;

	TextView historyText;

	TextView nameText;

	TextView phoneText;

	ImageView callPhoneNormalIcon;

	ImageView callPhoneLargerIcon;

	ImageView offlineIcon;

	FrameLayout callPhoneFrameLayout;

	FrameLayout sendMessageLayout;
	// 即时通信
	LinearLayout chatLayout;

	LinearLayout invitationLayout;

	LinearLayout navigationLayout;

	ImageView decelerateIcon;

	ImageView releaseIcon;

	ImageView linkIcon;

	TextView wanText;

	TextView linkText;

	TextView releaseText;

	// 报价view
	ReportPriceCustomView reportPriceView;

	/**
	 * Created and registered in bindData for the DetailsCarInfoTag action; onDestroy unregisters
	 * it only if it was set.
	 */
	BroadcastReceiver statusReceiver;

	CarDetailRootView rootView;
	
	/**
	 * Copies of the relation, remark, collect and transmit buttons in the top slider; onClick
	 * forwards their clicks to the matching main button with performClick.
	 */
	LinearLayout relationLayoutTopSlider,remarkLayoutTopSlider,
	collectLayoutTopSlider,transmitLayoutTopSlider;
	
	LinearLayout navigationTopSlider;
	
	LinearLayout reportDecelerateLayout;
	
	/**
	 * Static reference to the fragment whose initView ran most recently.
	 */
	public static CarDetailFragment instance;
	
	@Override
    public boolean useRootLayout() {
        return false;
    }

	/**
	 * Builds the image banner from carInfo's images and inserts it at index 0 of adContainer with
	 * the car_detail_ads_height dimension as its height. bindData calls it only when there is at
	 * least one image. The image views are created and handed to the pager first, and their images
	 * are requested afterwards.
	 */
	private void bindBanner() {
		BannerView bannerView = new BannerView(getActivity());
		
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.car_detail_ads_height));
		adContainer.addView(bannerView, 0, layoutParams);

		List<String> imageUrls = new ArrayList<String>();

		List<View> views = new ArrayList<View>();
		// One image view per image, in list order, so banner position i, views index i and
		// imageUrls index i all refer to the same image; the listener gets that index and the url
		// list.
		for (int i = 0; i < carInfo.getImages().size(); i++) {
			NetworkImageView imageView = new NetworkImageView(getActivity());
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			imageUrls.add(carInfo.getImages().get(i).getImg_url_l());
			imageView.setOnClickListener(new ImageGalleryClickListener(this,i,imageUrls));
			views.add(imageView);
		}

		
		bannerView.setBuilder(new BannerBuilder().setViews(views).setIndicatorResIds(new int[]
				{R.drawable.dot_focused, R.drawable.dot_normal}));
		bannerView.initPager();

		
		// Loads the large image url into each view only after initPager; views.get(i) is the view
		// created for image i above.
		for (int i = 0; i < carInfo.getImages().size(); i++) {
			((NetworkImageView) (views.get(i))).a(carInfo.getImages().get(i).getImg_url_l(), AppContext
					.getInstance().getImageLoader(),new ImageLoadCallback(this));
		}
	}

	/**
	 * Looks up every view this fragment uses and stores it in a field. initData, initListener,
	 * bindData and onClick dereference these fields, so they must run after this method.
	 */
	@Override
	public void initView() {
		instance = this;
		adContainer = (LinearLayout) findViewById2(R.id.car_detail_rootview);
		titleText = (TextView) findViewById2(R.id.car_detail_title);
		lastUpdateText = (TextView) findViewById2(R.id.car_detail_last_update_date);
		displacementText = (TextView) findViewById2(R.id.car_info_displacement);
		gearboxText = (TextView) findViewById2(R.id.car_info_gearbox);
		priceText = (TextView) findViewById2(R.id.car_detail_price);
		colorText = (TextView) findViewById2(R.id.car_detail_color);
		licenseDateText = (TextView) findViewById2(R.id.car_detail_license_date);
		mileageText = (TextView) findViewById2(R.id.car_detail_mileage);
		descText = (TextView) findViewById2(R.id.car_info_des);
		siteText = (TextView) findViewById2(R.id.car_detail_site);
		publishDateText = (TextView) findViewById2(R.id.car_info_publish_date_pass_time);
		emissionText = (TextView) findViewById2(R.id.car_detail_paifang);
		cyhzIcon = (ImageView) findViewById2(R.id.car_detail_iscyhz);
		businessIcon = (ImageView) findViewById2(R.id.car_detail_isbuniess);
		personIcon = (ImageView) findViewById2(R.id.car_detail_ispersion);
		firstIcon = (ImageView) findViewById2(R.id.car_detail_isfirst);
		originWebsiteLayout = (RelativeLayout) findViewById2(R.id.car_detail_origin_website);
		reportLayout = (LinearLayout) findViewById2(R.id.detail_report);
		commentLayout = (LinearLayout) findViewById2(R.id.detail_comment);
		forwardLayout = (LinearLayout) findViewById2(R.id.detail_forwarding);
		praiseLayout = (LinearLayout) findViewById2(R.id.detail_praise);
		actionLayout = findViewById2(R.id.car_detail_action_layout);

		inputLayout = (LinearLayout) findViewById2(R.id.car_detail_input_layout);
		inputEdit = (EditText) findViewById2(R.id.join_input_edit);
		joinButton = (Button) findViewById2(R.id.join_input_button);
		
		joinCommentLayout = (LinearLayout)findViewById2(R.id.join_comment_layout);
		
		callPhoneLayout = (CarDetailRootView) findViewById2(R.id.car_detail_callphone_layout);

		scrollView = (StretchScrollView) findViewById2(R.id.car_detail_root);

		relationLayout = (LinearLayout) findViewById2(R.id.relationlayout);

		historyLayout = (LinearLayout) findViewById2(R.id.historylayout);

		collectLayout = (LinearLayout) findViewById2(R.id.collectlayout);

		historyText = (TextView) findViewById2(R.id.car_history);
		
		shareLayout = (LinearLayout) findViewById2(R.id.detail_share);
		
		callPhoneFrameLayout = (FrameLayout) findViewById2(R.id.linearlayout_car_detail_callphone);

		sendMessageLayout = (FrameLayout) findViewById2(R.id.linearlayout_car_detail_sendmessage);
		
		chatLayout = (LinearLayout) findViewById2(R.id.car_detail_chat);
		
		invitationLayout = (LinearLayout) findViewById2(R.id.car_detail_invitation);
		
		navigationLayout = (LinearLayout) findViewById2(R.id.fdc_linear_navigation);
		
		navigationTopSlider = (LinearLayout) findViewById2(R.id.fdc_linear_navigation_slidertop);
		
		decelerateIcon = (ImageView) findViewById2(R.id.fdc_img_decelerate);
		
		releaseIcon = (ImageView) findViewById2(R.id.fdc_img_release);
		
		remarkLayout = (LinearLayout) findViewById2(R.id.remarklayout);
		
		transmitLayout = (LinearLayout) findViewById2(R.id.trantsmitlayout);
		
		relationLayoutTopSlider = (LinearLayout) findViewById2(R.id.relationlayout_topslider);
		
		remarkLayoutTopSlider = (LinearLayout) findViewById2(R.id.remarklayout_topslider);
		
		collectLayoutTopSlider = (LinearLayout) findViewById2(R.id.collectlayout_topslider);
		
		transmitLayoutTopSlider = (LinearLayout) findViewById2(R.id.trantsmitlayout_topslider);
		
		reportDecelerateLayout = (LinearLayout) findViewById2(R.id.fdc_linear_report_decelerate);
		
		wanText = (TextView) findViewById2(R.id.fdc_text_wan);
		
		linkIcon = (ImageView) findViewById2(R.id.fdc_img_icon_link);
		
		linkText = (TextView) findViewById2(R.id.fdc_text_link);
		
		releaseText = (TextView) findViewById2(R.id.fdc_img_release_text);
		
		nameText = (TextView) findViewById2(R.id.fdc_text_name);
		
		phoneText = (TextView) findViewById2(R.id.fdc_text_phonenumber);
		
		callPhoneNormalIcon = (ImageView) findViewById2(R.id.fdc_img_callphone_normal);
		
		callPhoneLargerIcon = (ImageView) findViewById2(R.id.fdc_img_callphone_larger);
		
		reportPriceView = (ReportPriceCustomView) findViewById2(R.id.fdc_custom_reportprice);
		
		offlineIcon = (ImageView) findViewById2(R.id.fdc_img_xiajia);
		
		rootView = (CarDetailRootView) findViewById2(R.id.fdc_rela_root);
	}

	/**
	 * Sends clicks on most views to onClick and attaches touch and scroll listeners to the scroll
	 * view. bindData may later remove the listeners from the two collect buttons and give
	 * transmitLayout a different one.
	 */
	@Override
	public void initData() {
		originWebsiteLayout.setOnClickListener(this);
		reportLayout.setOnClickListener(this);
		commentLayout.setOnClickListener(this);
		forwardLayout.setOnClickListener(this);
		praiseLayout.setOnClickListener(this);
		scrollView.setStretchScrollViewDownCallBack(this);
		historyLayout.setOnClickListener(this);
		collectLayout.setOnClickListener(this);
		historyText.setOnClickListener(this);
		shareLayout.setOnClickListener(this);
		reportDecelerateLayout.setOnClickListener(this);
		scrollView.setOnTouchListener(new HideInputOnTouchListener(this));
		scrollView.setScrollChangedObserver(new ScrollPositionListener(this));
		remarkLayout.setOnClickListener(this);
		transmitLayout.setOnClickListener(this);
		
		relationLayoutTopSlider.setOnClickListener(this);
		remarkLayoutTopSlider.setOnClickListener(this);
		collectLayoutTopSlider.setOnClickListener(this);
		transmitLayoutTopSlider.setOnClickListener(this);
		callPhoneFrameLayout.setOnClickListener(this);
		sendMessageLayout.setOnClickListener(this);
		chatLayout.setOnClickListener(this);
		invitationLayout.setOnClickListener(this);
		// The add-contact view is not kept in a field; onClick handles it under
		// car_detail_increasecontack.
		findViewById2(R.id.car_detail_increasecontack).setOnClickListener(this);
	}

	/**
	 * Hides the badge icons and the joined-comment layout before any data arrives, so bindData
	 * only has to show the ones that apply, then starts the detail request. The fragment must be
	 * created with an arguments bundle; a missing car_id or transmit_id leaves that field null and
	 * it is sent as such.
	 */
	@Override
	public void initListener() {
		cyhzIcon.setVisibility(View.GONE);
		firstIcon.setVisibility(View.GONE);
		businessIcon.setVisibility(View.GONE);
		personIcon.setVisibility(View.GONE);
		joinCommentLayout.setVisibility(View.GONE);
		Bundle bundle = getArguments();
		carId = bundle.getString("car_id");
		transmitId = bundle.getString("transmit_id");
		requestDetail();
	}

	@Override
	public Object getLayout() {
		return R.layout.fragment_detail_carinfo;
	}

	/**
	 * Requests /car/get with the current carId and transmitId as query parameters; the reply goes
	 * to CarDetailCallback together with this fragment and its activity. Being public, it can be
	 * called again to reload the listing.
	 */
	public void requestDetail() {
		Map<String, Object> apiParams = new HashMap<String, Object>();
		apiParams.put("car_id", carId);
		apiParams.put("transmit_id", transmitId);
		String url = ApiUrlBuilder.buildUrlWithParams("/car/get", apiParams);

		ApiRequest request = new ApiRequest(0, url, null,
				new CarDetailCallback(this,getActivity()));

		AppContext.getInstance().getRequestQueue().a(request);
	}

	/**
	 * Asks /car/get_op_quantity for the listing's interaction counts with a fixed ia_type of 15
	 * and the listing's car and transmit ids; the reply goes to CarCommentCallback.
	 */
	private void loadOpQuantity(CarDetailInfo carInfo) {
		Map<String, Object> apiParams = new HashMap<String, Object>();
		apiParams.put("car_id", carInfo.getCar_id());
		apiParams.put("ia_type", "15");
		apiParams.put("transmit_id", carInfo.getTransmit_id());
		String url = ApiUrlBuilder.buildUrlWithParams("/car/get_op_quantity",
				apiParams);
		LogUtil.info(url);
		ApiRequest request = new ApiRequest(0, url, null,
				new CarCommentCallback(this,getActivity()));

		AppContext.getInstance().getRequestQueue().a(request);
	}

	/**
	 * Encodes a one-entry map, keyed by the contact's name with the phone as value, and adds it to
	 * the user's contacts for this car. If contactsToJson throws JSONException the trace is
	 * printed and nothing is sent.
	 */
	private void addContact() {
		try {
			Map<String, String> contact = new HashMap<String, String>();
			contact.put(carInfo.getContacter().getName(), carInfo.getContacter()
					.getPhone());

			String newContact = AppUtils.contactsToJson(contact);
			ContactApi.addContactAsync(newContact, carInfo.getCar_id(), new LoadingHandler(this));

		} catch (JSONException e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * Fills the praise, forward and comment summary in commentSummaryLayout and writes the counts
	 * into the action buttons. Children 0 to 3 act as the praise row, forward row, divider and
	 * comment row; all are hidden first and each is shown only when its list is non-empty, so a
	 * summary with three empty or null lists leaves the whole layout hidden. The report count is
	 * written in every case.
	 */
	void bindCommentSummary(ViewGroup commentSummaryLayout,
			CarCommentDetail commentSAmmary) {
		// 先隐藏赞，评论，和分割线
		commentSummaryLayout.setVisibility(View.GONE);
		commentSummaryLayout.getChildAt(0).setVisibility(View.GONE);
		commentSummaryLayout.getChildAt(1).setVisibility(View.GONE);
		commentSummaryLayout.getChildAt(2).setVisibility(View.GONE);
		commentSummaryLayout.getChildAt(3).setVisibility(View.GONE);

		TextView prayentTex = (TextView) commentSummaryLayout
				.findViewById(R.id.comment_prarent_text);
		TextView transmitTex = (TextView) commentSummaryLayout
				.findViewById(R.id.comment_transmit_text);
		TextView commentTex = (TextView) commentSummaryLayout
				.findViewById(R.id.comment_commentTex);// 检举数量
		((TextView) reportLayout.getChildAt(2)).setText(" "
				+ commentSAmmary.getInform_volume());

		// Clears the three texts so a later call with fewer entries leaves no old names behind.
		prayentTex.setText("");
		transmitTex.setText("");
		commentTex.setText("");

		List<DynamicPraiseInfo> praiseInfos = commentSAmmary.getPraise_friend();// 赞
		List<DynamicTransmitInfo> transmitInfos = commentSAmmary
				.getTransmit_friend();// 转发
		List<DynamicCommentsInfo> commentInfos = commentSAmmary.getComments();// 评论

		if (praiseInfos != null && praiseInfos.size() != 0) {

			commentSummaryLayout.setVisibility(View.VISIBLE);

			commentSummaryLayout.getChildAt(0).setVisibility(View.VISIBLE);

			String value = "";

			// Names are joined with a full-width comma, so three praisers A, B and C give A，B，C;
			// the praise count then goes to child 2 of praiseLayout.
			for (int i = 0; i < praiseInfos.size(); i++) {
				if (i == 0) {
					value = value + praiseInfos.get(i).getFriend_name();
				} else {

					value = value + "，" + praiseInfos.get(i).getFriend_name();
				}
			}
			prayentTex.setText(value);
			((TextView) praiseLayout.getChildAt(2)).setText(" "
					+ praiseInfos.size());
		}// 赞结束

		// Same joining as for praise; the forward count goes to child 0 of forwardLayout, not
		// child 2 as for the other buttons.
		if (transmitInfos != null && (transmitInfos.size() != 0)) {

			commentSummaryLayout.setVisibility(View.VISIBLE);

			commentSummaryLayout.getChildAt(1).setVisibility(View.VISIBLE);

			String value = "";

			for (int i = 0; i < transmitInfos.size(); i++) {
				if (i == 0) {
					value = value + transmitInfos.get(i).getFriend_name();
				} else {

					value = value + "，" + transmitInfos.get(i).getFriend_name();
				}
			}
			transmitTex.setText(value);
			((TextView) forwardLayout.getChildAt(0)).setText(" "
					+ transmitInfos.size());
		}// 转发结束
		if (commentInfos != null && (commentInfos.size() != 0)) { // 评论
			// The divider is shown only when comments follow a visible praise or forward row, so
			// it never stands alone above the comments.
			if (praiseInfos != null && (praiseInfos.size() != 0)) {

				commentSummaryLayout.getChildAt(2).setVisibility(View.VISIBLE);

			} else if (transmitInfos != null && (transmitInfos.size() != 0)) {

				commentSummaryLayout.getChildAt(2).setVisibility(View.VISIBLE);
			}

			commentSummaryLayout.setVisibility(View.VISIBLE);

			commentSummaryLayout.getChildAt(3).setVisibility(View.VISIBLE);

			SpannableStringBuilder builder = new SpannableStringBuilder();

			for (int i = 0; i < commentInfos.size(); i++) {
				DynamicCommentsInfo commentInfo = commentInfos.get(i);

				// Every comment except the last ends with a newline, giving one comment per line
				// with no trailing blank line.
				String value = "\n";
				if (i == commentInfos.size() - 1) {
					value = "";
				}

				SpannableString spannableString;
				// A to_friend_id of "0" or "-1" is rendered as speaker, colon, content; any other
				// id as speaker 回复 target, colon, content.
				if (commentInfo.getTo_friend_id().equals("0")
						|| commentInfo.getTo_friend_id().equals("-1")) {
					spannableString = new SpannableString(
							commentInfo.getSpeaker_friend_name() + "：" + "" + commentInfo.getContent()
									+ value);
					// Colours only the speaker name, from index 0 to the name's length.
					spannableString.setSpan(new ForegroundColorSpan(Color.rgb(
							74, 99, 150)), 0, commentInfo
							.getSpeaker_friend_name().length(),
							Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
				} else {
					spannableString = new SpannableString(
							commentInfo.getSpeaker_friend_name() + "回复"
									+ commentInfo.getTo_friend_name() + "："
									+ commentInfo.getContent() + value);
					spannableString
							.setSpan(new ForegroundColorSpan(Color.rgb(74, 99,
									150)), 0, commentInfo
									.getSpeaker_friend_name().length(),
									Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
					// The target name starts after the speaker name plus the two characters of 回复:
					// a three-character speaker gives a span from 5 to 5 plus the target name's
					// length.
					spannableString
							.setSpan(new ForegroundColorSpan(Color.rgb(74, 99,
									150)), commentInfo
									.getSpeaker_friend_name().length() + 2,
									commentInfo.getSpeaker_friend_name().length() + 2
											+ commentInfo.getTo_friend_name()
													.length(),
											Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
				}

				// The span from CommentReplyClickListener covers the whole entry, newline
				// included, and carries the tapped comment.
				spannableString.setSpan(
								new CommentReplyClickListener(this,commentInfo),
								0,
								spannableString.length(),
						Spannable.SPAN_INCLUSIVE_INCLUSIVE);
				builder.append(spannableString);
			}

			// LinkMovementMethod lets clickable spans in this text respond to taps.
			commentTex.setMovementMethod(LinkMovementMethod.getInstance());
			commentTex.setText(builder);
			((TextView) commentLayout.getChildAt(2)).setText(" "
					+ commentInfos.size());
		}// 评论结束
	}

	

	/**
	 * Posts a praise with the listing's car and transmit ids; commentSAmmary goes to
	 * PraiseCallback with this fragment.
	 */
	private void praise(final CarDetailInfo carInfo,
			CarCommentDetail commentSAmmary) {
		Map<String, Object> apiParams = new HashMap<String, Object>();
		apiParams.put("car_id", carInfo.getCar_id());
		apiParams.put("transmit_id", carInfo.getTransmit_id());
		String url = ApiUrlBuilder.buildUrlWithParams("/car/praise", apiParams);

		ApiRequest request = new ApiRequest(1, url, null,
				new PraiseCallback(this,getActivity(), commentSAmmary));
		AppContext.getInstance().getRequestQueue().a(request);
	}

	/**
	 * 
	 * @param values
	 *            评论内容
	 * @throws UnsupportedEncodingException
	 */

	void postComment(final String toFriendId,
			final String toFriendName, String values)
			throws UnsupportedEncodingException {
		// The target is the listing itself, type 99 with the car id, when transmit_id is "0", and
		// otherwise type 6 with the transmit id; showReportPopup and onActivityResult use the same
		// rule.
		String transmitId = carInfo.getTransmit_id();
		String carId = carInfo.getCar_id();
		// Only the content is URL-encoded as UTF-8, so a space becomes +; the other values go into
		// the template as they are. CommentCallback receives the raw text.
		final String value = URLEncoder.encode(values, "utf-8");
		String url = AppUtils.mergeTemplate("/action/comment",
				new String[] { "target_type", "target_id", "friend_id",
						"comment_content" }, new String[] {
						transmitId.equals("0") ? "99" : "6",
						transmitId.equals("0") ? carId : transmitId,
						toFriendId, value });
		ApiRequest request = new ApiRequest(1, url, null,
				new CommentCallback(this,getActivity(), toFriendId, toFriendName, values));
		AppContext.getInstance().getRequestQueue().a(request);
	}

	// 一键分享
	void showShare(String title, String text, String imageUrl,
			String url) {
		// Initialises ShareSDK on each call before building the dialog; ShareCustomizer is given
		// the same text and url as the share itself.
		ShareSDK.initSDK(getActivity());
		OnekeyShare oks = new OnekeyShare();
		oks.disableSSOWhenAuthorize();
		oks.setDialogMode();
		oks.setNotification(R.drawable.ic_launcher,
				getString(R.string.app_name));
		oks.setTitle(title);
		oks.setTitleUrl(url);
		oks.setText(text);
		oks.setImageUrl(imageUrl);
		oks.setUrl(url);
		oks.setShareContentCustomizeCallback(new ShareCustomizer(this, text, url));
		oks.show(getActivity());
	}

	/**
	 * Sends reason_type, target_type and target_id to /action/inform; the reply goes to
	 * ReportCallback.
	 */
	final void inform(final String id, String reason, String type,
			String targetId) {
		Map<String, Object> apiParams = new HashMap<String, Object>();
		apiParams.put("reason_type", reason);
		apiParams.put("target_type", type);
		apiParams.put("target_id", targetId);
		String url = ApiUrlBuilder.buildUrlWithParams("/action/inform",
				apiParams);
		ApiRequest request = new ApiRequest(1, url, null,
				new ReportCallback(this,getActivity()));
		AppContext.getInstance().getRequestQueue().a(request);
	}

	/**
	 * Replaces the contact bar with the comment input, shows its first child and opens the
	 * keyboard.
	 */
	final void showCommentInput(String toFriendId, String toFriendName) {

		callPhoneLayout.setVisibility(View.GONE);

		inputLayout.setVisibility(View.VISIBLE);

		inputLayout.getChildAt(0).setVisibility(View.VISIBLE);

		InputMethodManager imm = AppUtils.showSoftKeyboard(inputEdit);
		imm.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);

		// The send listener is replaced on each call with one carrying the current target, so
		// sending always uses the most recent target; onClick passes "0" and an empty name for a
		// plain comment.
		joinButton.setOnClickListener(new SendCommentClickListener(this,imm,toFriendName,toFriendId));

	}

	/**
	 * Undoes showCommentInput only while the input is visible: clears the text, hides the keyboard
	 * and shows the contact bar again. When the input is already hidden it does nothing.
	 */
	@Override
	public void hideCommentInput() {
		if (inputLayout.getVisibility() == View.VISIBLE) {
			inputEdit.setText("");
			InputMethodManager inputMethodManager = ((InputMethodManager) inputEdit
					.getContext().getSystemService(
							Context.INPUT_METHOD_SERVICE));
			inputMethodManager.toggleSoftInput(0,
					InputMethodManager.HIDE_NOT_ALWAYS);
			inputLayout.setVisibility(View.GONE);
			callPhoneLayout.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * Handles every click routed here by initData and bindData. All branches read carInfo, so
	 * clicks are ignored until bindData has stored a non-null listing.
	 */
	@Override
	public void onClick(View v) {
		if (carInfo != null) {
			switch (v.getId()) {
			case R.id.fdc_linear_report_decelerate:
				Navigator.openCarReleaseHistory(getActivity(), carInfo, "detail");
				break;

			case R.id.car_history:
				Navigator.openCarCurve(getActivity(), carInfo);
				break;

			case R.id.car_detail_origin_website: {
				Navigator.openWebViewFromFragment(this, 
						carInfo.getSource_url(), carInfo.getTitle());
				break;
			}

			// 发送分享
			case R.id.detail_share:
				// Started from the activity rather than the fragment, with the request code 600
				// that onActivityResult checks.
				Intent sendIntent = new Intent(getActivity(),TransmitSelectContact.class);
				getActivity().startActivityForResult(sendIntent, 600);
				break;
			case R.id.detail_praise:
				praise(carInfo, commentDetail);
				break;
			// 评论
			case R.id.detail_comment:
				// Clears any draft and opens the input with target id "0", which
				// bindCommentSummary renders as a plain comment rather than a reply.
				inputEdit.setText("");
				showCommentInput("0", "");
				break;
			case R.id.detail_report:
				showReportPopup();
				break;
			case R.id.detail_forwarding: {
				Intent intent = new Intent(getActivity(),CarDetailTransmitConfirm.class);
				intent.putExtra("cardetail", carInfo);
				getActivity().startActivityForResult(intent, 600);
			}
				break;
			case R.id.relationlayout:
				// Reads commentDetail's praise friend list and passes its size with the listing.
				Navigator.openFindRelationCarDetail(getActivity(),
						commentDetail.getPraise_friend().size(),carInfo);
				break;
			case R.id.remarklayout: {
				Intent sIntent = new Intent(getActivity(), CarDetailsVoiceRecorder.class);
				sIntent.putExtra("cardetails", carInfo);
				// Uses the fragment's own startActivityForResult, unlike the share and forward
				// cases; a result code of 3000 carries the saved voice path.
				startActivityForResult(sIntent, 600);
				}
				break;
			case R.id.collectlayout:
				addFavourite(carInfo.getCar_id());
				break;
			// The transmit button and every top-slider copy reuse another button's listener
			// through performClick, so a listener change on the target button applies to them too.
			case R.id.trantsmitlayout:
				forwardLayout.performClick();
				break;
			case R.id.relationlayout_topslider:
				relationLayout.performClick();
				break;
			case R.id.remarklayout_topslider:
				remarkLayout.performClick();
				break;
			case R.id.collectlayout_topslider:
				collectLayout.performClick();
				break;
			case R.id.trantsmitlayout_topslider:
				transmitLayout.performClick();
				break;
			case R.id.linearlayout_car_detail_callphone: {
				Navigator.dialPhone((Context) getActivity(),
						carInfo.getContacter().getPhone());
			}
				break;
			case R.id.linearlayout_car_detail_sendmessage: {
				// Pre-fills an SMS to the contact's phone, addressed by the contact's name and
				// naming the car title.
				String message = carInfo.getContacter().getName() + "，您好！你的"
						+ carInfo.getTitle() + "车的信息在二手车圈子APP中被我看到，"
						+ "我对您的车非常感兴趣，希望你能安装二手车圈子APP方便我们可以进行实时的沟通。http://www.carcircle.example/";
				Navigator.sendSms(getActivity(), carInfo.getContacter().getPhone(), message);
			}
				break;
			
				//即时通信
			case R.id.car_detail_chat:{
				
				// Chat room request with the contact's friend id, theme type 4, and the car id as
				// object id with object type 99; unlike comments and reports, it uses the car id
				// even for a forwarded listing.
				String   url=AppUtils.mergeTemplate(
						"/chat/create_chat_room",
						new String[]{"friend_ids","chat_room_theme_type","object_id","object_type"},
						new String[]{carInfo.getContacter().getFriend_id(),"4",carInfo.getCar_id(),"99"});
				String type="4";
				//创建聊天室
				createChatRoom(url,type);

				break;
			}
			//短信邀请
			case R.id.car_detail_invitation:{
				// Opens an SMS to the contact with an empty body.
				Navigator.sendSms(getActivity(), carInfo.getContacter().getPhone(), "");
				break;
			}
			// 添加联系人
			case R.id.car_detail_increasecontack: {
				addContact();
			}
				break;
			
			default:
				break;
			}
		}
	}

	/**
	 * Shows a bottom popup of report reasons whose children are used by position: 0 to 5 each send
	 * a report through their own listener, and 6 only dismisses. Child 2 is shown only for
	 * publisher type "1".
	 */
	private void showReportPopup() {
		ViewGroup popView = (ViewGroup) LayoutInflater.from(getActivity()).inflate(
				R.layout.fragment_car_detail_report_popwindow,
				new LinearLayout(getActivity()), false);
		
		// Sets the inflated background to alpha 170 out of 255, so it is partly transparent.
		popView.getBackground().setAlpha(170);

		// The popup size comes from the inflated root's layout params; they exist only because
		// inflate was given a parent, even with attachToRoot false.
		final PopupWindow popWindow = new PopupWindow();

		popWindow.setContentView(popView);
		popWindow.setWidth(popView.getLayoutParams().width);
		popWindow.setHeight(popView.getLayoutParams().height);
		popWindow.setFocusable(true);
		// A background drawable is set so the focusable popup can be dismissed by a touch outside
		// it.
		popWindow.setBackgroundDrawable(new ColorDrawable(
				Color.TRANSPARENT));
		popWindow.setAnimationStyle(R.style.AnimBottom);
		popWindow.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);

        if(carInfo.getPublisher_type().equals("1")){
    	   popView.getChildAt(2).setVisibility(View.VISIBLE);
        }else{
    	   popView.getChildAt(2).setVisibility(View.GONE);
        }
        final String type=carInfo.getTransmit_id().equals("0") ? "99" : "6";
        final String targetId = carInfo.getTransmit_id().equals("0") ? carInfo.getCar_id() : carInfo.getTransmit_id();
		popView.getChildAt(0).setOnClickListener(
				new ReportReason1ClickListener(this,popWindow, type, targetId));
	
		popView.getChildAt(1).setOnClickListener(
				new ReportReason2ClickListener(this,popWindow, type, targetId));
	
		popView.getChildAt(2).setOnClickListener(
				new ReportReason4ClickListener(this,popWindow, type, targetId));
	
		popView.getChildAt(3).setOnClickListener(
				new ReportReason8ClickListener(this,popWindow, type, targetId));
	
		popView.getChildAt(4).setOnClickListener(
				new ReportReason16ClickListener(this,popWindow, type, targetId));
	
		popView.getChildAt(5).setOnClickListener(
				new ReportReason32ClickListener(this,popWindow, type, targetId));

		popView.getChildAt(6).setOnClickListener(new PopupDismissListener(this,popWindow));
	}

	/**
	 * Checks resultCode first: 2000 shows a forward-success toast and schedules sharing, 3000
	 * stores a voice remark, and otherwise request 600 with a positive result creates chat rooms
	 * for the chosen contacts and circles. A 2000 or 3000 result never reaches the 600 branch.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		if (resultCode == 2000) {
			showToast("转发成功！，您还可以转发到其他平台！");
			// ShareIntentRunnable runs one second later on the UI thread through the fragment's
			// view, with the returned intent.
			getView().postDelayed(new ShareIntentRunnable(this,intent), 1000);
		} else if (resultCode == 3000) {// 语音说明成功时调用
			String path = intent.getStringExtra(CarDetailsVoiceRecorder.voicePathKey);
			// An empty or null path leaves the remark unchanged; otherwise the path is stored on
			// carInfo and both remark buttons switch to the recorded style bindData uses for an
			// existing remark.
			if (!TextUtils.isEmpty(path)) {
				// 将路径存在实体里
				carInfo.setRemark_audio_url(path);
				((TextView) remarkLayout.getChildAt(1)).setTextColor(Color
						.parseColor("#2799f0"));

				((TextView) remarkLayoutTopSlider.getChildAt(1)).setTextColor(Color
						.parseColor("#2799f0"));
				

				remarkLayout.getChildAt(0).setBackgroundResource(
						R.drawable.icon_collect_voice);

				remarkLayoutTopSlider.getChildAt(0).setBackgroundResource(
						R.drawable.icon_collect_voice);
			}
			
			
		}else if(requestCode == 600 && resultCode > 0){
			// Both extras are read as lists of ContactInfo, and joinMethodResults builds each id
			// parameter from the named getter on their elements.
			List singleBackList = (List) intent.getSerializableExtra("contactselectbackkey");
			List circleBackList = (List) intent.getSerializableExtra("circleselectbackkey");
			
			HashMap<String,Object> apiParams = new HashMap<> ();
			
			// Same target rule as postComment, sent here as object_id and object_type.
			if(carInfo.getTransmit_id().equals("0")){
				apiParams.put("object_id", carInfo.getCar_id());
				apiParams.put("object_type", "99");
			}else{
				apiParams.put("object_id", carInfo.getTransmit_id());
				apiParams.put("object_type", "6");
			}
				
				apiParams.put("chat_room_theme_type", "4");
			apiParams.put("friend_ids", AppUtils.joinMethodResults(ContactInfo.class,singleBackList, "getFriend_id"));
			apiParams.put("friend_group_ids", AppUtils.joinMethodResults(ContactInfo.class,circleBackList, "getFriend_group_id"));
			
			String url = "/chat/create_multi_single_chat_room";
			
			postRequest(url, apiParams);
		}
	}

	/**
	 * Stores the listing, then sets visibility and text from its fields, builds the banner, starts
	 * the interaction-count and price requests and adds the seller panel. The string flags are
	 * compared with equals on the listing's value, so those fields must be non-null. The broadcast
	 * receiver is registered even when carInfo is null.
	 */
	public void bindData(CarDetailInfo carInfo) {
		this.carInfo = carInfo;
		
		
		if(carInfo!=null){
			
			// For a forwarded listing whose contact is the current user, transmitLayout gets
			// ForwardWarnListener instead of onClick; its top-slider copy clicks it through
			// performClick, so it gets the same behaviour.
			if(!carInfo.getTransmit_id().equals("0") 
					&& carInfo.getContacter().getFriend_id().equals(
                    AppContext.getInstance().getAccessStore().getUser().getUser_id())){	
				 transmitLayout.setOnClickListener(new ForwardWarnListener(this));
			}


			//保存转发id
			transmitId = carInfo.getTransmit_id();
			reportDecelerateLayout.setVisibility(View.VISIBLE);
			
			wanText.setVisibility(View.VISIBLE);
			
			linkIcon.setVisibility(View.VISIBLE);
			
			linkText.setVisibility(View.VISIBLE);
			
			releaseText.setVisibility(View.VISIBLE);

			// Offline listing: both the contact bar and the scroll view get the touch offset flag,
			// the offline icon is shown, and a transparent button as wide as the parent is added
			// over the second top-slider area.
			if(carInfo.getIs_offline().equals("1")){
				// 已下架
				callPhoneLayout.setmTouchOffset(true);
				scrollView.setmTouchOffset(true);
				offlineIcon.setVisibility(View.VISIBLE);
				
				
				RelativeLayout relativeLayout = (RelativeLayout) navigationTopSlider.findViewById(R.id.fdc_linear_navigation_slidertop_two);
				Button button = new Button(getActivity());
				button.setBackgroundColor(Color.TRANSPARENT);
				relativeLayout.addView(button, ViewGroup.LayoutParams.MATCH_PARENT,(int) getResources().getDimension(R.dimen.item_navigation_height));
			}
			
			
			// is_first "0" selects the repeated-release icon and text; any other value selects the
			// first-release ones.
			if(carInfo.getIs_first().equals("0")){
				releaseIcon.setImageResource(R.drawable.icon_repeatedly_release);
				releaseText.setText("多次发布");
			}else{
				releaseIcon.setImageResource(R.drawable.icon_single_release);
				releaseText.setText("首次发布");
			}
			
			// For publisher type "1", the relation button's parent is collapsed to zero width and
			// weight in both bars, and the name, phone and small call icon are shown; otherwise
			// only the large call icon is shown.
			if(carInfo.getPublisher_type().equals("1")){
				
				View relationlayoutView = (View) relationLayout.getParent();
				View relationslidertopView = (View) relationLayoutTopSlider.getParent();
				
				LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) relationlayoutView.getLayoutParams();
				LinearLayout.LayoutParams sliderparam = (LinearLayout.LayoutParams) relationslidertopView.getLayoutParams();
				param.weight = 0;
				param.width = 0;
				
				sliderparam.width = 0;
				sliderparam.weight = 0;
				
				relationlayoutView.setLayoutParams(param);
				relationslidertopView.setLayoutParams(sliderparam);
				
				nameText.setVisibility(View.VISIBLE);
				phoneText.setVisibility(View.VISIBLE);
				callPhoneNormalIcon.setVisibility(View.VISIBLE);
				
				nameText.setText(carInfo.getContacter().getName()+"(个人)");
				phoneText.setText(carInfo.getContacter().getPhone());
				
				callPhoneNormalIcon.setOnClickListener(new TransmitCallListener(this,carInfo));
			}else{
				callPhoneLargerIcon.setVisibility(View.VISIBLE);
				callPhoneLargerIcon.setOnClickListener(new ContactCallListener(this,carInfo));
			}
			
			// A price_trend of "-1" shows the decelerate icon; any other value hides it.
			if(carInfo.getPrice_trend().equals("-1")){
				decelerateIcon.setVisibility(View.VISIBLE);
			}else{
				decelerateIcon.setVisibility(View.GONE);
			}
			
			titleText.setText(carInfo.getTitle());
			lastUpdateText.setText(carInfo.getLast_update_date());
			displacementText.setText(carInfo.getDisplacement());
			gearboxText.setText(carInfo.getGearbox());
			// Removes every 万 from the price, so 12.5万 is shown as 12.5.
			priceText.setText(carInfo.getPrice().replaceAll("万", ""));
			colorText.setText(carInfo.getColor());
			licenseDateText.setText(carInfo.getLicense_date());
			mileageText.setText(carInfo.getMileage());
			descText.setText(carInfo.getDesc());
			publishDateText.setText(carInfo.getLast_update_date());
			emissionText.setText(carInfo.getEmission_standard());
			
			// The banner, and for publisher type "3" the guide positions, are built only when the
			// listing has at least one image.
			if (carInfo.getImages().size() > 0) {
				bindBanner();
				
				Log.e("cardetail...log...bindData", carInfo.getImages().size() + " " + carInfo.getPublisher_type());
				if("3".equals(carInfo.getPublisher_type())){
					
					int[] choosePricePosition = new int[2];
					int[] commitReportPosition = new int[2];
					int[] transmitPosition = new int[2];
					
					// Window positions of the relation, remark and transmit buttons are shifted
					// down by the banner height. The transmit x is moved so a box
					// cardetail_gui_3_width wide ends at the button's right edge: a button at x
					// 600 and 100 wide with a width of 300 gives 600 - 300 + 100 = 400.
					relationLayout.getLocationInWindow(choosePricePosition);
					remarkLayout.getLocationInWindow(commitReportPosition);
					
					transmitLayout.getLocationInWindow(transmitPosition);
					
					choosePricePosition[1] += (int) getResources().getDimension(R.dimen.car_detail_ads_height);
					commitReportPosition[1] += (int) getResources().getDimension(R.dimen.car_detail_ads_height);
					
					transmitPosition[0] = transmitPosition[0] - getResources().getDimensionPixelOffset(R.dimen.cardetail_gui_3_width) + transmitLayout.getWidth();
					transmitPosition[1] += (int) getResources().getDimension(R.dimen.car_detail_ads_height);
					// Passed to checkPermissions in the order relation, remark, transmit; the cast
					// requires the host activity to be a BaseActivity.
					int[][] positionInWindow = new int[3][2];
					positionInWindow[0] = choosePricePosition;
					positionInWindow[1] = commitReportPosition;
					positionInWindow[2] = transmitPosition;
					
					((BaseActivity)getActivity()).checkPermissions(positionInWindow);
				}
			}

			// 设置数据后，相应的进行数据显示与隐藏
			if (carInfo.getSite() == 10) {
				// The badges were hidden in initListener, so these checks only turn the matching
				// ones on; site 10 shows cyhzIcon.
				cyhzIcon.setVisibility(View.VISIBLE);
			}

			if ("1".equals(carInfo.getIs_first())) {
				firstIcon.setVisibility(View.VISIBLE);
			}

			if ("1".equals(carInfo.getPublisher_type())) {
				personIcon.setVisibility(View.VISIBLE);
			} else if ("3".equals(carInfo.getPublisher_type())) {
				businessIcon.setVisibility(View.VISIBLE);
			}
			
			// Already favourited: both collect buttons read 已收藏 and lose their listeners, so
			// neither can send another add from this screen.
			if(carInfo.getIs_favourited().equals("1")){
				((TextView)collectLayout.getChildAt(1)).setText("已收藏");
				((TextView)collectLayoutTopSlider.getChildAt(1)).setText("已收藏");
				collectLayoutTopSlider.setOnClickListener(null);
				collectLayout.setOnClickListener(null);
			}
			
			// Relationship "direct", "bis" or any other value picks one of three icons, applied to
			// both bars.
			if(carInfo.getContacter().getRelationship().equals("direct")){
				
				((ImageView)relationLayout.getChildAt(0)).setImageResource(R.drawable.icon_cardetail_yidu);
				((ImageView)relationLayoutTopSlider.findViewById(R.id.icnt_img_head)).setImageResource(R.drawable.icon_cardetail_yidu);
			}else if(carInfo.getContacter().getRelationship().equals("bis")){//二度人脉
				
				((ImageView)relationLayout.getChildAt(0)).setImageResource(R.drawable.icon_cardetail_erdu);
				((ImageView)relationLayoutTopSlider.findViewById(R.id.icnt_img_head)).setImageResource(R.drawable.icon_cardetail_erdu);
			}else{
				((ImageView)relationLayout.getChildAt(0)).setImageResource(R.drawable.icon_cardetail_carzhu);
				((ImageView)relationLayoutTopSlider.findViewById(R.id.icnt_img_head)).setImageResource(R.drawable.icon_cardetail_carzhu);
			}
			
			if(!TextUtils.isEmpty(carInfo.getRemark_audio_url())){
				((TextView) remarkLayout.getChildAt(1)).setTextColor(Color
						.parseColor("#2799f0"));

				((TextView) remarkLayoutTopSlider.getChildAt(1)).setTextColor(Color
						.parseColor("#2799f0"));
				

				remarkLayout.getChildAt(0).setBackgroundResource(
						R.drawable.icon_collect_voice);

				remarkLayoutTopSlider.getChildAt(0).setBackgroundResource(
						R.drawable.icon_collect_voice);
			}
			
			// Both follow-up requests use the ids from the listing, not the fragment's arguments.
			loadOpQuantity(carInfo);
			
			loadPriceDistribution(carInfo.getCar_id(), carInfo.getTransmit_id());

			// 卖家信息面板（读取 instance.carInfo，所以在数据绑定后加入）
			getChildFragmentManager().beginTransaction()
					.replace(R.id.car_detail_seller_layout, new SellerInfoFragment()).commit();
		}
		
		// Receiver for the DetailsCarInfoTag action, holding this fragment.
		IntentFilter intentFilter = new IntentFilter("DetailsCarInfoTag");
		
		statusReceiver = new FavoriteStateReceiver(this);
		
		AppUtils.registerAppReceiver(getActivity(), statusReceiver, intentFilter);


	}

	//收藏
	private void addFavourite(String carId) {
		// carId comes from the argument while transmit_id comes from the transmitId field.
		String url = AppUtils.mergeTemplate("/favourite/add",
				new String[] { "car_id", "transmit_id"},
				new String[] { carId, transmitId });
		ApiRequest request = new ApiRequest(1, url, null,
				new FavoriteCallback(this,getActivity()));
		AppContext.getInstance().getRequestQueue().a(request);
	}

	//绑定车源报价情况
	public void bindReportPrice(ReportPriceModel reportPriceModel) {
		// Returns without showing the price panel if the car list or the license year list is null
		// or empty.
		if (reportPriceModel.getCars() == null
				|| reportPriceModel.getCars().size() <= 0
				|| reportPriceModel.getLicense_years() == null
				|| reportPriceModel.getLicense_years().size() <= 0) {
			return;
		}
		findViewById2(R.id.fdc_linear_reportprice).setVisibility(View.VISIBLE);

		// These two titles are looked up in the whole activity rather than through findViewById2.
		TextView priceTitleText = (TextView) getActivity().findViewById(R.id.fdc_text_priceview1);
		TextView priceDateTxt = (TextView) getActivity().findViewById(R.id.fdc_text_priceview2);

		String startDate = reportPriceModel.getStart_date();
		String endDate = reportPriceModel.getEnd_date();

		Calendar calendar = Calendar.getInstance();

		// Dates arrive as yyyyMMdd; Calendar.MONTH counts from 0, so a March date gives 2 and is
		// shown as 3月 after the +1.
		SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMdd");

		// If either date fails to parse, the trace is printed, the panel stays visible without new
		// titles, and the chart is not given the model.
		try {
			Date startDate2 = fmt.parse(startDate);
			Date endDate2 = fmt.parse(endDate);
			calendar.setTime(startDate2);

			startDate = calendar.get(Calendar.MONTH) + 1 + "月"
					+ calendar.get(Calendar.DAY_OF_MONTH) + "日";
			calendar.setTime(endDate2);
			endDate = calendar.get(Calendar.MONTH) + 1 + "月"
					+ calendar.get(Calendar.DAY_OF_MONTH) + "日";

			priceDateTxt.setText("(车辆报价日期段：" + startDate + "-" + endDate + ")");

			priceTitleText.setText(reportPriceModel.getCity()
					+ reportPriceModel.getBrand()
					+ reportPriceModel.getSeries_name() + "报价监测");

			reportPriceView.delivery(reportPriceModel);

			// 使用软件绘制
			reportPriceView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}

	//加载报价线
	public void loadPriceDistribution(String carId, String transmitId) {
		// Requests the price distribution by license date for the given ids; the reply goes to
		// ReportPriceCallback.
		String url = AppUtils.mergeTemplate(
				"/statistics/distribution_of_price_by_license_date",
				new String[] { "car_id", "transmit_id" }, new String[] { carId,
						transmitId });

		ApiRequest request = new ApiRequest(0, url, null,
				new ReportPriceCallback(this,getActivity()));
		AppContext.getInstance().getRequestQueue().a(request);
	}

	//创建即时通信房间
	private void createChatRoom(String url,String theme) {
		// The url is already complete from onClick's template; the theme is passed through to
		// ChatRoomCallback.
		ApiRequest request = new ApiRequest(1, url,
				null, new ChatRoomCallback(this, getActivity(),theme));
		AppContext.getInstance().getRequestQueue().a(request);
	}
	
	/**
	 * Builds the query from apiParams and sends it with ForwardCallback; in this class only
	 * onActivityResult calls it, for the chat rooms chosen after a share or forward.
	 */
	public void postRequest(String url,HashMap<String,Object> apiParams){
		url = ApiUrlBuilder.buildUrlWithParams(url, apiParams);
		
		ApiRequest request = new  ApiRequest(1, url, null, new ForwardCallback(this,getActivity()));
		AppContext.getInstance().getRequestQueue().a(request);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregisters only when bindData has registered a receiver.
		if(statusReceiver!=null){
			getActivity().unregisterReceiver(statusReceiver);
		}
		
	}
}
