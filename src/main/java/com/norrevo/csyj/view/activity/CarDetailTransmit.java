/*
 * Extends the forwarding contact picker with a footer that holds a check image and a row of
 * recommended cities, plus a centered confirm button in the bottom bar. initView inflates the
 * footer and hides the inherited bottom-bar child. initData requests the cities through
 * CityHotResponseCallback and adds the button. Each city view is a FrameLayout: child 0 carries
 * the selected state and child 1 the name. The helper methods build these views, set their
 * selection and attach TransmitSelectListener.
 */
package com.norrevo.csyj.view.activity;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.data.ApiRequest;
import com.norrevo.csyj.entity.seach.CityHot;
import com.norrevo.csyj.util2.AppUtils;
import com.example.zhihuangtongerqi.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆详情转发选择好友界面
 * 
 */
public class CarDetailTransmit extends TransmitSelectContact {
	RelativeLayout footerView;
	ImageView checkImage;
	LinearLayout hotCityContainer;
	RelativeLayout bottomLayout;
	List<View> hotCityViews;

	/**
	 * Creates one view per city, in list order, with the name put into child 1.
	 */
	List<View> groupByLetter(List<CityHot> cityList) {
		View cityView;
		List<View> cityViews = new ArrayList<>();
		for (int i = 0; i < cityList.size(); i++) {
			// Inflating against a throwaway FrameLayout with attachToRoot false gives the root
			// FrameLayout layout params without attaching it anywhere.
			cityView = getLayoutInflater().inflate(R.layout.view_hotcity_button,
					new FrameLayout(this), false);
			((TextView) ((FrameLayout) cityView).getChildAt(1)).setText(cityList
					.get(i).getName());
			cityViews.add(cityView);

		}
		return cityViews;
	}

	void setHotCitySelected(List<View> cityView, boolean isSelect) {
		FrameLayout childView;
		for (int i = 0; i < cityView.size(); i++) {
			childView = (FrameLayout) cityView.get(i);
			// Only child 0 gets the selected state, for every view in the list.
			childView.getChildAt(0).setSelected(isSelect);
		}
	}

	void bindHotCityClicks(List<View> cityView) {
		for (int i = 0; i < cityView.size(); i++) {
			FrameLayout childView = (FrameLayout) cityView.get(i);
			final View check = childView.getChildAt(0);
			// Each listener receives the whole list plus its own check view.
			cityView.get(i).setOnClickListener(new TransmitSelectListener(this,cityView, check));
		}
	}

	private void loadFriends() {
		// This is the recommended-city endpoint, called with no template values.
		String url = AppUtils.mergeTemplate("/subscribe/list_recommend_city", new String[0], new String[0]);
		ApiRequest request = new ApiRequest(0, url, null,
				new CityHotResponseCallback(CarDetailTransmit.this,
						CarDetailTransmit.this));
		AppContext.getInstance().getRequestQueue().a(request);
	}

	@Override
	public void initView() {
		super.initView();
		getTopBar().setRightText("");

		footerView = (RelativeLayout) getLayoutInflater().inflate(
				R.layout.bottom_cardetail_transmit,
				new ListView(this), false);
		checkImage = (ImageView) footerView.findViewById(R.id.createcircle_check_img);
		hotCityContainer = (LinearLayout) footerView
				.findViewById(R.id.bct_linear_hotcitys);

		(checkImage).setVisibility(View.VISIBLE);
		contactList.addFooterView(footerView);
		bottomLayout = (RelativeLayout) findViewById(R.id.createcircle_bottomlayout);
		View view = bottomLayout.findViewById(R.id.createcircle_bottomlayout_);
		view.setVisibility(View.GONE);
	}

	@Override
	public void initListener() {
		super.initListener();
		// "0" is the check image's starting tag value, read by CheckBoxClickListener.
		checkImage.setTag("0");
		checkImage.setOnClickListener(new CheckBoxClickListener(this));
	}

	@Override
	public void rightClick(View v) {
	}

	@Override
	public void initData() {
		super.initData();
		loadFriends();
		TextView confirm = new TextView(this);
		confirm.setTextColor(Color.WHITE);
		confirm.setGravity(Gravity.CENTER);
		confirm.setTextSize(17);
		confirm.setBackgroundResource(R.drawable.common_btn_blue_bg);
		confirm.setText("确定");
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				AppUtils.dpToPx(this,80.0F), AppUtils.dpToPx(this,33.0F));
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		bottomLayout.addView(confirm, params);
		confirm.setOnClickListener(new ConfirmClickListener(this));

	}

}
