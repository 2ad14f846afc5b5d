/*
 * Builds a car filter panel where the user picks a brand from a grouped, expandable list with a
 * right-hand index column, then a series from a sliding side layer. It also shows a four-column
 * grid of followed series. onFinishInflate finds the child views and wires listeners, and it must
 * run before initBrandList, loadSeriesByBrand or showSeries, which use those views. Selection
 * lives in currentItem, in deliveryState and in the grid's tag. getBrand, getSeries, getParams and
 * getShowTitle read these to report the choice. refresh queues network requests through the app
 * request queue, and each response handler is given this view.
 */
package com.norrevo.csyj.view.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrevo.csyj.adapter.BrandExpandableAdapter;
import com.norrevo.csyj.adapter.SingleChoiceAdapter;
import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.base.DataCache;
import com.norrevo.csyj.data.ApiRequest;
import com.norrevo.csyj.entity.car.attribute.BrandEntity;
import com.norrevo.csyj.entity.car.attribute.SeriesEntity;
import com.norrevo.csyj.util.ApiUrlBuilder;
import com.norrevo.csyj.util.SortItemComparator;
import com.norrevo.csyj.util2.AppUtils;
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

public class BrandChooseView extends RelativeLayout implements ExpandableTabItem {

	ExpandableHeaderAdapter adapter;
	private FloatingGroupExpandableListView expandableList;
	private SortItemComparator seriesComparator;
	BrandExpandableAdapter brandAdapter;
	/**
	 * store brand list
	 */
	List<BrandEntity> brands;
	/**
	 * store series list
	 */
	List<SeriesEntity> seriesList;
	/**
	 * Defaults to true. It decides whether the grid labels skip the leading "全部热点" entry and
	 * whether grid clicks go to the delete or the select listener. refresh requests the series
	 * list only while it is true.
	 */
	private boolean hotCityToggle = true;
	private ListView seriesListView;
	private SingleChoiceAdapter seriesAdapter;
	private DataCache dataCache;
	/**
	 * -1 means nothing is chosen. With 0, getParams and getShowTitle read the brand; with 1 they
	 * also read the series. Only setDeliveryState changes it.
	 */
	private int deliveryState = -1;

	AutoFitScrollView hotScrollView;
	String selectBrand = "品牌";
	String allHotLabel = "全部热门";
	private String followedLabel = "关注品牌";
	/**
	 * 是否显示全部（各种厂商）
	 */
	boolean showTotal = true;

	TextView subscribedTitleView;
	TextView compileCancelView;
	TextView compileConfirmView;
	LinearLayout compileLayout;

	SlidingLayer seriesFilterLayer;
	ViewGroup indexLayout;
	RelativeLayout compileContainer;

	/**
	 * [0]:品牌分组，[1]:分组内品牌，[2]:车系
	 */
	int[] currentItem = new int[] { -1, -1, -1 };
	ImageView indicatorView;
	SingleButtons hotCityButtons;

	public BrandChooseView(Context context) {
		super(context);
		dataCache = DataCache.getInstance(context);
	}

	public BrandChooseView(Context context, AttributeSet attrs) {
		super(context, attrs);
		dataCache = DataCache.getInstance(context);
	}

