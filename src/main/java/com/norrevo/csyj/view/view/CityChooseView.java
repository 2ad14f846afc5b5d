/*
 * Builds a city filter panel: a grid of followed hot cities sits above an expandable province
 * list, which has a letter index bar and a sliding city list. Opening the panel calls refreshData,
 * which queues a cache-backed request and a subscribed-city request, each with a callback that is
 * handed this view. bindProvinces and refreshCityList rebuild the province list and the hot grid
 * from the lists passed to them. The selection is held in the currentItem array, the selectCity
 * string and the grid's tag. getCity, getProvince, getParams and getShowTitle read that selection
 * according to deliveryState. onFinishInflate must run first, because it looks up the list,
 * sliding layer, adapters and grid that the other methods use.
 */
package com.norrevo.csyj.view.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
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

import com.norrevo.csyj.adapter.ProvinceExpandableAdapter;
import com.norrevo.csyj.adapter.SingleChoiceAdapter;
import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.util2.AppUtils;
import com.norrevo.csyj.data.ApiRequest;
import com.norrevo.csyj.entity.car.attribute.CitysEntity;
import com.norrevo.csyj.entity.car.attribute.ProvinceEntity;
import com.norrevo.csyj.entity.car.attribute.SortItem;
import com.norrevo.csyj.entity.seach.CityHot;
import com.norrevo.csyj.util.ApiUrlBuilder;
import com.norrevo.csyj.view.widget.attention.ExpandableHeaderAdapter;
import com.norrevo.csyj.view.widget.attention.FloatingGroupExpandableListView;
import com.norrevo.csyj.view.widget.common.SlidingLayer;
import com.norrevo.csyj.view.widget.filter.ExpandableTabItem;
import com.ex.widget.quickscroll.QuickScroll;
import com.example.zhihuangtongerqi.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 选择城市地区的view.
 */

