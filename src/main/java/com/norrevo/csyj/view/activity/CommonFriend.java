/*
 * Shows a seller's profile header and a grid of common friends, both read from the static
 * SellerInfoFragment.instance when data is loaded. initViews binds the header widgets and creates
 * the adapter, initListeners attaches the grid click listener, and initData copies the list and
 * friend info, fills the header through bindFriendInfo, then loads the adapter and attaches it to
 * the grid. SellerInfoFragment.instance must already hold commonFriends and friendInfo when this
 * screen loads its data, and the back view ends the activity through onClick.
 */
package com.norrevo.csyj.view.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.norrevo.csyj.adapter.BaseBindAdapter;
import com.norrevo.csyj.a.friend.FriendAdapter;
import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.entity.cardetail.CarCommonFriend;
import com.norrevo.csyj.entity.cardetail.CarFriendInfo;
import com.norrevo.csyj.view.cardetail.SellerInfoFragment;
import com.example.zhihuangtongerqi.R;

import java.util.List;

public class CommonFriend extends BaseActivity implements AdapterView.OnItemClickListener {
	GridView friendsGrid;
	RatingBar reputationBar;
	ImageView userPhoto, duLabel, praiseImage;
	TextView userName, phoneNumber, companyName, locationText, praiseNumber;
	TextView backButton;

	List<CarCommonFriend> commonFriends;
	BaseBindAdapter<CarCommonFriend> friendAdapter;

	CarFriendInfo friendInfo;

	@Override
	public void initViews() {
		setContentLayout(R.layout.activity_common_friend);
		friendsGrid = (GridView) findViewById(R.id.friends);

		reputationBar = (RatingBar) findViewById(R.id.seller_user_reputation);
		userPhoto = (ImageView) findViewById(R.id.seller_user_photo);
		duLabel = (ImageView) findViewById(R.id.seller_du);
		praiseImage = (ImageView) findViewById(R.id.seller_praise_img);
		userName = (TextView) findViewById(R.id.seller_user_name);
		phoneNumber = (TextView) findViewById(R.id.seller_user_phone_number);
		companyName = (TextView) findViewById(R.id.seller_user_company);
		locationText = (TextView) findViewById(R.id.seller_user_location);
		praiseNumber = (TextView) findViewById(R.id.seller_praise_number);

		backButton = (TextView) findViewById(R.id.back);

		// Created here rather than in initData so the adapter exists before initData fills it; the
		// class argument types its items as CarCommonFriend.
		friendAdapter = new FriendAdapter(this, CarCommonFriend.class);
	}

	@Override
	public void initListeners() {
		friendsGrid.setOnItemClickListener(this);
	}

	@Override
	public void initData() {
		// The fragment's own list reference is reused, with no request made here, so the grid
		// shows whatever that fragment last held.
		commonFriends = SellerInfoFragment.instance.commonFriends;
		friendInfo = SellerInfoFragment.instance.friendInfo;
		bindFriendInfo(friendInfo);
		// Items go into the adapter before setAdapter, so the grid's first layout already sees
		// every friend.
		friendAdapter.addItems(commonFriends);
		friendsGrid.setAdapter(friendAdapter);
	}

	private void bindFriendInfo(CarFriendInfo info) {
		userName.setText(info.getFriend_name());

		// Only the first mobile number is shown: a list of two numbers displays the one at index
		// 0, and a null or empty list leaves the field blank.
		if (info.getMobile() == null || info.getMobile().isEmpty()) {
			phoneNumber.setText("");
		} else {
			phoneNumber.setText(info.getMobile().get(0));
		}
		companyName.setText(info.getMerchant_name());
		locationText.setText(info.getMerchant_address());
		praiseNumber
				.setText(TextUtils.isEmpty(info.getPraised_times()) ? ""
						: info.getPraised_times());

		// Without a portrait URL a fixed drawable URI goes through the same image loader, so the
		// photo view is filled in both branches.
		if (TextUtils.isEmpty(info.getHead_portrait_image_url())) {
			AppContext.getInstance()
					.getImageLoader()
					.displayImage("drawable://2130837911",
							userPhoto);
		} else {
			AppContext.getInstance().getImageLoader()
					.displayImage(info.getHead_portrait_image_url(), userPhoto);
		}

		// An empty relationship hides the label; "direct" and "bis" each set their own drawable,
		// and any other value leaves the label visible with the image from its layout.
		if (TextUtils.isEmpty(info.getRelationship()))
			duLabel.setVisibility(View.GONE);
		else if (info.getRelationship().equals("direct")) {
			duLabel.setImageResource(R.drawable.a_yidu_label);
		} else if (info.getRelationship().equals("bis")) {
			duLabel.setImageResource(R.drawable.c_a_erdu_label);
		}

	}

	@Override
	public boolean useWrapper() {
		return false;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		CarCommonFriend commonFriend = friendAdapter.getItems().get(position);
	}

	@Override
	public void onClick(View v) {
		// The base handler runs first; this switch then adds the back view, which finishes the
		// activity.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.back:
			this.finish();
			break;
		}
	}
}