	public BrandChooseView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		dataCache = DataCache.getInstance(context);
	}

	/**
	 * Appends the catch-all brand to the caller's own list when showTotal is set. It builds the
	 * adapter chain and replaces the index column. It then expands every group, so all brands show
	 * without tapping a header. expandableList must already be assigned by onFinishInflate.
	 */
	void initBrandList(List<BrandEntity> b) {
		if (showTotal) {
			b.add(new BrandEntity("0", "@", "全部品牌"));
		}
		brandAdapter = new BrandExpandableAdapter(getContext(), b);
		adapter = new ExpandableHeaderAdapter(brandAdapter);
		expandableList.setAdapter(adapter);
		expandableList.setGroupIndicator(null);
		QuickScroll scroll = (QuickScroll) findViewById(R.id.quickscroll);
		scroll.a(0, expandableList, adapter,
				0);
		scroll.setFixedSize(2);
		scroll.a(QuickScroll.f_2, QuickScroll.e, 1, -1, 1f);
		// Drops the previous index column so that repeated calls leave only one column.
		if (indexLayout != null) {
			removeView(indexLayout);
		}
		indexLayout = buildIndicatorLayout();
		addView(indexLayout);
		for (int i = 0; i < adapter.getGroupCount(); i++) {
			expandableList.expandGroup(i);
		}
		brandAdapter.setSelectListener(new BrandChooseViewListener(this));
		// A view keeps only one OnTouchListener, so this replaces the listener set in
		// onFinishInflate.
		expandableList.setOnTouchListener(new BrandTouchHideListener(this));
	}

	/**
	 * Maps selectBrand to a grid cell: the followed label is matched as allHotLabel, and the index
	 * becomes {row, column} for four columns. For example, index 6 gives {1, 2}. The default "品牌",
	 * or no match, clears the selection with {-1, -1}.
	 */
	private void selectSeriesButton(String[] cities) {
		if (!selectBrand.equals("品牌")) {
			for (int i = 0; i < cities.length; i++) {
				String target = selectBrand.equals(followedLabel) ? allHotLabel
						: selectBrand;
				if (cities[i].equals(target)) {
					int[] pos = { i / 4, i % 4 };
					hotCityButtons.setViewSelect(pos);
					return;
				}
			}
			hotCityButtons.setViewSelect(new int[] { -1, -1 });
		} else {
			hotCityButtons.setViewSelect(new int[] { -1, -1 });
		}
	}

	/**
	 * Pads the labels to a multiple of four so the grid rows are full. For example, 5 series with
	 * ishotcity false give 6 labels, so abs = (6/4+1)*4-6 = 2 and the result has 8 entries. An
	 * exact multiple adds nothing.
	 */
	private String[] buildSeriesLabels(List<SeriesEntity> series,
			boolean ishotcity) {
		List<String> cities = new ArrayList<String>();
		if (!ishotcity) {
			cities.add("全部热点");
		}
		for (int i = 0; i < series.size(); i++) {
			cities.add(series.get(i).getName());
		}
		int abs = 0;
		if (cities.size() % 4 != 0) {
			abs = (cities.size() / 4 + 1) * 4 - cities.size();
		}
		for (int i = 0; i < abs; i++) {
			cities.add("");
		}
		String[] city = cities.toArray(cities.toArray(new String[cities.size()]));
		return city;
	}

	/**
	 * Reads the brands field, so that field must be set before the call. A matching brand with no
	 * series closes the side layer and returns without touching the adapter.
	 */
	void loadSeriesByBrand(String brand) {
		List<SeriesEntity> series = new ArrayList<SeriesEntity>();
		for (int i = 0; i < brands.size(); i++) {
			if (brands.get(i).getBrand_id().equals(brand)) {
				series.addAll(brands.get(i).getSeries());
				if (series.size() == 0) {
					if (seriesFilterLayer.isOpened()) {
						seriesFilterLayer.closeLayer(true);
					}
					return;
				}
				// Sorts before the cache receives the list, and before the catch-all entry is put
				// at index 0, so that entry stays first.
				Collections.sort(series, seriesComparator);
				if (!seriesFilterLayer.isOpened()) {
					seriesFilterLayer.openLayer(true);
				}
				dataCache.setSeries(series);
				if (showTotal) {
					series.add(0, new SeriesEntity("0", "#", "全部车系"));
				}
				seriesAdapter.clear();
				seriesAdapter.addAll(series);
				seriesAdapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * Rebuilds the grid from scratch. The title count is the raw series size, before any padding
	 * or "全部热点" entry is added. The selection is cleared, then restored from selectBrand only in
	 * toggle mode.
	 */
	void showSeries(List<SeriesEntity> series) {
		hotCityButtons.removeAllViews();
		String[] cities = buildSeriesLabels(series, hotCityToggle);
		if (series != null) {
			subscribedTitleView.setText("我的关注车系（ " + series.size() + " ）");
		}
		hotCityButtons.applyConfig(new SingleChoiceOptions().setItems(cities)
				.setColumns(4).setListener(hotCityToggle ? createSubCancel(series)
						: createSubSelect(series)));
		hotCityButtons.buildLayout();
		hotCityButtons.setViewSelect(new int[] { -1, -1 });
		if (hotCityToggle) {
			selectSeriesButton(cities);
		}
	}

	private FilterSelectCallback createSubCancel(final List<SeriesEntity> series) {
		return new SeriesDeleteClickListener(this, series);
	}

	private FilterSelectCallback createSubSelect(final List<SeriesEntity> series) {
		return new SeriesSelectClickListener(this, series);
	}

	/**
	 * Makes a column 30 dp wide, for example 60 px at density 2, aligned right and placed below
	 * the hot layout header. Each group label gets weight 1, and the weight sum equals the group
	 * count, so the labels split the height evenly.
	 */
	private ViewGroup buildIndicatorLayout() {
		LinearLayout layout = new LinearLayout(getContext());
		LayoutParams params = new RelativeLayout.LayoutParams(
				(int) (30 * getResources().getDisplayMetrics().density),
				LayoutParams.FILL_PARENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		params.addRule(RelativeLayout.BELOW, R.id.acvfc_line_hotlayout);
		layout.setLayoutParams(params);
		layout.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		lparams.weight = 1;
		if (getResources().getDisplayMetrics().heightPixels >= 1024) {
			layout.setWeightSum(adapter.getGroupCount());
		} else {
			layout.setWeightSum(adapter.getGroupCount());
		}
		for (int i = 0; i < adapter.getGroupCount(); i++) {
			String s = adapter.getGroup(i).toString();
			TextView textView = new TextView(getContext());
			textView.setTextColor(Color.rgb(0x08, 0x7c, 0xff));
			textView.setLayoutParams(lparams);
			textView.setGravity(Gravity.CENTER_HORIZONTAL);
			textView.setText(s);
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
					.getDimension(R.dimen.remark_hot_right_indicator_text_large_size));
			layout.addView(textView);
		}
		return layout;
	}

	/**
	 * Requests the series list with brand_id, contains_all and contains_recommend all set to "0".
	 * SeriesResponseHandler receives the reply.
	 */
	private void requestSeriesList() {
		String url = AppUtils.mergeTemplate("/subscribe/list_series_v2",
				new String[] { "brand_id", "contains_all", "contains_recommend" }, new String[] {
						"0", "0", "0" });
		ApiRequest request = new ApiRequest(0, url, null,
				new SeriesResponseHandler(this, getContext()));
		AppContext.getInstance().getRequestQueue().a(request);
	}

	/**
	 * Picks the small text size only when the auto-fit height is under half of
	 * AutoFitScrollView.maxHeight and the index holds at most 8 labels. For example, with a max of
	 * 400, a height of 150 and 6 groups, it uses the small size; any other case uses the smaller
	 * one.
	 */
	final void updateHotTextSize() {
		if (indexLayout != null) {
			for (int i = 0; i < indexLayout.getChildCount(); i++) {
				if (indexLayout.getChildAt(i) instanceof TextView) {
					if (hotScrollView.autoFitHeight < AutoFitScrollView.maxHeight / 2
							&& indexLayout.getChildCount() <= 8) {
						((TextView) indexLayout.getChildAt(i)).setTextSize(
								TypedValue.COMPLEX_UNIT_PX, getResources()
										.getDimension(R.dimen.remark_hot_right_indicator_text_small_size));
					} else {
						((TextView) indexLayout.getChildAt(i)).setTextSize(
								TypedValue.COMPLEX_UNIT_PX, getResources()
										.getDimension(R.dimen.remark_hot_right_indicator_text_small_small_size));
					}
				}
			}
		}
	}

	/**
	 * 用于请求缓存更新
	 */
	private void requestCacheSync() {
		// An empty user id, as with no signed-in user, is sent as "0".
		String userId = AppContext.getInstance()
				.getAccessStore().getCurrentUser().getUser_id();
		HashMap<String, Object> query = new HashMap<String, Object>();
		query.put("user_id",
				TextUtils.isEmpty(userId) ? "0" : userId);
		query.put("cache_type", "2");
		query.put("with_data", "1");
		String url = ApiUrlBuilder.buildQueryUrl("/setting/get_cache", query);
		ApiRequest request = new ApiRequest(0, url, null,
				new BrandCacheCallback2(this, getContext()));

		// Matching version strings use the cached reply (kept 100 days); differing ones fetch it again.
		if (AppContext.getInstance().getPreferences().getString("brand_versions", "").equals(
				AppContext.getInstance().getPreferences().getString("cache_brand_versions", ""))) {
			request.setForceUpdate(false);
		} else {
			request.setForceUpdate(true);
		}
		request.setCacheExpireTime(TimeUnit.DAYS, 100);
		AppContext.getInstance().getRequestQueue().a(request);
	}

	/**
	 * Sets a scroll listener on expandableList, so onFinishInflate must assign that list before
	 * calling this.
	 */
	public void bindViews() {
		hotCityButtons = (SingleButtons) findViewById(R.id.acvf_single_hotcity);
		hotCityButtons.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		subscribedTitleView = (TextView) findViewById(R.id.acvfc_line_hotlayout_text);
		indicatorView = (ImageView) findViewById(R.id.acvfc_line_hotlayout_indicator);
		compileCancelView = (TextView) findViewById(R.id.acvfc_line_hotlayout_compile_cancel);
		compileConfirmView = (TextView) findViewById(R.id.acvfc_line_hotlayout_compile_conform);
		compileLayout = (LinearLayout) findViewById(R.id.acvfc_line_hotlayout_compile);
		hotScrollView = (AutoFitScrollView) findViewById(R.id.acvfc_line_hotlayout_singlebuttons);
		compileContainer = (RelativeLayout) findViewById(R.id.acvfc_line_hotlayout_compile_layout);
		
		// Posting defers the runnable to the view's message queue, after the current inflation
		// pass.
		indicatorView.post(new TouchDelegateRunnable(this));
		indicatorView
				.setOnClickListener(new RemarkToggleClickListener(this));
		compileLayout
				.setOnClickListener(new ShowBrandListClickListener(this));
		compileCancelView
				.setOnClickListener(new HideBrandListClickListener(this));
		compileConfirmView
				.setOnClickListener(new DeleteConfirmClickListener(this));
		expandableList.setOnScrollListener(new BrandScrollListener(this));
	}

	/**
	 * Removes one followed series: config_type "2" marks the series kind, and seriesId is the id.
	 * BrandSeriesLoader handles the reply.
	 */
	public void removeSubscription(final String seriesId) {
		String url = AppUtils
				.mergeTemplate(
						"/subscribe/remove_config",
						new String[] { "config_type",
								"id" }, new String[] {
								"2", seriesId });
		ApiRequest request = new ApiRequest(1, url, null,
				new BrandSeriesLoader(this, getContext()));
		AppContext.getInstance().getRequestQueue().a(request);
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void refresh() {
		requestCacheSync();
		if (hotCityToggle) {
			requestSeriesList();
		}
	}

	@Override
	public void collapse() {
		if (seriesFilterLayer.isOpened()) {
			seriesFilterLayer.closeLayer(true);
		}
	}

	public boolean isFilterShowing() {
		return seriesFilterLayer.isOpened();
	}

	@Override
	public void expand() {
		if (hotScrollView.isShown()) {
			indicatorView.performClick();
		}
		refresh();
	}

	/**
	 * A SeriesEntity in the grid tag takes priority and yields a brand holding only its brand id.
	 * Otherwise the adapter child at currentItem[0] and [1] is used. It returns null when there is
	 * no adapter or either index is negative.
	 */
	public BrandEntity getBrand() {
		BrandEntity brand = null;
		if (hotCityButtons.getTag() != null) {
			SeriesEntity seriesEntity = (SeriesEntity) hotCityButtons
					.getTag();
			brand = new BrandEntity(seriesEntity.getBrand_id(), "", "");
		} else {
			brand = brandAdapter == null ? null : currentItem[0] < 0
					|| currentItem[1] < 0 ? null : (BrandEntity) brandAdapter
					.getChild(currentItem[0], currentItem[1]);
		}
		return brand;
	}

	public int[] getCurrentItem() {
		return currentItem;
	}

	public int getDeliveryState() {
		return deliveryState;
	}

	/**
	 * A state other than -1, 0 or 1 returns an empty map. For states 0 and 1, getBrand, and for
	 * state 1 also getSeries, must return non-null, or getId throws.
	 */
	public HashMap<String, Object> getParams() {
		HashMap<String, Object> params = new HashMap<String, Object>();
		if (getDeliveryState() == -1) {
			params.put("brand_id", "0");
			params.put("series_id", "0");
		} else if (getDeliveryState() == 0) {
			BrandEntity brand = getBrand();
			params.put("brand_id", brand.getId());
			params.put("series_id", "0");
		} else if (getDeliveryState() == 1) {
			BrandEntity brand = getBrand();
			params.put("brand_id", brand.getId());
			SeriesEntity series = getSeries();
			params.put("series_id", series.getId());
		}
		return params;
	}

	/**
	 * With showTotal set, indices 0 (the catch-all row) and -1 both give null. Otherwise the grid
	 * tag takes priority over the adapter row.
	 */
	public SeriesEntity getSeries() {
		SeriesEntity series = null;
		if (currentItem[2] < 1 && showTotal) {
			series = null;
		} else {
			if (hotCityButtons.getTag() != null) {
				series = (SeriesEntity) hotCityButtons
						.getTag();
			} else {
				series = currentItem[2] == -1 ? null : (SeriesEntity) seriesAdapter
						.getItem(currentItem[2]);
			}
		}
		return series;
	}

	/**
	 * A series named allHotLabel is shown as followedLabel. States 0 and 1 need a non-null brand
	 * or series.
	 */
	public String getShowTitle() {
		String brand = "";
		if (getDeliveryState() == -1) {
			brand = "品牌";
		} else if (getDeliveryState() == 0) {
			BrandEntity b = getBrand();
			brand = b.getName();
		} else if (getDeliveryState() == 1) {
			SeriesEntity s = getSeries();
			brand = s.getName().equals(allHotLabel) ? followedLabel : s
					.getName();
		}
		return brand;
	}

	/**
	 * Worked cases: {2,1,-1} gives 0, {2,1,4} gives 1 and {2,1,0} gives 2. {0,0,-1} fails the
	 * outer test and gives -1, and {0,3,5} passes it but no branch matches, so it gives -1.
	 */
	public int getState() {
		int[] items = getCurrentItem();
		int sel = -1;
		if (!(items[0] == -1 || items[0] == 0) || !(items[1] == -1 || items[1] == 0) || !(items[2] == -1)) {
			if (items[0] > 0 && items[1] > -1 && items[2] == -1) {
				sel = 0;
			} else if (items[0] > 0 && items[1] > -1 && items[2] > 0) {
				sel = 1;
			} else if (items[0] > 0 && items[1] > -1 && items[2] == 0) {
				sel = 2;
			}
		}
		return sel;
	}

	@Override
	protected void onFinishInflate() {
		seriesComparator = new SortItemComparator();
		expandableList = (FloatingGroupExpandableListView) findViewById(android.R.id.list);
		bindViews();
		seriesListView = (ListView) findViewById(R.id.series_filter_listview);
		seriesFilterLayer = (SlidingLayer) findViewById(R.id.series_filter_slidingLayer);
		seriesAdapter = new SingleChoiceAdapter(
				getContext(), R.drawable.choose_item_right,
				R.drawable.choose_eara_item_selector, false);
		seriesListView.setAdapter(seriesAdapter);
		seriesAdapter.setOnItemSelectedListener(new SeriesPositionListener(this));
		// Temporary: initBrandList later installs a different touch listener.
		expandableList.setOnTouchListener(new BrandTouchDismissListener(this));
		RelativeLayout.LayoutParams params = (LayoutParams) seriesFilterLayer
				.getLayoutParams();
		params.width = ((Activity) getContext()).getWindowManager()
				.getDefaultDisplay().getWidth() * 2 / 3;
		seriesFilterLayer.setLayoutParams(params);
		super.onFinishInflate();
	}

	public void setDeliveryState(int deliveryState) {
		this.deliveryState = deliveryState;
	}

	/**
	 * Takes effect at the next showSeries or refresh.
	 */
	public void setHotCityToggle(boolean hotCityToggle) {
		this.hotCityToggle = hotCityToggle;
	}

	public void setSelectBrand(String mSelectBrand) {
		this.selectBrand = mSelectBrand;
	}

	/**
	 * Read by initBrandList, loadSeriesByBrand and getSeries, so set it before those run.
	 */
	public void setmIsShowTotal(boolean mIsShowTotal) {
		this.showTotal = mIsShowTotal;
	}

}
