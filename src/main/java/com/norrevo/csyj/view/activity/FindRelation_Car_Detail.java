/*
 * Contact profile page built from a CarDetailInfo passed in the intent. initData copies the
 * contacter and customer fields, gives each of the three tab fragments its own argument Bundle,
 * picks a first tab and fills the header. Tabs and buttons are addressed by index into getViewIds,
 * and onItemClick2 switches on that index to show a tab's fragment in showSpan, place a call or
 * send an invitation SMS. The top bar's right action opens CarRemark, and the edited remark comes
 * back through onActivityResult.
 */
package com.norrevo.csyj.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.entity.cardetail.CarDetailInfo;
import com.norrevo.csyj.entity.cardetail.ContacterInfo;
import com.norrevo.csyj.entity.cardetail.CustomerInfo;
import com.norrevo.csyj.util.Navigator;
import com.norrevo.csyj.view.cardetail.BaseViewFragment;
import com.norrevo.csyj.view.cardetail.CarDetailFragment;
import com.norrevo.csyj.view.cardetail.CommonFriendFragment;
import com.norrevo.csyj.view.cardetail.DynamicListFragment;
import com.norrevo.csyj.view.cardetail.MyPublishFragment;
import com.example.zhihuangtongerqi.R;
import com.netroid.image.NetworkImageView;

/**
 * 人脉车源
 *
 */

public class FindRelation_Car_Detail extends BaseActivity {

	String friendId;
	String photoUrl;
	String userName;
	String relationship;
	String companyName;
	String companyAddress;
	String phoneNumber;
	String callPhone;
	String remark;
	String carId;
	String transmitId;
	String praiseNumber;
	BaseViewFragment friendFragment;
	BaseViewFragment companyFragment;
	BaseViewFragment carResourceFragment;
	RelativeLayout invitationLayout;
	LinearLayout showSpan;
	CarDetailInfo carDetail;

	@Override
	public void initView() {
		useContentWrapper = false;
		createTopBar().showBack(true).setTitleText("个人主页").setRightText("备注");
		setContentLayout(R.layout.activity_find_relation);

		friendFragment = new CommonFriendFragment();
		companyFragment = new DynamicListFragment();
		carResourceFragment = new MyPublishFragment();
		invitationLayout = (RelativeLayout) findViewById(R.id.afr_relativa_invitation_layout);
		showSpan = (LinearLayout) findViewById(R.id.afr_linear_showspan);
	}

	// "which" is an index into getViewIds()
	@Override
	public void onItemClick2(int which) {
		super.onItemClick2(which);
		// Following getViewIds, 7, 8 and 9 are the common-friend, colleague and car-resource tabs,
		// 2 is the call image and 6 is the invitation layout.
		switch (which) {
		case 7:
			// Each tab case first clears the marker on all three tabs, then colours child 1 of the
			// chosen tab system blue, so only one tab stays highlighted.
			resetTabBackgrounds();
			// The invitation row shows only on the common-friend tab.
			invitationLayout.setVisibility(View.VISIBLE);
			findView(7, RelativeLayout.class).getChildAt(1).setBackgroundColor(
					getResources().getColor(R.color.system_blue));
			switchFragment(getSupportFragmentManager(), friendFragment, R.id.afr_linear_showspan);
			break;
		case 2:
			// Dials callPhone, the contacter's call phone, not phoneNumber.
			Navigator.callPhone(this, callPhone);
			break;
		case 8:
			resetTabBackgrounds();
			invitationLayout.setVisibility(View.GONE);
			findView(8, RelativeLayout.class).getChildAt(1).setBackgroundColor(
					getResources().getColor(R.color.system_blue));
			switchFragment(getSupportFragmentManager(), companyFragment, R.id.afr_linear_showspan);
			break;
		case 9:
			resetTabBackgrounds();
			invitationLayout.setVisibility(View.GONE);
			findView(9, RelativeLayout.class).getChildAt(1).setBackgroundColor(
					getResources().getColor(R.color.system_blue));
			switchFragment(getSupportFragmentManager(), carResourceFragment, R.id.afr_linear_showspan);
			break;
		case 6:
			// The SMS text is the current user's name followed by a fixed invitation text.
			String content = AppContext.getInstance().getAccessStore().getCurrentUser().getUser_name()
					+ "  邀请您加入“二手车圈子”，海量个人车源和朋友车源，助您经营更容易！APP下载地址：http://download.example";
			Navigator.sendSms(this, "", content);
			break;
		default:
			break;
		}

	}

	private void resetTabBackgrounds() {
		// Colour 0 is fully transparent ARGB, which removes the highlight.
		findView(7, RelativeLayout.class).getChildAt(1).setBackgroundColor(0);
		findView(8, RelativeLayout.class).getChildAt(1).setBackgroundColor(0);
		findView(9, RelativeLayout.class).getChildAt(1).setBackgroundColor(0);
	}

