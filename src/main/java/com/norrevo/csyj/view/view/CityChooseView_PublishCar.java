/*
 * Shows a region picker for publishing a car, made of three parts: an expandable list of provinces
 * with floating group headers, a sliding panel listing cities, and a four-column grid of hot-city
 * buttons. Expanding the tab first requests a cache setting and then the hot cities; the response
 * handler passes the result to showHotCityList, which rebuilds the grid. The selection is kept in
 * currentIndex and deliveryState. getState derives a code from currentIndex, while getParams and
 * getShowTitle read deliveryState to take the province, the city row or the hot-city button tag.
 * onFinishInflate must run before expand or setupProvinceList, because it finds the views and
 * creates the city adapter they use.
 */
package com.norrevo.csyj.view.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.norrevo.csyj.adapter.ProvinceExpandableAdapter;
import com.norrevo.csyj.adapter.SingleChoiceAdapter;
import com.norrevo.csyj.base.AccessStore;
import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.data.ApiRequest;
import com.norrevo.csyj.entity.car.attribute.CitysEntity;
import com.norrevo.csyj.entity.car.attribute.ProvinceEntity;
import com.norrevo.csyj.entity.car.attribute.SortItem;
import com.norrevo.csyj.entity.seach.CityHot;
import com.norrevo.csyj.util.ApiUrlBuilder;
import com.norrevo.csyj.util2.AppUtils;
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

public class CityChooseView_PublishCar extends RelativeLayout implements ExpandableTabItem {
    private FloatingGroupExpandableListView groupList;
    private ListView cityListView;
    ProvinceExpandableAdapter provinceAdapter;
    SingleChoiceAdapter cityAdapter;
    SlidingLayer slidingLayer;
    List<ProvinceEntity> provinces;
    /**
     * When true, the grid has no leading "全部热点" cell, uses the multi listener, and re-highlights
     * selectedCity after each rebuild.
     */
    private boolean hotCityToggle;
    /**
     * When false, showHotCities still sends the cache request but leaves the grid alone and
     * requests no hot cities.
     */
    private boolean hotCityVisible = true;
    SingleButtons hotCityButtons;
    /**
     * Read by getParams and getShowTitle: -1 means no region, 0 means a province, 1 means a city;
     * any other value gives an empty map and an empty title.
     */
    private int deliveryState = -1;
    /**
     * When true, the "全国地区" entry is appended to the province list. getCity then requires a city
     * row of at least 1; when false, any row is accepted.
     */
    boolean allCityEnabled = true;

    /**
     * The value "地区" acts as the no-selection marker; highlightSelected compares against it.
     */
    private String selectedCity = "地区";

    public CityChooseView_PublishCar(Context context) {
        super(context);
    }

    public CityChooseView_PublishCar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public CityChooseView_PublishCar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The cache-settings request is sent on every call, before the visibility check.
     */
    private void showHotCities() {
        requestCacheSettings();
        if (!hotCityVisible) {
            return;
        }
        if (!hotCityToggle) {
            hotCityButtons.setVisibility(View.VISIBLE);
            requestHotCities();
        } else {
            hotCityButtons.setVisibility(View.VISIBLE);
            requestHotCities();
        }
    }

    // lets the hot city response handler fill the buttons
    static void showHotCityList(CityChooseView_PublishCar view, List<CityHot> hotCities) {
        view.fillHotCities(hotCities);
    }

    /**
     * Clears the old buttons, builds the padded name list and picks the listener by hotCityToggle,
     * then builds the layout from the applied options.
     */
    private void fillHotCities(List<CityHot> hotCities) {
        hotCityButtons.removeAllViews();

        String[] cityNames = buildCityNames(hotCities, hotCityToggle);

        SingleChoiceOptions options = new SingleChoiceOptions().setItems(cityNames).setColumns(4);
        if (hotCityToggle) {
            options.setListener(buildMultiAdapter(hotCities));
        } else {
            options.setListener(buildSingleAdapter(hotCities));
        }

        // apply
        hotCityButtons.applyConfig(options);

        hotCityButtons.buildLayout();

        // Only toggle-mode grids get their selection restored, and only after buildLayout, so that
        // the row and column refer to the new cells.
        if (hotCityToggle) {
            highlightSelected(cityNames);
        }
    }

    /**
     * Finds selectedCity in the grid and selects it as {row, column}; a miss selects {-1, -1}.
     * With nothing chosen, it also marks the first child of the first province group as selected
     * in the province adapter.
     */
    private void highlightSelected(String[] cityNames) {
        if (!selectedCity.equals("地区")) {
            for (int i = 0; i < cityNames.length; i++) {
                if (cityNames[i].equals(selectedCity)) {
                    // The row and column math must match setColumns(4); for example, index 6 gives
                    // row 1, column 2.
                    int x = i / 4;
                    int y = i % 4;

                    hotCityButtons.setViewSelect(new int[]{x, y});
                    return;
                }
            }

            hotCityButtons.setViewSelect(new int[]{-1, -1});
        } else {

            SortItem city = (SortItem) provinceAdapter.getChild(0, 0);
            provinceAdapter.setSelectedId(city.getId());
            provinceAdapter.notifyDataSetChanged();

            hotCityButtons.setViewSelect(new int[]{-1, -1});
        }
    }