public class CityChooseView extends RelativeLayout implements
		ExpandableTabItem {
	/**
	 * Default texts. selectCity starts as the region label, which means nothing is chosen yet.
	 * allHotName and followCityName are swapped for each other when grid entries are matched and
	 * when titles are built.
	 */
	private static final String ahot = "全部热门";
	private static final String country = "地区";
	private static final String follow = "关注地区";
	
	private FloatingGroupExpandableListView expandableListView;
	TextView titleText;
	ImageView indicatorView;
	/**
	 * 编辑按钮，取消按钮，自适应scrollView 确认按钮
	 */
	TextView finishEditButton;
	TextView confirmView;
	LinearLayout compileLayout;
	AutoFitScrollView hotCityScroll;
	RelativeLayout hotCityContainer;

	ViewGroup indexBar;

	private ListView cityListView;
	ProvinceExpandableAdapter provinceAdapter;
	SingleChoiceAdapter cityAdapter;
	SlidingLayer slidingLayer;

	/* 数据源 */
	List<ProvinceEntity> provinces;
	List<CityHot> hotCities;
	/**
	 * 交付状态<br>
	 * -1:全部<br>
	 * 0:省份地图集合<br>
	 * 1:省市地图集合<br>
	 */
	private int deliveryState = -1;
	/**
	 * 记录上一次选中状态，界面保留
	 */
	int[] currentItem = { -1, -1, -1 };
	/* 是否启用热门城市 */
	private boolean hotCityEnabled = true;
	/**
	 * When true, the grid leaves out the leading all-hot entry, uses the click listener and marks
	 * the entry matching selectCity. When false, it uses the select listener.
	 */
	private boolean hotCityToggle;

	SingleButtons hotCityGrid;
	/**
	 * When true, bindProvinces appends the all-regions entry, and getCity reads a city only once
	 * currentItem[2] is at least 1. When false, getCity reads one without that threshold.
	 */
	boolean allCity = true;
	private String selectCity = country;
	String allHotName = ahot;
	private String followCityName = follow;
	
	/**
	 * Clears the old buttons and pads the names to full rows of four. It sets the title count only
	 * when the list is non-null, then attaches a click or select listener according to
	 * hotCityToggle.
	 */
	void refreshCityList(List<CityHot> cityhots) {
		this.hotCityGrid.removeAllViews();

		String[] exArray = buildHotItems(cityhots, hotCityToggle);
		if (cityhots != null) {
			titleText.setText("我的关注地区（ " + cityhots.size() + " ）");
		}
		FilterSelectCallback callback = hotCityToggle ? createClickListener(cityhots)
				: createSelectListener(cityhots);

		SingleChoiceOptions options = new SingleChoiceOptions();

		hotCityGrid.applyConfig(options.setItems(exArray).setColumns(4).setListener(callback));
		hotCityGrid.buildLayout();
		// Restoration runs after applyConfig and buildLayout, so setViewSelect acts on the rebuilt
		// grid rather than on the cleared one.
		if (hotCityToggle) {
			selectHotItem(exArray);
		}
	}

	/**
	 * 根据当前选择的城市设置热门城市按钮的选中状态
	 */
	private void selectHotItem(String[] exArray) {
		int[] position;
		// When a city is chosen, its label is looked up among the grid labels. The follow-area
		// label may be stored in selectCity while the grid shows the all-hot label, so it is
		// mapped back first.
		if (!selectCity.equals(country)) {

			for (int i = 0; i < exArray.length; i++) {

				String localCity = selectCity;
				if (localCity.equals(followCityName))
					localCity = allHotName;
				String input = localCity;
				if (exArray[i].equals(input)) {
					// Converts the flat index to a row and column of the four-column grid; for
					// example, index 6 gives row 1, column 2.
					position = new int[] { i / 4, i % 4 };
					hotCityGrid.setViewSelect(position);
					return;
				}
			}
			// No label matched, so {-1, -1} clears the grid selection.
			position = new int[] { -1, -1 };
			hotCityGrid.setViewSelect(position);
			return;
		}
		// Nothing is chosen yet, so the first child of group 0 is marked selected and the grid
		// selection is cleared. This needs bindProvinces to have run, because provinceAdapter is
		// only created there.
		SortItem firstProvince = (SortItem) provinceAdapter.getChild(
				0, 0);
		provinceAdapter.setSelectedId(firstProvince.getId());
		provinceAdapter.notifyDataSetChanged();
		position = new int[] { -1, -1 };
		hotCityGrid.setViewSelect(position);
	}

	/**
	 * Turns the hot cities into button labels, putting the all-hot-spots label first when toggle
	 * is false, then pads with empty strings to a multiple of four. For example, five cities with
	 * toggle false give six labels; 6 % 4 is 2, so the pad is (6/4+1)*4-6 = 2, giving eight labels
	 * in two rows.
	 */
	private String[] buildHotItems(List<CityHot> cityhots, boolean toggle) {
		
		List<String> strlist = new ArrayList<String>();
		if (!toggle) {
			strlist.add("全部热点");

		}
		for (int i = 0; i < cityhots.size(); i++) {
			CityHot city = cityhots.get(i);
			strlist.add(city.getName());
		}
		int mod = strlist.size() % 4;
		int tmod = mod == 0 ? 0 : (strlist.size() / 4 + 1) * 4
				- strlist.size();
		for (int i = 0; i < tmod; i++) {
			strlist.add("");
		}
		String[] exArray = strlist.toArray(strlist
				.toArray(new String[strlist.size()]));
		return exArray;
	}

	/**
	 * Both listener factories pass this view along with the same list the buttons were built from.
	 */
	private FilterSelectCallback createSelectListener(final List<CityHot> city) {
		return new CityHotSelectListener(this, city);
	}

	private FilterSelectCallback createClickListener(final List<CityHot> city) {
		return new CityHotClickListener(this, city);
	}

	public CityChooseView(Context context) {
		super(context);
	}

	public CityChooseView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public CityChooseView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * 刷新地区及关注城市数据
	 */
	private void refreshData() {
		// The cache request is always queued first. When hot cities are disabled, only that
		// request is sent and the grid's visibility is left as it was.
		loadHotCityCache();
		if (hotCityEnabled) {
			if (!hotCityToggle) {
				hotCityGrid.setVisibility(View.VISIBLE);
				loadSubscribedCities();
			} else {
				hotCityGrid.setVisibility(View.VISIBLE);
				loadSubscribedCities();
			}
		}
	}

	/**
	 * Appends an all-regions entry with id and code "0" to the end of the caller's list when
	 * allCity is true, so the list passed in is changed. It then wraps the list in a header
	 * adapter, wires quick scroll, rebuilds the letter bar and expands the groups.
	 */
	final void bindProvinces(List<ProvinceEntity> provinces) {
		ProvinceEntity all = new ProvinceEntity("0","#","全部地区");
		all.setCode("0");
		if(allCity){
			provinces.add(all);
		}
		provinceAdapter = new ProvinceExpandableAdapter(getContext(), provinces);
		ExpandableHeaderAdapter expandableHeader = new ExpandableHeaderAdapter(
				provinceAdapter);
		expandableListView.setAdapter(expandableHeader);
		expandableListView.setGroupIndicator(null);

		QuickScroll quick = (QuickScroll) this.findViewById(R.id.quickscroll);
		quick.a(0, expandableListView, expandableHeader, 0);
		quick.setFixedSize(2);
		quick.a(QuickScroll.f_2, QuickScroll.e, 1, -1, 1.0F);

		// 添加悬浮字母布局
		if (null != indexBar)
			removeView(indexBar);
		indexBar = this.buildLetterLayout();
		this.addView(indexBar);
		// Every group is expanded, so each group's children show under their header.
		for (int i = 0; i < expandableHeader.getGroupCount(); i++) {
			expandableListView.expandGroup(i);
		}
		provinceAdapter
				.setOnProvinceItemClickListener(new ProvinceClickListener(this));
		// This replaces the CityTouchListener set in onFinishInflate, since a view keeps only one
		// touch listener.
		expandableListView
				.setOnTouchListener(new CityListTouchListener(this));

	}

	/**
	 * Subscribed cities are fetched with empty key and value arrays for the template, and the
	 * reply goes to CityListCallback together with this view.
	 */
	private void loadSubscribedCities() {
		String url = AppUtils.mergeTemplate(
				"/subscribe/list_subscribe_city", new String[] {}, new String[] {});
		ApiRequest request = new ApiRequest(0, url, null,
				new CityListCallback(this, getContext()));
		AppContext.getInstance().getRequestQueue().a(request);
	}

	/**
	 * user_id falls back to "0" when the stored id is null or empty, so the query always carries a
	 * user_id value.
	 */
	private void loadHotCityCache() {
		String sessionId = AppContext.getInstance().getAccessStore()
				.getUserInfo().getUser_id();
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("user_id", TextUtils.isEmpty(sessionId) ? "0" : sessionId);
		params.put("cache_type", "8");
		params.put("with_data", "1");
		String url = ApiUrlBuilder.buildQueryUrl(
				"/setting/get_cache", params);
		
		ApiRequest request = new ApiRequest(0, url, null, new CityBrandCallback(this, getContext()));
		SharedPreferences sp = AppContext.getInstance().getPreferences();
        // When the two stored version strings match, a cached reply (kept 100 days) is used; when
        // they differ, the reply is fetched again and cached.
        boolean isCache = true;

        String newTime = sp.getString("city_versions", "");
        String oldTime = sp.getString("cache_city_versions", "");
        if (newTime.equals(oldTime)) {
            isCache = false;
        }
        request.setForceUpdate(isCache);

        request.setCacheExpireTime(TimeUnit.DAYS, 100);
		AppContext.getInstance().getRequestQueue().a(request);
	}

	/**
	 * 构造字母布局
	 * 
	 * @return
	 */
	private ViewGroup buildLetterLayout() {
		// Builds a vertical column 30dp wide (60px at density 2.0), pinned to the right edge below
		// the hot-city header row and filling the height left below it.
		LinearLayout ll = new LinearLayout(getContext());
		int dp = 30;
		float density = getResources().getDisplayMetrics().density;
		RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
				(int) (dp * density), LinearLayout.LayoutParams.MATCH_PARENT);
		rlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		rlp.addRule(RelativeLayout.BELOW, R.id.acvfc_line_hotlayout);
		ll.setLayoutParams(rlp);
		ll.setOrientation(LinearLayout.VERTICAL);
		// 字母列表
		LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		llp.weight = 1;

		int height = getResources().getDisplayMetrics().heightPixels;
		ExpandableHeaderAdapter ehAdapter = new ExpandableHeaderAdapter(
				provinceAdapter);
		// The weight sum equals the group count and each letter has weight 1, so with 10 groups
		// each letter takes a tenth of the column's height.
		if (height >= 1024) {
			ll.setWeightSum(ehAdapter.getGroupCount());
		} else {
			ll.setWeightSum(ehAdapter.getGroupCount());
		}
		for (int i = 0; i < ehAdapter.getGroupCount(); i++) {
			// Each label is the group object's toString, so the letters shown follow the groups
			// the adapter exposes.
			String text = ehAdapter.getGroup(i).toString();
			TextView tv = new TextView(getContext());
			tv.setTextColor(Color.rgb(8, 124, 255));
			tv.setLayoutParams(llp);
			tv.setGravity(Gravity.CENTER_HORIZONTAL);
			tv.setText(text);
			tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					getResources().getDimension(R.dimen.remark_hot_right_indicator_text_large_size));
			ll.addView(tv);
		}
		return ll;
	}

	/**
	 * 取消订阅城市热门
	 */
	public void removeSubscribedCity(final String cityId) {
		// Sends config_type "8", the same value used as cache_type for the hot-city cache,
		// together with the city id. The reply goes to CityHotCallback.
		String url = AppUtils.mergeTemplate(
				"/subscribe/remove_config",
				new String[] { "config_type", "id" }, new String[] {"8",cityId});
		ApiRequest request = new ApiRequest(1, url, null,
				new CityHotCallback(this, getContext()));
		AppContext.getInstance().getRequestQueue().a(request);
	}

	/**
	 * 判断城市列表是否展开
	 */
	public boolean isExpanded() {
		return slidingLayer.a();
	}

	/**
	 * 绑定事件
	 */
	public void bindViews() {
		/* 获取视图集合 */
		titleText = (TextView) this.findViewById(R.id.acvfc_line_hotlayout_text);
		indicatorView = (ImageView) this.findViewById(R.id.acvfc_line_hotlayout_indicator);
		finishEditButton = (TextView) this.findViewById(R.id.acvfc_line_hotlayout_compile_cancel);
		confirmView = (TextView) this.findViewById(R.id.acvfc_line_hotlayout_compile_conform);
		compileLayout = (LinearLayout) this.findViewById(R.id.acvfc_line_hotlayout_compile);
		hotCityScroll = (AutoFitScrollView) this.findViewById(R.id.acvfc_line_hotlayout_singlebuttons);
		hotCityContainer = (RelativeLayout) this.findViewById(R.id.acvfc_line_hotlayout_compile_layout);
		
		// Posted rather than run at once, so it executes on a later pass of the UI thread's
		// message queue, after the current inflation step.
		indicatorView.post(new TouchAreaRunnable(this));
		
		/* 绑定点击事件  */
		indicatorView.setOnClickListener(new IndicatorClickListener(this));
		compileLayout.setOnClickListener(new ResetClickListener(this));
		finishEditButton.setOnClickListener(new ResetClickListener2(this));
		confirmView.setOnClickListener(new ConfirmClickListener(this));
		
		/* 绑定滑动事件 */
		expandableListView.setOnScrollListener(new ScrollListener(this));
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
		// Data is reloaded every time the panel opens. If the hot-city scroll is visible, the
		// indicator's click listener is then triggered as if it were tapped.
		refreshData();
		if (hotCityScroll != null && hotCityScroll.isShown()) {
			indicatorView.performClick();
		}
	}

	/**
	 * The grid's tag, when set, takes priority over the sliding city list. For example, with
	 * allCity true and currentItem {1, 2, 0}, no city is returned, because index 0 is below the
	 * threshold.
	 */
	public CitysEntity getCity() {
		CitysEntity city = null;
		if (currentItem[2] >= 1 || !allCity) {
			if (hotCityGrid.getTag() != null) {
				CityHot ch = (CityHot) hotCityGrid.getTag();
				city = new CitysEntity(ch.getCode(), ch.getLetter(), ch.getName());
				city.setCode(ch.getCode());// 手动赋值城市代码
			} else if (currentItem[2] != -1) {
				city = (CitysEntity) cityAdapter.getItem(currentItem[2]);
			}
		}
		return city;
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

	/**
	 * 获取交付状态<br>
	 * -1:全部<br>
	 * 0:省份地图集合<br>
	 * 1:省市地图集合<br>
	 * 
	 * @return
	 */
	public int getDeliveryState() {
		return this.deliveryState;
	}

	/**
	 * 获取交付参数集合
	 * 
	 * @return
	 */
	public HashMap<String, Object> getParams() {
		HashMap<String, Object> params = new HashMap<String, Object>();
		// States other than -1, 0 and 1 give an empty map. States 0 and 1 expect getProvince or
		// getCity to return an entity.
		if (getDeliveryState() == -1) {
			params.put("city_id", "0");
		} else if (getDeliveryState() == 0) {
			params.put("city_id", getProvince().getId());
		} else if (getDeliveryState() == 1) {
			params.put("city_id", getCity().getId());
		}
		return params;
	}

	public ProvinceEntity getProvince() {
		// currentItem[0] is the group and currentItem[1] is the child inside it; a negative child
		// index means no province.
		return currentItem[1] < 0 ? null : (ProvinceEntity) provinceAdapter
				.getChild(currentItem[0], currentItem[1]);
	}

	public String getSelectCity() {
		return selectCity;
	}

	/**
	 * 获取界面显示的标题(全国,安徽,合肥,)
	 * 
	 * @return
	 */
	public String getShowTitle() {
		String showTitle = "";
		if (getDeliveryState() == -1) {
			showTitle = country;
		} else if (getDeliveryState() == 0) {
			showTitle = getProvince().getName();

		} else if (getDeliveryState() == 1) {
			// A city named with the all-hot label is shown as the follow-area label, the reverse
			// of the mapping in selectHotItem.
			showTitle = getCity().getName().equals(allHotName) ? followCityName
					: getCity().getName();
		}
		return showTitle;
	}

	/**
	 * 返回当前选择状态<br>
	 * -1: 无选择<br>
	 * 0: 方法选中<br>
	 * 1: 区域选中<br>
	 * 2：地区选中<br>
	 */
	public int getState() {
		// Worked examples: {2, 0, -1} passes the first check because the group is above 0, and
		// returns 0. {2, 1, 3} returns 1 and {2, 1, 0} returns 2. {0, 0, -1} returns -1 at the
		// first check. {0, 3, 5} passes the first check but returns -1 at the end, because the
		// group is not above 0.
		int[] currentItem = getCurrentItem();
		if (!((currentItem[0] != -1 && currentItem[0] != 0)
				|| (currentItem[1] != -1 && currentItem[1] != 0)
				|| currentItem[2] != -1)) {
			return -1;
		}

		if (currentItem[0] > 0 && currentItem[1] > -1 && currentItem[2] == -1) {
			return 0;
		} else if (currentItem[0] > 0 && currentItem[1] > -1
				&& currentItem[2] > 0) {
			return 1;
		} else if (currentItem[0] > 0 && currentItem[1] > -1
				&& currentItem[2] == 0) {
			return 2;
		}
		return -1;
	}

	@Override
	protected void onFinishInflate() {
		// The list must be found before bindViews runs, since bindViews attaches its scroll
		// listener.
		expandableListView = (FloatingGroupExpandableListView) this
				.findViewById(android.R.id.list);

		bindViews();

		slidingLayer = (SlidingLayer) this
				.findViewById(R.id.area_filter_slidingLayer);
		cityListView = (ListView) this
				.findViewById(R.id.area_filter_city_listview);

		cityAdapter = new SingleChoiceAdapter(getContext(),
				R.drawable.choose_item_right,
				R.drawable.choose_eara_item_selector, false);
		cityListView.setAdapter(cityAdapter);
		expandableListView.setOnTouchListener(new CityTouchListener(this));

		cityAdapter.setOnItemSelectedListener(new CityTagListener(this));
		slidingLayer
				.setOnInteractListener(new CityStateListener(this));

		/* 设置滑动层宽度 */
		RelativeLayout.LayoutParams cityParams = (RelativeLayout.LayoutParams) slidingLayer
				.getLayoutParams();
		// The context is cast to Activity, so this view must be inflated with an Activity context.
		// The sliding layer takes two thirds of the display width, for example 720px on a 1080px
		// screen.
		int windowsWidth = ((Activity) getContext()).getWindowManager()
				.getDefaultDisplay().getWidth();
		cityParams.width = windowsWidth * 2 / 3;
		slidingLayer.setLayoutParams(cityParams);
		// hotCityGrid exists only after inflation finishes; buildHotItems and getCity depend on
		// it.
		hotCityGrid = (SingleButtons) this.findViewById(R.id.acvf_single_hotcity);
		hotCityGrid.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		super.onFinishInflate();
	}

	/**
	 * 
	 * @param deliveryState
	 *            -1:全部<br>
	 *            0:省份地图集合<br>
	 *            1:省市地图集合<br>
	 */
	public void setDeliveryState(int deliveryState) {
		this.deliveryState = deliveryState;
	}

	public void setHotCityToggle(boolean hotCityToggle) {
		this.hotCityToggle = hotCityToggle;
	}

	/**
	 * Sets hotCityEnabled, not hotCityToggle; refreshData checks this flag before showing the grid
	 * and loading subscribed cities.
	 */
	public void setHotCityToggle_(boolean hotCityEnabled) {
		this.hotCityEnabled = hotCityEnabled;
	}

	/**
	 * Stored as given. selectHotItem compares it with the grid labels, and the region label means
	 * nothing is chosen.
	 */
	public void setSelectCity(String selectCity) {
		this.selectCity = selectCity;
	}

	public void setmAllCity(boolean allCity) {
		this.allCity = allCity;
	}
}
