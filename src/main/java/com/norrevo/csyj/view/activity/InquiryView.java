/*
 * Enquiry screen with two tabs, a car-attributes form and a car list, sharing one fragment
 * container. A tab click resets both tab indicators, highlights the chosen one and switches the
 * fragment. Enquiry details come in through setEnquiryParams, which opens contact selection. The
 * selection result (request code 4) turns the chosen contacts and circles into comma-separated ID
 * parameters. These are merged with the details and sent as one request to "/action/enquiry".
 */
package com.norrevo.csyj.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RelativeLayout;

import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.data.ApiRequest;
import com.norrevo.csyj.entity.ContactInfo;
import com.norrevo.csyj.util.ApiUrlBuilder;
import com.norrevo.csyj.util.Navigator;
import com.norrevo.csyj.view.cardetail.BaseViewFragment;
import com.norrevo.csyj.view.cardetail.CarListFragment;
import com.norrevo.csyj.view.cardetail.PublishCarAttributesFragment;
import com.example.zhihuangtongerqi.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InquiryView extends BaseActivity {
	
	private CarListFragment circleFragment;
	private BaseViewFragment contactsFragment;

	private RelativeLayout circleLayout1, circleLayout2;// 两个圈子的按钮
	private RelativeLayout tabPagerLayout;// fragment的容器布局
	private List<Fragment> fragments;

	/**
	 * Enquiry details from the form, later merged with the selected recipient IDs to build the
	 * request URL.
	 */
	private Map<String, Object> enquiryParams=new HashMap<String, Object>();

	public void setEnquiryParams(Map<String, Object> enquiryParams) {
		// Details are only taken, and selection only opened, while no recipients have been chosen
		// yet.
		if(selectedParams.size()<=0) {
			this.enquiryParams.clear();
			this.enquiryParams.putAll(enquiryParams);
			Navigator.openTransmitSelectContact(this);
		}
	}

	/**
	 * Recipient parameters "friend_ids" and "friend_group_ids" from the selection screen. The map
	 * is not cleared in this class, so entries from an earlier result remain.
	 */
	Map<String, Object> selectedParams = new HashMap<String, Object>();


	private void submitEnquiry() {
		// putAll lets recipient parameters overwrite any detail with the same key before the URL
		// is built.
		enquiryParams.putAll(selectedParams);
		ApiRequest request = new ApiRequest(1,
				ApiUrlBuilder.buildUrlWithParams("/action/enquiry", enquiryParams), null,
				new InquiryViewCallback(this,this));
		AppContext.getInstance().getRequestQueue().a(request);
	}
	
	@Override
	public void initFlags() {
		useContentWrapper = false;
	}

	@Override
	public void initViews() {
		setContentLayout(R.layout.activity_publish_car);
		createTopBar().setBackEnabled(true).setTitle("询价");
		circleLayout1 = (RelativeLayout) findViewById(R.id.circle_layout1);
		circleLayout2 = (RelativeLayout) findViewById(R.id.circle_layout2);
		tabPagerLayout = (RelativeLayout) findViewById(R.id.activity_publish_car_tab_pager);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Child 1 of each tab layout is its indicator. Both are cleared first so only the tapped
		// tab ends up highlighted.
		circleLayout1.getChildAt(1).setBackgroundColor(Color.TRANSPARENT);
		circleLayout2.getChildAt(1).setBackgroundColor(Color.TRANSPARENT);

		switch (v.getId()) {
		case R.id.circle_layout1:
			circleLayout1.getChildAt(1).setBackgroundColor(Color.parseColor("#43c2e8"));
			switchFragment(getSupportFragmentManager(),
					contactsFragment, R.id.activity_publish_car_tab_pager);
			break;

		case R.id.circle_layout2:
			circleLayout2.getChildAt(1).setBackgroundColor(Color.parseColor("#43c2e8"));
			switchFragment(getSupportFragmentManager(),
					circleFragment, R.id.activity_publish_car_tab_pager);
			break;
		}
	}

	@Override
	public void initListeners() {
		circleLayout1.setOnClickListener(this);
		circleLayout2.setOnClickListener(this);
	}

	@Override
	public void initData() {
		fragments = new ArrayList<Fragment>();

		contactsFragment = new PublishCarAttributesFragment();
		fragments.add(contactsFragment);

		circleFragment = new CarListFragment();
		fragments.add(circleFragment);

		// Simulates a tap on the first tab so the attributes fragment is shown and highlighted on
		// start.
		circleLayout1.performClick();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 4 && data != null) {
			List<ContactInfo> contactsSlected = (List<ContactInfo>) data.getExtras().get("contactselectbackkey");
			List<ContactInfo> circleSlected = (List<ContactInfo>) data.getExtras().get("circleselectbackkey");
			String friend_ids = "";
			if (circleSlected != null && circleSlected.size() > 0) {
				for (ContactInfo contact : circleSlected) {
					// Each ID gets a leading comma and the first one is cut off, so group IDs 5
					// and 7 give ",5,7" and then "5,7". The size check above keeps substring(1)
					// off an empty string.
					friend_ids += "," + contact.getFriend_group_id();
				}
				friend_ids = friend_ids.substring(1);
				selectedParams.put("friend_group_ids", friend_ids);
			}
			if (contactsSlected != null && contactsSlected.size() > 0) {
				String friendids = "";
				for (ContactInfo contact : contactsSlected) {
					friendids += "," + contact.getFriend_id();
				}
				friendids = friendids.substring(1);
				selectedParams.put("friend_ids", friendids);
			}
			
			// The request is sent only when at least one contact or circle has been chosen.
			if(selectedParams!=null&&selectedParams.size()>0) {
				submitEnquiry();	
			}
		}
	}

	@Override
	public void rightClick(View v) {
		super.rightClick(v);
		// The top bar's right action opens contact selection again without changing the stored
		// details.
		Navigator.openTransmitSelectContact(this);
	}

}