    /**
     * Without the toggle, "全部热点" takes cell 0, so hot city i sits at cell i + 1. Empty strings pad
     * the list to whole rows of four. Example: 1 + 6 names gives delta 3 and fillCount (7 / 4 + 1)
     * * 4 - 7 = 1, so 8 cells. An empty hot list in toggle mode gives an empty array.
     */
    private String[] buildCityNames(List<CityHot> hotCities, boolean toggle) {
        List<String> lsName = new ArrayList<>();

        // 最前面一个增加“全部”选项
        if (!toggle)
            lsName.add("全部热点");

        for (int i = 0; i < hotCities.size(); i++) {
            lsName.add(hotCities.get(i).getName());
        }

        int delta = lsName.size() % 4;
        int fillCount = delta == 0 ? 0 : (lsName.size() / 4 + 1) * 4 - lsName.size();
        for (int i = 0; i < fillCount; i++) {
            lsName.add("");
        }

        return lsName.toArray(lsName.toArray(new String[lsName.size()]));
    }

    /**
     * Both builders give this view and the same hot-city list to a listener; fillHotCities picks
     * the single or multi one by hotCityToggle.
     */
    private FilterSelectCallback buildSingleAdapter(final List<CityHot> list) {
        return new PublishCarGridSelectListener(this, list);
    }

    private FilterSelectCallback buildMultiAdapter(final List<CityHot> list) {
        return new PublishCarCityGridSelectListener(this, list);
    }

    /**
     * Appends the "全国地区" entry (id "0", letter "#") to the end of the caller's own list when
     * allCityEnabled is set. The header-wrapping adapter is shared by the list and the quick
     * scroll.
     */
    final void setupProvinceList(List<ProvinceEntity> provinceEntities) {

        // 添加全国地区
        ProvinceEntity entity = new ProvinceEntity("0", "#", "全国地区");
        entity.setCode("0");
        if (allCityEnabled) {
            provinceEntities.add(entity);
        }

        provinceAdapter = new ProvinceExpandableAdapter(getContext(), provinceEntities);
        ExpandableHeaderAdapter wrapper = new ExpandableHeaderAdapter(provinceAdapter);
        groupList.setAdapter(wrapper);
        groupList.setGroupIndicator(null);

        // add quick scroll
        QuickScroll mScroll = (QuickScroll) findViewById(R.id.quickscroll);
        mScroll.a(3, groupList, wrapper, 1);
        mScroll.setFixedSize(1);
        mScroll.a(1, 48.0F);

        // Every group is expanded, so all children are visible without tapping a header.
        for (int i = 0; i < wrapper.getGroupCount(); i++) {
            groupList.expandGroup(i);
        }

        provinceAdapter.setOnProvinceItemClickListener(new PublishCarProvinceSelectListener(this));

        // Replaces the touch listener that onFinishInflate installed on the same list.
        groupList.setOnTouchListener(new PublishCarDismissTouchListener(this));
    }

    @Override
    public void collapse() {
        if (slidingLayer.a()) {
            slidingLayer.b(true);
        }

    }

    @Override
    public void expand() {
        // Each opening re-requests the cache settings and the hot cities.
        showHotCities();
    }

    /**
     * Returns null when allCityEnabled is set and the city row is -1 or 0. Otherwise a CityHot
     * stored as the grid's tag wins and is copied into a new CitysEntity. Failing that, the city
     * adapter row is used, unless the row is -1, which is possible only when allCityEnabled is
     * off.
     */
    public CitysEntity getCity() {
        CitysEntity city = null;
        if (currentIndex[2] >= 1 || !allCityEnabled) {
            if (hotCityButtons.getTag() != null) {
                CityHot hot = (CityHot) hotCityButtons.getTag();
                city = new CitysEntity(hot.getCode(), hot.getLetter(), hot.getName());
                city.setCode(hot.getCode());
            } else {
                if (currentIndex[2] != -1)
                    city = (CitysEntity) this.cityAdapter.getItem(currentIndex[2]);
            }
        }
        return city;
    }

    // 存放第几个列表的第几个item被选中
    int[] currentIndex = {-1, -1, -1};

    /**
     * Returns the live array rather than a copy, so callers' writes change this view's selection.
     * [0] is the province group, [1] the child within it, [2] the city row, and -1 means none.
     */
    public int[] getCurrentItem() {
        return currentIndex;
    }

    public int getDeliveryState() {
        return deliveryState;
    }

    /**
     * Example: state 0 puts the selected province's id under "city_id", and state -1 puts "0".
     * States outside -1..1 leave the map empty.
     */
    public HashMap<String, Object> getParams() {
        HashMap<String, Object> params = new HashMap<>();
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
        // A negative child index means no province is selected, so the result is null.
        ProvinceEntity province = currentIndex[1] < 0 ? null : (ProvinceEntity) this.provinceAdapter.getChild(currentIndex[0], currentIndex[1]);
        return province;
    }

    public String getSelectCity() {
        return selectedCity;
    }

