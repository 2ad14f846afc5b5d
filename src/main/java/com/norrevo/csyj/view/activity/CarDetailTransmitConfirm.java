/*
 * A dialog-styled final step for forwarding a car. It prefills title, price and description from
 * the "cardetail" extra, loads recommended cities through CityHotCallback, and posts the forward
 * when confirmed. onClick checks the title, turns selectedCityIndex into a city code and calls
 * submitTransmit, whose reply goes to ExternalUrlCallback with the plain title and remark. City
 * views use child 0 for the selected state and child 1 for the name, and their click listeners get
 * each view's index.
 */
package com.norrevo.csyj.view.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.data.ApiRequest;
import com.norrevo.csyj.entity.cardetail.CarDetailInfo;
import com.norrevo.csyj.entity.seach.CityHot;
import com.norrevo.csyj.util.ApiUrlBuilder;
import com.norrevo.csyj.util2.AppUtils;
import com.example.zhihuangtongerqi.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 车辆转发的最后确认界面
 */
public class CarDetailTransmitConfirm extends BaseActivity {
	LinearLayout hotCityContainer;
	Button cancelButton;
	Button confirmButton;
	EditText priceEdit;
	EditText contentEdit;
	EditText titleEdit;
	List<View> hotCityViews;
	List<CityHot> cityList;
	CarDetailInfo carDetailInfo;
	/**
	 * -1 means no city is chosen, and onClick then sends an empty city_ids.
	 */
	int selectedCityIndex = -1;

	/**
	 * Creates one inflated city button per entry, in order, with the name set on child 1.
	 */
	List<View> createHotCityViews(List<CityHot> cityList) {
		View cityView;
		List<View> cityViews = new ArrayList<>();
		for (int i = 0; i < cityList.size(); i++) {
			cityView = getLayoutInflater().inflate(R.layout.view_hotcity_button,
					new FrameLayout(this), false);
			((TextView) ((FrameLayout) cityView).getChildAt(1)).setText(cityList
					.get(i).getName());
			cityViews.add(cityView);

		}
		return cityViews;
	}

	private void submitTransmit(String carId, String transmitId,
			String transmitPrice, String transmitRemark, String transmitTitle,
			String transmitExternal, String cityIDs, String friendModel) {
		HashMap<String, Object> params = new HashMap<>();
		params.put("car_id", carId);
		params.put("transmit_id", transmitId);
		params.put("transmit_price", transmitPrice);
		// Only remark and title are URL-encoded as UTF-8. Every Java platform must support UTF-8,
		// so the catch is not expected to run.
		try {
			params.put("transmit_remark",
					URLEncoder.encode(transmitRemark, "utf-8"));
			params.put("transmit_title", URLEncoder.encode(transmitTitle, "utf-8"));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		params.put("transmit_external", transmitExternal);
		params.put("city_ids", cityIDs);
		params.put("friend_model", friendModel);

		String url = ApiUrlBuilder.buildUrlWithParams("/action/transmit_car",
				params);
		// The callback receives the unencoded title and remark.
		ApiRequest request = new ApiRequest(1, url, null,
				new ExternalUrlCallback(CarDetailTransmitConfirm.this,
						CarDetailTransmitConfirm.this, transmitTitle,
						transmitRemark));
		AppContext.getInstance().getRequestQueue().a(request);
	}

	void setHotCitySelected(List<View> cityView, boolean isSelect) {
		FrameLayout childView;
		for (int i = 0; i < cityView.size(); i++) {
			childView = (FrameLayout) cityView.get(i);
			childView.getChildAt(0).setSelected(isSelect);
		}
	}

	void bindHotCityClicks(List<View> cityView) {
		for (int i = 0; i < cityView.size(); i++) {
			FrameLayout childView = (FrameLayout) cityView.get(i);
			final View check = childView.getChildAt(0);
			// i is copied into a final so each listener keeps its own position.
			final int index = i;
			cityView.get(i).setOnClickListener(new ConfirmItemClickListener(this,cityView, check, index));
		}
	}

	private void loadRecommendCities() {
		String url = AppUtils.mergeTemplate("/subscribe/list_recommend_city", new String[0], new String[0]);
		ApiRequest request = new ApiRequest(0, url, null,
				new CityHotCallback(CarDetailTransmitConfirm.this, CarDetailTransmitConfirm.this));
		AppContext.getInstance().getRequestQueue().a(request);
	}

	@Override
	public void initView() {
		setContentLayout(R.layout.popwindow_cardetail_transmit);
		Display display = getWindowManager().getDefaultDisplay(); //为获取屏幕宽
		WindowManager.LayoutParams p = getWindow().getAttributes(); //获取对话框当前的参数值

		int offset = (int) getResources().getDimension(R.dimen.pct_root_root_margintop);
		// Window height comes from a dimension resource and width is 98% of the screen, so 1080 px
		// gives 1058. dimAmount 0.6 darkens what lies behind.
		p.height = offset;
		p.width = (int) (display.getWidth() * 0.98);
		p.dimAmount = 0.6f;
		getWindow().setAttributes(p);
		// Makes the decor view transparent, replacing the default window background.
		getWindow().getDecorView().setBackgroundColor(
				Color.TRANSPARENT);

		hotCityContainer = (LinearLayout) findViewById(R.id.bct_linear_hotcitys);
		cancelButton = (Button) findViewById(R.id.msup_btn_change_cancel);
		confirmButton = (Button) findViewById(R.id.msup_btn_change_confirm);
		priceEdit = (EditText) findViewById(R.id.pct_edit_price);
		contentEdit = (EditText) findViewById(R.id.pct_edit_content);
		titleEdit = (EditText) findViewById(R.id.pct_edit_title);
	}

	@Override
	public void initListener() {
		cancelButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);

	}

	@Override
	public void initData() {
		carDetailInfo = (CarDetailInfo) getIntent().getSerializableExtra(
				"cardetail");
		// Strips the "万" unit so the field holds only the number; the extra must be present and
		// carry a price.
		priceEdit.setText(carDetailInfo.getPrice().replaceAll("万", ""));
		// Each setSelection puts the cursor at the end of the prefilled text.
		priceEdit.setSelection(priceEdit.length());
		contentEdit.setText(carDetailInfo.getDesc());
		contentEdit.setSelection(contentEdit.length());
		titleEdit.setText(carDetailInfo.getTitle());
		titleEdit.setSelection(titleEdit.length());

		// 加载推荐城市接口
		loadRecommendCities();
	}

	@Override
	public boolean useWrapper() {
		return false;
	}

	@Override
	public boolean isDefaultStyleEnabled() {
		return false;
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.msup_btn_change_confirm:
			// An empty title shows a toast and sends nothing.
			if (TextUtils.isEmpty(titleEdit.getText().toString())) {
				this.showToast("标题不能为空！");
				break;
			}
			// Uses the code of the chosen city, or an empty string while the index is -1.
			String cityId = selectedCityIndex != -1 ? cityList.get(
					selectedCityIndex).getCode() : "";
			try {
				// "1" and "3" are fixed values for transmit_external and friend_model, and the
				// other fields are sent trimmed.
				submitTransmit(carDetailInfo.getCar_id(),
						carDetailInfo.getTransmit_id(), priceEdit.getText()
								.toString().trim(), contentEdit.getText()
								.toString().trim(), titleEdit.getText()
								.toString().trim(), "1", cityId, "3");

			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.msup_btn_change_cancel:
			// Cancel just closes the dialog without sending anything.
			finish();
			break;

		default:
			break;
		}
	}

}