	@Override
	public int[] getViewIds() {
		// Order matters, because findView, findTextView and onItemClick2 use positions in this
		// array: 0 is the photo, 1 the name, 3 the phone text, 4 and 5 the company, and 7 to 9 the
		// tabs.
		return new int[] { R.id.afr_img_userphoto, R.id.afr_text_username, R.id.afr_img_callphone,
				R.id.afr_text_userphonenumber, R.id.afr_text_usercompany, R.id.afr_text_companyaddress,
				R.id.afr_relativa_invitation_layout, R.id.afr_linear_commonfriend, R.id.afr_linear_companycolleague,
				R.id.afr_linear_carresource };
	}

	@Override
	public void initListener() {
		findViewById(R.id.vui_img_action).setOnClickListener(new CarDetailTabTwoListener(this));
		findViewById(R.id.afr_relativa_invitation_layout).setOnClickListener(new CarDetailTabSixListener(this));
	}

	@Override
	public void initData() {
		Intent data = getIntent();
		// The "friendinfo" extra must be present; a missing extra, or a null contacter or
		// customer, ends in a NullPointerException below.
		carDetail = (CarDetailInfo) data.getSerializableExtra("friendinfo");
		Bundle args = new Bundle();
		args.putString("friend_id", carDetail.getContacter().getFriend_id());
		args.putBoolean("isshowtop", false);
		// companyFragment gets friend_id and isshowtop=false before any tab is shown.
		companyFragment.setParams(args);

		ContacterInfo contacter = carDetail.getContacter();
		CustomerInfo customer = carDetail.getCustomer();
		carId = carDetail.getCar_id();
		remark = carDetail.getRemark();
		transmitId = carDetail.getTransmit_id();
		friendId = contacter.getFriend_id();
		phoneNumber = contacter.getPhone();
		callPhone = contacter.getCall_phone();
		userName = contacter.getName();
		photoUrl = contacter.getHead_portrait_image_url();
		relationship = contacter.getRelationship();
		companyName = customer.getName();
		companyAddress = customer.getAddress();
		// praisenumber defaults to 0 and is kept as text, so 12 becomes "12".
		praiseNumber = String.valueOf(data.getIntExtra("praisenumber", 0));

		Bundle bundle = new Bundle();
		bundle.putString("friendid", friendId);
		bundle.putString("phonenumber", phoneNumber);
		bundle.putString("carid", carId);
		bundle.putString("photourl", photoUrl);
		bundle.putString("name", userName);
		friendFragment.setParams(bundle);

		Bundle args_resource = new Bundle();
		args_resource.putString("friend_id", friendId);
		args_resource.putString("friend_phone", phoneNumber);
		args_resource.putString("merchant_id", carDetail.getCustomer().getMerchant_id());
		carResourceFragment.setParams(args_resource);

		// A relationship of "direct" or "bis" opens the common-friend tab (7), and any other value
		// opens the car-resource tab (9); a null relationship throws here.
		if (!relationship.equals("direct") && !relationship.equals("bis")) {
			onItemClick2(9);
		} else {
			onItemClick2(7);
		}
		// The header is filled after the tab switch, from the fields copied above.
		showHeaderInfo();
	}

	private void showHeaderInfo() {
		// 显示头像
		if (!TextUtils.isEmpty(photoUrl)) {
			AppContext.getInstance().getImageLoader().displayImage(photoUrl, findView(0, NetworkImageView.class));
		} else {
			// With no photo URL, a fixed drawable resource URI is shown instead.
			AppContext.getInstance().getImageLoader().displayImage("drawable://2130838422", findView(0, NetworkImageView.class));
		}

		findTextView(1).setText(userName);
		// The phone field shows callPhone, not phoneNumber.
		findTextView(3).setText(callPhone);

		findTextView(4).setText(companyName);
		findTextView(5).setText(companyAddress);
	}

	@Override
	public void rightClick(View target) {
		super.rightClick(target);
		// 编辑备注，结果以 3000 返回（onActivityResult）
		Intent intent = new Intent(this, CarRemark.class);
		intent.putExtra("carid", carId);
		intent.putExtra("transmitid", transmitId);
		intent.putExtra("content", remark == null ? "" : remark);
		// Request code 3000 ties the reply to onActivityResult; a null remark is sent as an empty
		// string.
		startActivityForResult(intent, 3000);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Both checks are needed, so other requests or a cancelled edit leave the remark
		// untouched.
		if (resultCode == RESULT_OK && requestCode == 3000) {
			String newRemark = data.getStringExtra("content");
			// The new remark is kept here and also written into the static
			// CarDetailFragment.instance's carInfo, which must already exist.
			if (carDetail != null) {
				remark = newRemark;
				CarDetailFragment.instance.carInfo.setRemark(newRemark);
			}
		}
	}

}
