/*
 * A variant of the brand filter panel: requestBrands loads brands with their series, and the reply
 * goes to BrandListCallback. initBrandList always adds a catch-all brand and resets brand_id in
 * the params map to "0". Picking a brand fills a side layer with its series, led by a "全部车系"
 * entry. onFinishInflate must run first, because it finds the lists and layers and sizes the
 * series and models layers to two thirds and one third of the display width. getBrand and
 * getSeries read currentItem, as in the other panel.
 */
package com.norrevo.csyj.view.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.norrevo.csyj.adapter.SortExpandableAdapter;
import com.norrevo.csyj.a.choose.CategoryChooseAdapter;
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
import java.util.HashMap;
import java.util.List;

public class BrandChooseView_ extends RelativeLayout implements ExpandableTabItem{

	ExpandableHeaderAdapter adapter;
	private FloatingGroupExpandableListView expandableList;
	private SortItemComparator seriesComparator;
	SortExpandableAdapter brandAdapter;
	/**store brand list*/
	List<BrandEntity> brands;
	private ListView seriesListView;
	CategoryChooseAdapter seriesAdapter;
	private DataCache dataCache;

	int[] currentItem = new int[]{-1,-1,-1};
	SlidingLayer modelsFilterLayer,seriesFilterLayer;
	private ListView modelsListView;
	HashMap<String, Object> params = new HashMap<String,Object>();

	public BrandChooseView_(Context context) {
		super(context);
		dataCache = DataCache.getInstance(context);
	}

	public BrandChooseView_(Context context, AttributeSet attrs) {
		super(context, attrs);
		dataCache = DataCache.getInstance(context);
	}

	public BrandChooseView_(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		dataCache = DataCache.getInstance(context);
	}

	/**
	 * Writes the flag onto every series of every brand. Brands with a null series list are
	 * skipped, and a null brands field makes this a no-op.
	 */
	void setSeriesSubscribed(String is_subscibed){
		if(brands != null){
			for(BrandEntity brand : brands){
				if(brand.getSeries()==null){
					continue;
				}
				for(SeriesEntity series : brand.getSeries()){
					series.setIs_subscribed(is_subscibed);
				}
			}
		}
	}
	
	/**
	 * Unlike the other panel, it adds the catch-all brand regardless of any flag. The raw List
	 * cast lets the brand list feed the generic adapter.
	 */
	void initBrandList(List<BrandEntity> b) {
		params.put("brand_id", "0");
		b.add(new BrandEntity("0", "#", "全部品牌"));
		brandAdapter = new SortExpandableAdapter<BrandEntity>(getContext(), (List) b);
		adapter = new ExpandableHeaderAdapter(brandAdapter);
		expandableList.setAdapter(adapter);
		expandableList.setGroupIndicator(null);
		QuickScroll scroll = (QuickScroll) findViewById(R.id.quickscroll);
		scroll.a(3, expandableList, adapter,
				1);
		scroll.setFixedSize(1);
		scroll.a(1, 48f);
		for (int i = 0; i < adapter.getGroupCount(); i++) {
			expandableList.expandGroup(i);
		}
		brandAdapter.setOnSortItemClickListener(new BrandSelectListener(this));
		expandableList.setOnTouchListener(new PopupTouchListener(this));
	}

	/**
	 * Copies the input first, so adding the catch-all entry leaves the caller's list unchanged.
	 * The catch-all takes its brand id from the first series and is marked unsubscribed ("0").
	 */
	final void showSeries(List<SeriesEntity> series) {
		List<SeriesEntity> cities = new ArrayList<SeriesEntity>();
		cities.addAll(series);
		if (cities.size() == 0) {
			Toast.makeText(getContext(), "该品牌无车系", Toast.LENGTH_SHORT).show();
			if (seriesFilterLayer.isOpened()) {
				seriesFilterLayer.closeLayer(true);
			}
			return;
		}
		if (!seriesFilterLayer.isOpened()) {
			seriesFilterLayer.openLayer(true);
		}
		SeriesEntity  series_total = new SeriesEntity("0","#",  "全部车系");
		series_total.setBrand_id(series.get(0).getBrand_id());
		series_total.setIs_subscribed("0");
		cities.add(0, series_total);
		seriesAdapter.clear();
		seriesAdapter.addAll(cities);
		seriesAdapter.notifyDataSetChanged();
	}
	@TargetApi(11)
	public void requestBrands(){
		// Appends flags asking for recommended brands and their series, but not the combined
		// entry.
		String url = ApiUrlBuilder.buildUrl("/subscribe/list_brand_v2")+"&contains_recommend=1&contains_all=0&contains_series=1";
		ApiRequest request = new ApiRequest(0, url, null, new BrandListCallback(this, getContext()));
		AppContext.getInstance().getRequestQueue().a(request);
	}
	@Override
	public void collapse() {
		if (seriesFilterLayer.isOpened()) {
			seriesFilterLayer.closeLayer(true);
		}
	}
  
	@Override
	public void expand() {
		if (seriesFilterLayer.isOpened()) {
			seriesFilterLayer.closeLayer(true);
		}
		requestBrands();
	}
	
	public BrandEntity getBrand() {
		// Returns null when there is no adapter or when either the group or child index is
		// negative.
		return brandAdapter == null ? null : currentItem[0] < 0 || currentItem[1] < 0 ? null : (BrandEntity) brandAdapter.getChild(currentItem[0],currentItem[1]);
	}
	public int[] getCurrentItem() {
		return currentItem;
	}
	public Object getParam() {
		return getParamMap();
	}
	public HashMap<String, Object> getParamMap() {
		return params;
	}
	public SeriesEntity getSeries() {
		SeriesEntity series = null;
		// Index 0 is the catch-all row, so it gives null, as -1 does.
		series = currentItem[2] < 1 ? null :(SeriesEntity) seriesAdapter.getItem(currentItem[2]);
		return series;
	}
	
	@Override
	protected void onFinishInflate() {
		seriesComparator = new SortItemComparator();
		expandableList = (FloatingGroupExpandableListView) findViewById(android.R.id.list);
		seriesListView = (ListView) findViewById(R.id.series_filter_listview);
		modelsListView = (ListView) findViewById(R.id.models_filter_listview);
		seriesFilterLayer = (SlidingLayer) findViewById(R.id.series_filter_slidingLayer);
		modelsFilterLayer = (SlidingLayer) findViewById(R.id.models_filter_slidingLayer);
		seriesAdapter = new CategoryChooseAdapter(
				getContext(), R.drawable.choose_item_right,
				R.drawable.choose_eara_item_selector, false);
		seriesListView.setAdapter(seriesAdapter);
		seriesAdapter.setOnItemSelectedListener(new SubscribeItemClickListener(this));
		expandableList.setOnTouchListener(new DualPopupTouchListener(this));
		seriesListView.setOnTouchListener(new SecondPopupTouchListener(this));
		RelativeLayout.LayoutParams params = (LayoutParams) seriesFilterLayer
				.getLayoutParams();
		params.width = ((Activity) getContext()).getWindowManager()
				.getDefaultDisplay().getWidth() * 2 / 3;
		seriesFilterLayer.setLayoutParams(params);
		RelativeLayout.LayoutParams p = (LayoutParams) modelsFilterLayer.getLayoutParams();
		// For example, a 900 px display gives 600 px for the series layer and 300 px for the
		// models layer.
		p.width = ((Activity) getContext()).getWindowManager().getDefaultDisplay().getWidth() * 1 / 3;
		modelsFilterLayer.setLayoutParams(p);
		super.onFinishInflate();
	}
	
	
}
