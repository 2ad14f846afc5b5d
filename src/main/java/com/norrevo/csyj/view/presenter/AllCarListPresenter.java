/*
 * Drives the full car-source list in FindCarFragment: init fills params with default filters,
 * overlays what the MarkStore "allcar_mark" persisted, and sets up four navigation items. Each
 * confirmed filter merges its values into params, reloads "/search/list_car_v2" and persists the
 * state again. attachView must run before init because every step uses the fragment, and
 * CarListPresenter opens the same store name, so both share the PARAM, CITY and BRAND marks.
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

public class AllCarListPresenter implements ListPresenter, OnButtonClickListener {
    /**
     * Query map sent with every list load; init sets every key that updateFilterStates reads with
     * equals, so that method must not run before init.
     */
    public Map params = new HashMap();
    FindCarFragment fragment;
    boolean active;
    private MarkStore store;
    private String cityTitle = "地区";
    private String brandTitle = "品牌";
    private String defaultBrandId = "0";
    private String defaultCityId = "0";
    private String defaultSeriesId = "0";


    /**
     * Persists the query, both titles and the year and more selections, then writes the store, so
     * restoreState can rebuild the screen.
     */
    private void saveState() {
        store.setMark2(MarkType.PARAM, params);
        store.setMark2(MarkType.CITY, cityTitle);
        store.setMark2(MarkType.BRAND, brandTitle);
        int[] yearPrama = fragment.yearFilter.getSingleButtonsSelectLocation();
        store.setMark2(MarkType.YEAR, yearPrama);
        store.setMark2(MarkType.MORE, fragment.otherFilter.getCurrentSelectIndex());
        store.save();
    }

    /**
     * Each mark is applied only when present, and the casts expect the types saveState wrote: a
     * Map, an int[][], two Strings and an int[]. Restored params overwrite the defaults key by key
     * through putAll.
     */
    final void restoreState() {
        if (store.getMark2(MarkType.PARAM) != null) {
            params.putAll((Map) store.getMark2(MarkType.PARAM));
        }
        if (store.getMark2(MarkType.MORE) != null) {
            fragment.otherFilter.setCurrentSelectIndex((int[][]) store.getMark2(MarkType.MORE));
        }
        if (store.getMark2(MarkType.CITY) != null) {
            cityTitle = (String) store.getMark2(MarkType.CITY);
        }
        if (store.getMark2(MarkType.BRAND) != null) {
            brandTitle = (String) store.getMark2(MarkType.BRAND);
        }
        if (store.getMark2(MarkType.YEAR) != null) {
            int[] yearParams = (int[]) store.getMark2(MarkType.YEAR);
            fragment.yearFilter.setYearSelect(yearParams);
        }

    }

    @Override
    public void init() {
        store = new MarkStore("allcar_mark");
        active = true;
        // Defaults go in first so restoreState can override them; these same values are what
        // updateFilterStates treats as unfiltered.
        params.put("threshold_datetime", "");
        params.put("exclude_ids", "");
        params.put("brand_id", defaultBrandId);
        params.put("series_id", defaultSeriesId);
        params.put("city_id", defaultCityId);
        params.put("min_licence_year", "2000");
        params.put("max_licence_year", "infinite");
        params.put("fresh_order", "just_published_and_price_changed");
        params.put("publisher_type", "care");
        params.put("min_price", "infinite");
        params.put("max_price", "infinite");
        // Restore runs before the navigation items are added so their labels show the persisted
        // city and brand titles.
        restoreState();
        fragment.getTopBar().setTitle("车源");
        fragment.navigationBar.addItem(cityTitle, 0);
        fragment.navigationBar.addItem(brandTitle, 1);
        fragment.navigationBar.addItem("车龄", 2);
        fragment.navigationBar.addItem("更多", 3);
        fragment.navigationBar.setOnButtonClickListener(this);
        ImageView viewStateExchange = (ImageView) fragment.findViewById2(R.id.ffc_img_state_exchange);
        viewStateExchange.setVisibility(View.GONE);
        // The switch icon is hidden yet still gets a listener that flips the fragment's panel.
        viewStateExchange.setOnClickListener(new ExchangeStateClickListener(this));
        fragment.cityFilter.setHotCityToggle(true);

        updateFilterStates();


        fragment.navigationBar.setmNavigationItemShowListener(new AllCarNavigationItemShowListener(this));
        fragment.cityFilter.setSelectCity(cityTitle);
        fragment.brandFilter.setSelectBrand(brandTitle);
    }

    @Override
    public void attachView(FindCarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onButtonClick(int index) {
        // Indexes follow the navigation items: 0 city, 1 brand, 2 car age, 3 more; city and brand
        // also relabel their item and the filter's selection.
        switch (index) {
            case 0:
                params.putAll(fragment.cityFilter.getParams());
                cityTitle = fragment.cityFilter.getShowTitle();
                fragment.navigationBar.addItem(cityTitle, 0);
                fragment.cityFilter.setSelectCity(cityTitle);
                break;
            case 1:
                params.putAll(fragment.brandFilter.getParams());
                brandTitle = fragment.brandFilter.getShowTitle();
                fragment.navigationBar.addItem(brandTitle, 1);
                fragment.brandFilter.setSelectBrand(brandTitle);

                break;
            case 2:
                params.putAll(fragment.yearFilter.getParam_2());
                break;
            case 3:
                params.putAll(fragment.otherFilter.getParam_2());
                break;
            default:
                break;
        }

        // Every confirmed filter reloads and is saved at once, so a later restore sees it.
        loadList();
        saveState();

    }

    @Override
    public void loadList() {
        fragment.carList.loadCars("/search/list_car_v2", params);
    }

    @Override
    public boolean isActive() {
        return active;
    }

    @Override
    public void release() {
        // State is saved before deactivation so the next init restores the last filters.
        saveState();
        active = false;
    }

    /**
     * An item is highlighted when its values differ from the init defaults: min_licence_year
     * "2015" lights item 2, while "2000" with max "infinite" leaves it plain. City and brand ids
     * are compared with default ids that are both "0".
     */
    public void updateFilterStates() {
        if (params.get("city_id").equals(defaultBrandId)) {
            fragment.navigationBar.setItemState(0, false, false);
        } else {
            fragment.navigationBar.setItemState(0, true, false);
        }
        if (params.get("brand_id").equals(defaultCityId)) {
            fragment.navigationBar.setItemState(1, false, false);
        } else {
            fragment.navigationBar.setItemState(1, true, false);
        }
        if (params.get("min_licence_year").equals("2000") && params.get("max_licence_year").equals("infinite")) {
            fragment.navigationBar.setItemState(2, false, false);
        } else {
            fragment.navigationBar.setItemState(2, true, false);
        }
        if (params.get("fresh_order").equals("just_published_and_price_changed") && params.get("publisher_type").equals("care") && params.get("min_price").equals("infinite") && params.get("max_price").equals("infinite")) {
            fragment.navigationBar.setItemState(3, false, false);
        } else {
            fragment.navigationBar.setItemState(3, true, false);
        }


    }
}