    public String getShowTitle() {
        String state = "";
        if (getDeliveryState() == -1) {
            state = "地区";
        } else if (getDeliveryState() == 0) {
            state = getProvince().getName();
        } else if (getDeliveryState() == 1) {
            state = getCity().getName();
        }
        return state;
    }

    /**
     * Examples: {2, 3, -1} gives 0, {2, 3, 4} gives 1, {2, 3, 0} gives 2, and {0, 0, -1} gives -1.
     * {0, -1, 5} also stays -1, because every branch needs a group above 0.
     */
    public int getState() {
        int mState = -1;
        int[] mCurrentItem = getCurrentItem();
        if ((mCurrentItem[0] == -1 || mCurrentItem[0] == 0) && (mCurrentItem[1] == -1 || mCurrentItem[1] == 0)
                && mCurrentItem[2] == -1) {
            mState = -1;
        } else {
            if (mCurrentItem[0] > 0 && mCurrentItem[1] > -1
                    && mCurrentItem[2] == -1) {
                // 选择省名
                mState = 0;
            } else if (mCurrentItem[0] > 0 && mCurrentItem[1] > -1
                    && mCurrentItem[2] > 0) {
                // 选择到地区
                mState = 1;
            } else if (mCurrentItem[0] > 0 && mCurrentItem[1] > -1
                    && mCurrentItem[2] == 0) {
                mState = 2;
            }
        }
        return mState;
    }

    @Override
    protected void onFinishInflate() {
        // The view IDs must exist in the inflated layout; the city adapter is created here, so
        // setupProvinceList and getCity depend on this having run.
        groupList = ((FloatingGroupExpandableListView) findViewById(android.R.id.list));
        slidingLayer = (SlidingLayer) findViewById(R.id.area_filter_slidingLayer);
        cityListView = (ListView) findViewById(R.id.area_filter_city_listview);

        cityAdapter = new SingleChoiceAdapter(getContext(), R.drawable.choose_item_right,
                R.drawable.choose_eara_item_selector, false);
        cityListView.setAdapter(cityAdapter);

        groupList.setOnTouchListener(new PublishCarTouchListener(this));
        cityAdapter.setOnItemSelectedListener(new PublishCarColumnSelectListener(this));
        slidingLayer.setOnInteractListener(new PublishCarPanelCallback(this));

        // Sets the sliding panel to two thirds of the display width, for example 720 px on a 1080
        // px screen. This requires the context to be an Activity because of the cast.
        LayoutParams lp = (LayoutParams) slidingLayer.getLayoutParams();
        lp.width = ((Activity) getContext()).getWindowManager()
                .getDefaultDisplay().getWidth() * 2 / 3;

        slidingLayer.setLayoutParams(lp);

        hotCityButtons = (SingleButtons) findViewById(R.id.acvf_single_hotcity);

        super.onFinishInflate();
    }

    public void setDeliveryState(int deliveryState) {
        this.deliveryState = deliveryState;
    }

    public void setHotCityToggle(boolean hotCityToggle) {
        this.hotCityToggle = hotCityToggle;
    }

    public void setHotCityToggle_(boolean hotCityVisible) {
        this.hotCityVisible = hotCityVisible;
    }

    public void setSelectCity(String selectCity) {
        this.selectedCity = selectCity;
    }

    public void setmAllCity(boolean allCity) {
        this.allCityEnabled = allCity;
    }

    /**
     * Builds the recommend-city URL with empty template arguments; the response goes to
     * PublishCarCityResponseHandler, which is bound to this view.
     */
    private void requestHotCities() {
        String url = AppUtils.mergeTemplate("/subscribe/list_recommend_city", new String[0], new String[0]);
        ApiRequest request = new ApiRequest(0, url, null, new PublishCarCityResponseHandler(this, getContext()));
        AppContext.getInstance().getRequestQueue().a(request);
    }

    private void requestCacheSettings() {
        AccessStore access = AccessStore.getInstance(getContext());
        HashMap<String, Object> extraParams = new HashMap<>();
        // An empty or missing user id is sent as "0".
        extraParams.put("user_id", TextUtils.isEmpty(access.getUserId()) ? "0" : access.getUserId());
        extraParams.put("cache_type", "8");
        extraParams.put("with_data", "1");
        String getNewPriceUrl = ApiUrlBuilder.buildQueryUrl("/setting/get_cache", extraParams);
        ApiRequest request = new ApiRequest(0, getNewPriceUrl, null,
                new PublishCarCacheResponseHandler(this, getContext()));
        SharedPreferences preferences = AppContext.getInstance().getPreferences();
        String local = preferences.getString("city_versions", "");
        String cloud = preferences.getString("cache_city_versions", "");
        // A forced update is requested only when the stored "city_versions" differs from
        // "cache_city_versions"; when both are missing, they are equal as "" and no update is
        // forced.
        if (local.equals(cloud)) {
            request.setForceUpdate(false);
        } else {
            request.setForceUpdate(true);
        }
        request.setCacheExpireTime(TimeUnit.DAYS, 100);
        AppContext.getInstance().getRequestQueue().a(request);
    }
}
