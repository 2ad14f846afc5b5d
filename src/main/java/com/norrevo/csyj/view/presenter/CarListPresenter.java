/*
 * Drives the car list titled "猜您喜欢" in FindCarFragment. Region and brand choices go only into
 * regionBrandParams, which is kept under the shared "allcar_mark" marks and leaves params
 * unchanged. The car-age and more filters go into params and reload "/car/list". init resets both
 * maps and the filter widgets each time, and the store is written to disk only in release.
 */
package com.norrevo.csyj.view.presenter;

import android.view.View;
import android.widget.ImageView;

import com.norrevo.csyj.entity.MarkType;
import com.norrevo.csyj.util.MarkStore;
import com.norrevo.csyj.view.cardetail.FindCarFragment;
import com.norrevo.csyj.view.widget.filter.OnButtonClickListener;
import com.example.zhihuangtongerqi.R;

import java.util.HashMap;
import java.util.Map;

public class CarListPresenter implements ListPresenter, OnButtonClickListener {
    public Map params = new HashMap();
    /**
     * Region and brand filter values kept apart from the query, restored from and saved to the
     * PARAM mark.
     */
    public Map regionBrandParams = new HashMap();
    FindCarFragment fragment;
    boolean active;
    /**
     * In-memory car-age and more selections that are never persisted;
     * CarNavigationItemShowListener pushes them back into the filter widgets.
     */
    int[] yearSelectLocation;
    int[][] otherSelectIndex;
    private MarkStore store;
    private String cityTitle = "地区";
    private String brandTitle = "品牌";


    /**
     * Reads only the PARAM, CITY and BRAND marks, each applied only when present; the casts expect
     * a Map and Strings.
     */
    private void restoreState() {
        if (store.getMark2(MarkType.PARAM) != null) {
            regionBrandParams.putAll((Map) store.getMark2(MarkType.PARAM));
        }
        if (store.getMark2(MarkType.CITY) != null) {
            cityTitle = (String) store.getMark2(MarkType.CITY);
        }
        if (store.getMark2(MarkType.BRAND) != null) {
            brandTitle = (String) store.getMark2(MarkType.BRAND);
        }
    }

    @Override
    public void init() {
        store = new MarkStore("allcar_mark");
        // All-zero starting selections, matching the reset of the year and more filters below.
        yearSelectLocation = new int[]{0, 0};
        otherSelectIndex = new int[][]{{0, 0}, {0, 0}, {0, 0}};
        active = true;
        // Both maps are cleared so a second init starts from the defaults instead of earlier
        // choices.
        params.clear();
        regionBrandParams.clear();
        params.put("threshold_datetime", "");
        params.put("exclude_ids", "");
        params.put("brand_id", "0");
        params.put("series_id", "0");
        params.put("city_id", "0");
        params.put("min_licence_year", "2000");
        params.put("max_licence_year", "infinite");
        params.put("fresh_order", "just_published_and_price_changed");
        params.put("publisher_type", "all");
        params.put("min_price", "infinite");
        params.put("max_price", "infinite");
        fragment.getTopBar().setTitle("猜您喜欢");
        fragment.navigationBar.addItem("地区", 0);
        fragment.navigationBar.addItem("品牌", 1);
        fragment.navigationBar.addItem("车龄", 2);
        fragment.navigationBar.addItem("更多", 3);
        fragment.navigationBar.setOnButtonClickListener(this);
        ImageView viewStateExchange = (ImageView) fragment.findViewById2(R.id.ffc_img_state_exchange);
        viewStateExchange.setVisibility(View.GONE);
        fragment.yearFilter.reset();
        fragment.otherFilter.resetSelection();
        fragment.cityFilter.setHotCityToggle(false);
        // Restore runs after the navigation labels are set, so the restored titles do not appear
        // on the items during init.
        restoreState();
        updateFilterStates();
        fragment.navigationBar.setmNavigationItemShowListener(new CarNavigationItemShowListener(this));
    }

    @Override
    public void attachView(FindCarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onButtonClick(int index) {
        // Indexes 0 and 1 record the choice in the store and switch the panel, returning before
        // loadList, so they cause no reload; 2 and 3 update params and remember the widget
        // selection.
        switch (index) {
            case 0:
                regionBrandParams.putAll(fragment.cityFilter.getParams());
                cityTitle = fragment.cityFilter.getShowTitle();
                fragment.navigationBar.addItem(cityTitle, 0);
                // Marks are set in memory here and reach disk only when release calls save.
                store.setMark2(MarkType.PARAM, regionBrandParams);
                store.setMark2(MarkType.CITY, cityTitle);
                fragment.switchPanel();
                return;
            case 1:
                regionBrandParams.putAll(fragment.brandFilter.getParams());
                brandTitle = fragment.brandFilter.getShowTitle();
                fragment.navigationBar.addItem(brandTitle, 1);
                store.setMark2(MarkType.PARAM, regionBrandParams);
                store.setMark2(MarkType.BRAND, brandTitle);
                fragment.switchPanel();
                return;
            case 2:
                params.putAll(fragment.yearFilter.getParam_2());
                yearSelectLocation = fragment.yearFilter.getSingleButtonsSelectLocation();
                break;
            case 3:
                params.putAll(fragment.otherFilter.getParam_2());
                otherSelectIndex = fragment.otherFilter.getCurrentSelectIndex();
                break;
            default:
                break;
        }

        loadList();
    }

    @Override
    public void loadList() {
        fragment.carList.loadCars("/car/list", params);
    }

    @Override
    public boolean isActive() {
        return active;
    }

    @Override
    public void release() {
        // Without this save, region and brand choices made during the session would not be
        // persisted.
        store.save();
        active = false;
    }

    /**
     * Highlights an item when params differ from the init defaults; for example, a publisher_type
     * other than "all" lights item 3.
     */
    public void updateFilterStates() {
        if (params.get("city_id").equals("0")) {
            fragment.navigationBar.setItemState(0, false, false);
        } else {
            fragment.navigationBar.setItemState(0, true, false);
        }
        if (params.get("brand_id").equals("0")) {
            fragment.navigationBar.setItemState(1, false, false);
        } else {
            fragment.navigationBar.setItemState(1, true, false);
        }
        if (params.get("min_licence_year").equals("2000") && params.get("max_licence_year").equals("infinite")) {
            fragment.navigationBar.setItemState(2, false, false);
        } else {
            fragment.navigationBar.setItemState(2, true, false);
        }
        if (params.get("fresh_order").equals("just_published_and_price_changed") && params.get("publisher_type").equals("all") && params.get("min_price").equals("infinite") && params.get("max_price").equals("infinite")) {
            fragment.navigationBar.setItemState(3, false, false);
        } else {
            fragment.navigationBar.setItemState(3, true, false);
        }


    }
}
