/*
 * Shows a searchable car list under four dropdown filter tabs: region, brand, vehicle age and
 * more. The chosen filter state is kept in a MarkStore across the screen's destruction. initView
 * creates the store and finds the tab bar and list. initData inflates the four filter panels,
 * restores saved state into them and builds the tabs. loadData adds fixed request parameters and
 * loads the list, and onDestroy writes every piece of state back to the store.
 */
package com.norrevo.csyj.view.activity;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.norrevo.csyj.entity.MarkType;
import com.norrevo.csyj.entity.MenuItem;
import com.norrevo.csyj.util.MarkStore;
import com.norrevo.csyj.util.Navigator;
import com.norrevo.csyj.view.view.BrandChooseView;
import com.norrevo.csyj.view.view.MainCarList;
import com.norrevo.csyj.view.view.CarYearFilter;
import com.norrevo.csyj.view.view.CityChooseView;
import com.norrevo.csyj.view.view.OtherFilterView;
import com.norrevo.csyj.view.widget.common.NormalMenuItemCallback;
import com.norrevo.csyj.view.widget.filter.ExpandTabView;
import com.example.zhihuangtongerqi.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AllCar extends BaseActivity implements NormalMenuItemCallback {
    ExpandTabView expandTabView;
    CityChooseView cityFilter;
    BrandChooseView brandFilter;
    CarYearFilter yearFilter;
    OtherFilterView moreFilter;
    /**
     * Request parameters sent with every list load; restoreState fills them from the store,
     * loadData adds defaults, and onDestroy saves the whole map back.
     */
    HashMap filterParams;
    /**
     * Default first-tab label, used only when the store holds no saved city name; brandName works
     * the same for the second tab.
     */
    String cityName = "地区";
    String brandName = "品牌";
    private MainCarList carList;
    private MarkStore markStore;

    public AllCar() {
        filterParams = new HashMap();
    }

    // Restores the filter selections saved when the screen was last destroyed
    private void restoreState() {
        // Each mark is applied only when present, so a first launch with an empty store keeps the
        // defaults. The casts expect the types onDestroy writes: Map, int[][], String, String,
        // int[].
        if (markStore.getMark2(MarkType.PARAM) != null) {
            // putAll merges the saved entries into the existing map rather than replacing it.
            filterParams.putAll((Map)markStore.getMark2(MarkType.PARAM));
        }
        if (markStore.getMark2(MarkType.MORE) != null) {
            moreFilter.setCurrentSelectIndex((int[][])markStore.getMark2(MarkType.MORE));
        }
        if (markStore.getMark2(MarkType.CITY) != null) {
            cityName = (String)markStore.getMark2(MarkType.CITY);
        }
        if (markStore.getMark2(MarkType.BRAND) != null) {
            brandName = (String)markStore.getMark2(MarkType.BRAND);
        }
        if (markStore.getMark2(MarkType.YEAR) != null) {
            yearFilter.setYearSelect((int[])markStore.getMark2(MarkType.YEAR));
        }
    }

    @Override
    public void onItemSelected(MenuItem menuitem) {
    }

    @Override
    public void initFlags() {
        useContentWrapper = false;
    }

    @Override
    public void initView() {
        setContentLayout(R.layout.fragment_find_car);
        createTopBar().setTitle("车源").setBackVisible(true).setRightText(R.string.search).setRightIcon(R.drawable.icon_header_search);
        expandTabView = (ExpandTabView) findViewById(R.id.widget_search_car_top_bar);
        carList = (MainCarList) findViewById(R.id.view_carlist_rl);
        // The same store name is used for the reads in restoreState and the writes in onDestroy.
        markStore = new MarkStore("allcar_mark");
        Log.e("w", "------------------------");
    }


    @Override
    public void initData() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Panels are inflated without a parent because ExpandTabView attaches them itself through
        // initTabs.
        cityFilter = (CityChooseView) inflater.inflate(R.layout.all_car_view_filter_city, null);
        brandFilter = (BrandChooseView) inflater.inflate(R.layout.all_car_view_filter_brand, null);
        yearFilter = (CarYearFilter) inflater.inflate(R.layout.view_filter_caryear, null);
        moreFilter = (OtherFilterView) inflater.inflate(R.layout.view_filter_more, null);
        // restoreState must run after the panels exist, since it calls setters on moreFilter and
        // yearFilter. It must also run before the label list is built, so that restored city and
        // brand names become the tab titles.
        restoreState();
        // Labels and panels are parallel lists: label i titles panel i, so both must keep the same
        // order.
        ArrayList<String> mTextArray = new ArrayList();
        mTextArray.add(cityName);
        mTextArray.add(brandName);
        mTextArray.add("车龄");
        mTextArray.add("更多");

        ArrayList<View> listValue = new ArrayList();
        listValue.add(cityFilter);
        listValue.add(brandFilter);
        listValue.add(yearFilter);
        listValue.add(moreFilter);
        expandTabView.initTabs(mTextArray, listValue);

    }

    @Override
    public void initListener() {
        expandTabView.setOnButtonClickListener(new CarFilterCallback(this));
    }

    @Override
    public void loadData() {
        super.loadData();
        // These two keys are reset to empty strings on every load. fresh_order and publisher_type
        // are defaulted only when absent, so values that were restored or set by a filter survive.
        filterParams.put("threshold_datetime", "");
        filterParams.put("exclude_ids", "");
        if (!filterParams.containsKey("fresh_order")) {
            filterParams.put("fresh_order", "just_published_and_price_changed");
        }
        if (!filterParams.containsKey("publisher_type")) {
            filterParams.put("publisher_type", "p");
        }
        carList.loadCars("/search/list_car", filterParams);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing first means no key from an earlier session outlives this one; all five marks
        // are then written and saved together.
        markStore.clear();
        markStore.setMark2(MarkType.PARAM, filterParams);
        markStore.setMark2(MarkType.CITY, cityName);
        markStore.setMark2(MarkType.BRAND, brandName);
        // The year selection saved here is the int[] that restoreState hands to setYearSelect, so
        // both methods must keep the same shape.
        markStore.setMark2(MarkType.YEAR, yearFilter.getSingleButtonsSelectLocation());
        markStore.setMark2(MarkType.MORE, moreFilter.getCurrentSelectIndex());
        markStore.save();
    }

    @Override
    public void rightClick(View view) {
        super.rightClick(view);
        // The top bar's right-hand search text and icon lead here, opening the search screen.
        Navigator.openSearch(this);
    }
}
