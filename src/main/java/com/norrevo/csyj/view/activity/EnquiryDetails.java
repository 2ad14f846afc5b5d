/*
 * Shows one enquiry's details. initView inflates the layout, finds the picture pager, title, info
 * list and the three rows in the bottom frame, and creates both adapters. initListener gives each
 * of those rows its own click listener. initData reads the enquiry id from the intent and requests
 * its detail with EnquiryDetailsCallback. The enquiry field and both adapters are left for the
 * listener and callback classes to use.
 */
package com.norrevo.csyj.view.activity;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrevo.csyj.adapter.PagerViewAdapter;
import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.data.ApiRequest;
import com.norrevo.csyj.entity.EntityEnquiry;
import com.norrevo.csyj.entity.Item;
import com.norrevo.csyj.util.ApiRequests;
import com.norrevo.csyj.util.ApiUrlBuilder;
import com.example.zhihuangtongerqi.R;

import java.util.HashMap;

/**
 * 询价单详情
 * 
 */
public class EnquiryDetails extends BaseActivity {

	String enquiryId;
	ViewPager picturePager;
	ListView infoListView;
	TextView titleText;
	TextView contentText;
	RelativeLayout callLayout;
	RelativeLayout chatTheme10Layout;
	RelativeLayout chatTheme8Layout;
	LinearLayout bottomFrame;
	InfoRowAdapter infoAdapter;
	PagerViewAdapter pictureAdapter;
	EntityEnquiry enquiry;

	/**
	 * Builds a URL from path and params and sends it as an ApiRequest whose ChatRoomCallback2
	 * carries message, so each caller picks its own endpoint and reply text.
	 */
	void postEnquiry(String path, HashMap<String, Object> params, String message) {
		String url = ApiUrlBuilder.buildUrlWithParams(path, params);
		ApiRequest request = new ApiRequest(1, url, null, new ChatRoomCallback2(this, this, message));
		AppContext.getInstance().getRequestQueue().a(request);
	}

	/**
	 * Packs an icon resource id with left and right text into a new Item.
	 */
	public Item createItem(int picId, String left, String right) {
		Item item = new Item();
		item.setPicId(picId);
		item.setLeft(left);
		item.setRight(right);
		return item;
	}

	@Override
	public void initView() {
		setContentLayout(R.layout.activity_enquiry_details);
		createTopBar().setTitleText("询价详情").showBack(true);
		useContentWrapper = false;
		picturePager = (ViewPager) findViewById(R.id.aed_viewpager_pic);
		titleText = (TextView) findViewById(R.id.aed_text_title);
		infoListView = (ListView) findViewById(R.id.aed_listview_infos);
		bottomFrame = (LinearLayout) findViewById(R.id.aed_frame_bottom);
		// The three rows are taken from the bottom frame by position, so they depend on the layout
		// keeping its first three children in this order; reordering them would attach the wrong
		// listeners.
		callLayout = (RelativeLayout) bottomFrame.getChildAt(0);
		chatTheme10Layout = (RelativeLayout) bottomFrame.getChildAt(1);
		chatTheme8Layout = (RelativeLayout) bottomFrame.getChildAt(2);
		infoAdapter = new InfoRowAdapter(this, this, R.layout.item_enquiry);
		pictureAdapter = new PagerViewAdapter();
	}

	@Override
	public void initListener() {
		// contentText is looked up here rather than in initView, so it stays null until
		// initListener has run.
		contentText = (TextView) findViewById(R.id.aed_text_content);
		callLayout.setOnClickListener(new EnquiryCallListener(this));
		chatTheme10Layout.setOnClickListener(new EnquiryChatTheme10Listener(this));
		chatTheme8Layout.setOnClickListener(new EnquiryChatTheme8Listener(this));
	}

	@Override
	public void initData() {
		// A missing "enquiryid" extra gives null, which is passed on to getEnquiryDetail
		// unchanged.
		enquiryId = getIntent().getStringExtra("enquiryid");
		ApiRequests.getEnquiryDetail(enquiryId, new EnquiryDetailsCallback(this, this));
	}

}
