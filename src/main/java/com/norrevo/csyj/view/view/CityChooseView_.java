/*
 * Shows an expandable province list with quick scroll beside a sliding city list, with no hot-city
 * grid or letter bar. Each constructor fetches a DataCache instance. expand calls loadProvinces,
 * which reads the cached provinces and queues a request whose handler is given this view.
 * bindProvinces builds the adapter from a province list. The selection is held in currentItem as
 * group, province child and city index, which getProvince and getCity read. onFinishInflate must
 * have run first, because it finds the list, sliding layer and city adapter.
 */
package com.norrevo.csyj.view.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.norrevo.csyj.adapter.SortExpandableAdapter;
import com.norrevo.csyj.a.choose.CategoryChooseAdapter;
import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.base.DataCache;
import com.norrevo.csyj.data.ApiRequest;
import com.norrevo.csyj.entity.car.attribute.CitysEntity;
import com.norrevo.csyj.entity.car.attribute.ProvinceEntity;
import com.norrevo.csyj.util.ApiUrlBuilder;
import com.norrevo.csyj.view.widget.attention.ExpandableHeaderAdapter;
import com.norrevo.csyj.view.widget.attention.FloatingGroupExpandableListView;
import com.norrevo.csyj.view.widget.common.SlidingLayer;
import com.norrevo.csyj.view.widget.filter.ExpandableTabItem;
import com.ex.widget.quickscroll.QuickScroll;
import com.example.zhihuangtongerqi.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CityChooseView_ extends RelativeLayout implements ExpandableTabItem {
	private FloatingGroupExpandableListView expandableListView;

	private ListView cityListView;
	SortExpandableAdapter provinceAdapter;
	CategoryChooseAdapter cityAdapter;
	SlidingLayer slidingLayer;

	/* 数据源 */
	private DataCache dataCache;
	List<ProvinceEntity> provinces;

	/**
	 * 记录上一次选中状态，界面保留
	 */
	int[] currentItem = { -1, -1, -1 };

	public CityChooseView_(Context context) {
		super(context);
		dataCache = DataCache.getInstance(context);
	}

	public CityChooseView_(Context context, AttributeSet attrs) {
		super(context, attrs);
		dataCache = DataCache.getInstance(context);
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public CityChooseView_(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		dataCache = DataCache.getInstance(context);
	}

	private void loadProvinces() {
		// provinces takes the cached list at once, and the request below is queued whatever that
		// list holds.
		provinces = dataCache.getProvinces();
		Map<String, Object> params = new HashMap<>();
		params.put("contains_all", "0");
		params.put("contains_recommend", "1");
		String url = ApiUrlBuilder.buildUrlWithParams("/subscribe/list_city_v2", params);

		ApiRequest request = new ApiRequest(0, url, null, new ProvinceResponseHandler(this, getContext()));
		AppContext.getInstance().getRequestQueue().a(request);
	}

	/**
	 * The all-provinces entry with id "0" is appended on every call to the list passed in. The
	 * method then builds the adapter and quick scroll and expands each group.
	 */
	final void bindProvinces(List<ProvinceEntity> provinces) {
		/* 添加一个全部省份 */
		provinces.add(new ProvinceEntity("0", "#", "全部省份"));
		provinceAdapter = new SortExpandableAdapter<>(getContext(), (List) provinces);
		ExpandableHeaderAdapter expandableHeader = new ExpandableHeaderAdapter(provinceAdapter);
		expandableListView.setAdapter(expandableHeader);
		expandableListView.setGroupIndicator(null);

		QuickScroll quick = (QuickScroll) this.findViewById(R.id.quickscroll);
		quick.a(3, expandableListView,
				expandableHeader, 1);
		quick.setFixedSize(1);
		quick.a(1, 48.0F);
		for (int i = 0; i < expandableHeader.getGroupCount(); i++) {
			expandableListView.expandGroup(i);
		}
		provinceAdapter
				.setOnSortItemClickListener(new ProvinceSelectListener(this));
		// Replaces the ChooseViewTouchListener set in onFinishInflate, since a view keeps only one
		// touch listener.
		expandableListView
				.setOnTouchListener(new ChooseViewDismissTouchListener(this));

	}

	@Override
	public void collapse() {
		// 收起区域条目
		if (slidingLayer.a()) {
			slidingLayer.b(true);
		}
	}

	@Override
	public void expand() {
		loadProvinces();
	}

	/**
	 * Indexes 0 and -1 both give null, and only positions from 1 upward are read from the city
	 * adapter. For example, currentItem[2] = 3 returns the adapter's fourth item.
	 */
	public CitysEntity getCity() {
		return currentItem[2] < 1 ? null : (CitysEntity) cityAdapter
				.getItem(currentItem[2]);
	}

	/**
	 * 获取当前item<br>
	 * int[方法选中的组,区域选中的项,地区选中的项]
	 * 
	 * @return
	 */
	public int[] getCurrentItem() {
		return this.currentItem;
	}

	public ProvinceEntity getProvince() {
		// Reads the group from currentItem[0] and the child from currentItem[1]; a negative child
		// index gives null.
		return currentItem[1] < 0 ? null : (ProvinceEntity) provinceAdapter
				.getChild(currentItem[0], currentItem[1]);
	}

	@Override
	protected void onFinishInflate() {
		expandableListView = (FloatingGroupExpandableListView) this
				.findViewById(android.R.id.list);
		slidingLayer = (SlidingLayer) this
				.findViewById(R.id.area_filter_slidingLayer);
		cityListView = (ListView) this
				.findViewById(R.id.area_filter_city_listview);

		cityAdapter = new CategoryChooseAdapter(getContext(),
				R.drawable.choose_item_right,
				R.drawable.choose_eara_item_selector, false);
		cityListView.setAdapter(cityAdapter);
		expandableListView.setOnTouchListener(new ChooseViewTouchListener(this));

		cityAdapter.setOnItemSelectedListener(new ColumnSelectListener(this));
		slidingLayer.setOnInteractListener(new ProvincePanelCallback(this));

		/* 设置滑动层宽度 */
		RelativeLayout.LayoutParams cityParams = (RelativeLayout.LayoutParams) slidingLayer
				.getLayoutParams();
		// Requires an Activity context, because of this cast. The sliding layer gets two thirds of
		// the display width, so a 900px display gives 600px.
		int windowsWidth = ((Activity) getContext()).getWindowManager()
				.getDefaultDisplay().getWidth();
		cityParams.width = windowsWidth * 2 / 3;
		slidingLayer.setLayoutParams(cityParams);
		super.onFinishInflate();
	}

}
