/*
 * Lets the user pick a car brand and then one of its series when publishing a car. A
 * floating-group expandable brand list sits beside a sliding layer that holds a single-choice
 * series list. Expanding the tab calls refresh, which queues a brand cache request whose callback
 * receives this view. setupBrandList fills the brand list and loadSeries fills the series layer
 * for a chosen brand id. The listeners built with this view as argument share its state:
 * currentItem holds the brand group, brand child and series position, and deliveryState records
 * how far the choice went, which getParams and getShowTitle read.
 */
package com.norrevo.csyj.view.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.norrevo.csyj.adapter.BrandExpandableAdapter;
import com.norrevo.csyj.adapter.SingleChoiceAdapter;
import com.norrevo.csyj.base.AccessStore;
import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.base.DataCache;
import com.norrevo.csyj.data.ApiRequest;
import com.norrevo.csyj.entity.car.attribute.BrandEntity;
import com.norrevo.csyj.entity.car.attribute.SeriesEntity;
import com.norrevo.csyj.util.ApiUrlBuilder;
import com.norrevo.csyj.util.SortItemComparator;
import com.norrevo.csyj.view.widget.attention.ExpandableHeaderAdapter;
import com.norrevo.csyj.view.widget.attention.FloatingGroupExpandableListView;
import com.norrevo.csyj.view.widget.common.SlidingLayer;
import com.norrevo.csyj.view.widget.filter.ExpandableTabItem;
import com.ex.widget.quickscroll.QuickScroll;
import com.example.zhihuangtongerqi.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class BrandChooseView_PublishCar extends RelativeLayout implements ExpandableTabItem {

	/**
	 * The slots are brand group, brand child within that group and series adapter position; -1
	 * means nothing is chosen in that slot, and every constructor starts all three at -1.
	 */
	int[] currentItem; // 最当前选择的参数项
	// brand状态
	private int deliveryState = -1;
	private FloatingGroupExpandableListView brandListView;
	ExpandableHeaderAdapter expandableAdapter;
	BrandExpandableAdapter brandAdapter;
	SlidingLayer seriesFilterLayer;
	// 缓存的选择项
	private DataCache appPreferences;
	List<BrandEntity> brands;
	private ListView seriesFilterListView;
	private SingleChoiceAdapter seriesAdapter;
	private SortItemComparator seriesComparator;

	/**
	 * When true, a 全部品牌 entry is appended to the brand list and a 全部车系 entry is put at series
	 * position 0, which shifts the real series to position 1 onward.
	 */
	boolean showTotal = true;// 是否显示全部品牌

	public BrandChooseView_PublishCar(Context context) {
		super(context);
		appPreferences = DataCache.getInstance(context);
		this.currentItem = new int[] { -1, -1, -1 };
	}

	public BrandChooseView_PublishCar(Context context, AttributeSet attrs) {
		super(context, attrs);
		appPreferences = DataCache.getInstance(context);
		this.currentItem = new int[] { -1, -1, -1 };
	}

	public BrandChooseView_PublishCar(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		appPreferences = DataCache.getInstance(context);
		this.currentItem = new int[] { -1, -1, -1 };
	}

	/** 加载车系 */
	void loadSeries(String brand_id) {
		// Scans the brands field, which must be set before this call, for entries whose id equals
		// brand_id; the series of every match go into this one list, so a second brand with the
		// same id adds to the first.
		List<SeriesEntity> seriesList = new ArrayList<SeriesEntity>();

		for (int i = 0; i < brands.size(); i++) {
			if (brands.get(i).getBrand_id().equals(brand_id)) {
				seriesList.addAll(brands.get(i).getSeries());
				// A brand without series ends the method before the adapter is touched, so the
				// series list keeps its previous rows.
				if (seriesList.size() == 0)
				{
					if(seriesFilterLayer.a() == true)
					{
						seriesFilterLayer.b(true);
					}
					
					return;
				}
				Collections.sort(seriesList, seriesComparator);
				if (seriesFilterLayer.a() == false) {
					seriesFilterLayer.a(true);
				}

				// 缓存车系列表
				appPreferences.setSeries(seriesList);

				// 是否显示全部车系选项
				if (showTotal) {
					// The placeholder goes in after setSeries received this same list object, and
					// the adapter gets it at position 0, which is why getSeries needs
					// currentItem[2] >= 1 when showTotal is set.
					seriesList.add(0, new SeriesEntity("0", "#", "全部车系"));
				}
				// Clearing first keeps rows from a previously chosen brand from remaining.
				seriesAdapter.clear();
				seriesAdapter.addAll(seriesList);
				seriesAdapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * Changes the caller's list when showTotal is set by appending the 全部品牌 entry at its end.
	 */
	void setupBrandList(List<BrandEntity> brands) {
		// 是否显示全部品牌选项
		if (showTotal) {
			brands.add(new BrandEntity("0", "#", "全部品牌"));
		}
		brandAdapter = new BrandExpandableAdapter(getContext(), brands);

		expandableAdapter = new ExpandableHeaderAdapter(brandAdapter);
		brandListView.setAdapter(expandableAdapter);
		brandListView.setGroupIndicator(null);
		// R.id.quickscroll must exist in this view's inflated layout, since findViewById returns
		// null otherwise.
		QuickScroll quickScroll = (QuickScroll) findViewById(R.id.quickscroll);
		quickScroll.a(3, brandListView,
				expandableAdapter,
				1);
		
		quickScroll.setFixedSize(1);
		quickScroll.a(1, 48.0F);

		// Every group is expanded so the whole brand list shows without tapping any header.
		for (int i = 0; i < expandableAdapter.getGroupCount(); i++) {
			brandListView.expandGroup(i);
		}

		brandAdapter.setSelectListener(new PublishBrandSelectListener(this));
		// A view holds one touch listener, so this replaces the PublishPopupTouchListener set in
		// onFinishInflate for all later events.
		brandListView.setOnTouchListener(new PublishTouchListener(this));
	}

	private void requestBrandCache() {
		AccessStore userClient = AccessStore
				.getInstance(getContext());

		HashMap<String, Object> params = new HashMap<String, Object>();
		// An empty or missing user id is sent as 0.
		params.put(
				"user_id",
				TextUtils.isEmpty(userClient.getUserId()) ? "0"
						: userClient.getUserId());
		params.put("cache_type", "2");
		params.put("with_data", "1");

		String url = ApiUrlBuilder.buildQueryUrl("/setting/get_cache", params);
		BrandCacheCallback cacheCallback = new BrandCacheCallback(this,
				getContext());
		ApiRequest apiRequest = new ApiRequest(0, url, null,
				cacheCallback);
		// 品牌版本与本地缓存版本相同，则不做缓存
		if (AppContext.getInstance().getPreferences().getString("brand_versions", "")
		.equals(
		AppContext.getInstance().getPreferences().getString("cache_brand_versions", ""))) {
		// Equal brand_versions and cache_brand_versions values leave forced updating off;
		// differing values turn it on.
		apiRequest.setForceUpdate(false);
		}else{
		apiRequest.setForceUpdate(true);
		}

		apiRequest.setCacheExpireTime(TimeUnit.DAYS, 100);
		AppContext.getInstance().getRequestQueue().a(apiRequest);
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void refresh() {
		requestBrandCache();
	}

	@Override
	public void collapse() {
		// Collapsing acts only on the series layer; the brand list and currentItem stay as they
		// are.
		if (seriesFilterLayer.a() == true)
			seriesFilterLayer.b(true);
	}

	@Override
	public void expand() {
		// Every opening of this tab goes through refresh, so each one queues a new brand cache
		// request.
		refresh();
	}

	public BrandEntity getBrand() {
		// Returns null if setupBrandList has not yet built the adapter, or if either brand index
		// is below zero.
		if (brandAdapter == null || currentItem[0] < 0 || currentItem[1] < 0)
			return null;
		return (BrandEntity) brandAdapter.getChild(currentItem[0],
				currentItem[1]);
	}

	public int[] getCurrentItem() {
		// The array itself is returned, so a caller writing into it changes this view's selection.
		return currentItem;
	}

	public int getDeliveryState() {
		return deliveryState;
	}

	public HashMap<String, Object> getParams() {
		HashMap<String, Object> params = new HashMap<String, Object>();
		
		// The 0 and 1 branches call getBrand and getSeries directly, so deliveryState must be set
		// only once the matching currentItem slots are filled.
		if(getDeliveryState() == -1)
		{
		  params.put("brand_id", "0");
		  params.put("series_id", "0");
		}else if(getDeliveryState() == 0)
		{
		  params.put("brand_id", getBrand().getId());
		  params.put("series_id", "0");
		}else if(getDeliveryState() == 1)
		{
		  params.put("brand_id", getBrand().getId());
		  params.put("series_id", getSeries().getId());
		}
		return params;
	}

	public SeriesEntity getSeries() {
		// With showTotal, position 0 is the 全部车系 row, so only positions from 1 give a series;
		// without it, position 0 is a real series. For example, {x,y,0} returns null with
		// showTotal and the first sorted series without.
		if (currentItem[2] >= 1 || !showTotal) {
			if (currentItem[2] != -1)
				return (SeriesEntity) seriesAdapter.getItem(currentItem[2]);
		}
		return null;
	}

	public String getShowTitle() {
		String text = "";
		if (getDeliveryState() == -1) {
			text = "品牌";
		} else if (getDeliveryState() == 0) {
			text = getBrand().getName();
		} else if (getDeliveryState() == 1) {
			text = getSeries().getName();
		}
		return text;
	}

	/**
	 * Built from currentItem, not deliveryState. A brand needs [0] > 0, so group 0 never counts.
	 * For example, {2,3,-1} gives 0, {2,3,4} gives 1, {2,3,0} gives 2 with showTotal (1 without),
	 * and {0,5,4} gives -1.
	 */
	public int getState() {
		int ret = -1;
		int[] currentItem = getCurrentItem();
		// 已选择品牌或车系
		if (!(currentItem[0] == -1 || currentItem[0] == 0)
				|| !(currentItem[1] == -1 || currentItem[1] == 0)
				|| currentItem[2] != -1) {
			if (currentItem[0] > 0 && currentItem[1] > -1 // 已选品牌
					&& currentItem[2] == -1)// 未选择车系
				ret = 0;
			else if (currentItem[0] > 0 && currentItem[1] > -1 // 已选品牌
					&& (currentItem[2] > 0 || (!showTotal && currentItem[2] == 0)))// 已选择车系
				ret = 1;
			else if (currentItem[0] > 0 && currentItem[1] > -1 // 已选品牌
					&& currentItem[2] == 0)// 已选择全部车系
				ret = 2;
		}
		return ret;
	}

	@Override
	protected void onFinishInflate() {

		// These fields are bound only after the children are inflated, and setupBrandList and
		// loadSeries depend on them.
		seriesComparator = new SortItemComparator();
		brandListView = (FloatingGroupExpandableListView) findViewById(android.R.id.list);
		seriesFilterListView = (ListView) findViewById(R.id.series_filter_listview);
		seriesFilterLayer = (SlidingLayer) findViewById(R.id.series_filter_slidingLayer);

		seriesAdapter = new SingleChoiceAdapter(getContext(),
				R.drawable.choose_item_right, R.drawable.choose_eara_item_selector, false);
		seriesFilterListView.setAdapter(seriesAdapter);
		seriesAdapter
				.setOnItemSelectedListener(new PublishSeriesPositionListener(this));

		brandListView.setOnTouchListener(new PublishPopupTouchListener(this));
		RelativeLayout.LayoutParams layoutParams = (LayoutParams) seriesFilterLayer
				.getLayoutParams();
		// The layer is two thirds of the display width, so a 1080-pixel display gives 720; the
		// cast requires this view's context to be an Activity.
		layoutParams.width = ((Activity) getContext()).getWindowManager()
				.getDefaultDisplay().getWidth() * 2 / 3;
		seriesFilterLayer.setLayoutParams(layoutParams);
		super.onFinishInflate();
	}

	public void setDeliveryState(int state) {
		this.deliveryState = state;
	}

	public void setmIsShowTotal(boolean isShowTotal) {
		this.showTotal = isShowTotal;

	}

}
