/*
 * Shows search results in a SearchCarList under a two-tab filter bar for car age and more. The
 * search criteria arrive as a serialized HashMap in the arguments and are copied into
 * searchParams; every load sends that map to /search/search_car. SearchTabListener merges filter
 * choices into the same map and reloads, so later values overwrite keys with the same name.
 */
package com.norrevo.csyj.view.cardetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.norrevo.csyj.view.view.CarYearFilter;
import com.norrevo.csyj.view.view.OtherFilterView;
import com.norrevo.csyj.view.view.SearchCarList;
import com.norrevo.csyj.view.widget.filter.ExpandTabView;
import com.example.zhihuangtongerqi.R;

import java.util.ArrayList;
import java.util.HashMap;

public class SearchResultFragment extends BaseViewFragment {

    private ExpandTabView tabView;
    private SearchCarList carList;
    OtherFilterView otherFilter;
    CarYearFilter yearFilter;
    private AdBannerHolder filterListener;
    /**
     * Shared by initListener, loadData and SearchTabListener; it is package-private so the
     * listener can write into it.
     */
    HashMap<String, Object> searchParams = new HashMap<String, Object>();

    @Override
    public boolean useRootLayout() {
        return false;
    }

    @Deprecated
    public void setFilterListener(AdBannerHolder listener) {
        filterListener = listener;
    }

    @Override
    public void initView() {
        tabView = (ExpandTabView) findViewById2(R.id.widget_search_car_top_bar);
        carList = (SearchCarList) findViewById2(R.id.view_carlist_rl);

        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        yearFilter = (CarYearFilter) inflater.inflate(R.layout.view_filter_caryear, null);
        otherFilter = (OtherFilterView) inflater.inflate(R.layout.view_filter_more, null);

        // Labels pair by index with viewArray; SearchTabListener expects car age at position 0 and
        // more at position 1.
        ArrayList<String> items = new ArrayList<String>();
        items.add("车龄");
        items.add("更多");

        ArrayList<View> viewArray = new ArrayList<View>();
        viewArray.add(yearFilter);
        viewArray.add(otherFilter);

        tabView.initTabs(items, viewArray);
    }

    @Override
    public void initData() {
        // Tab clicks are handled in SearchTabListener, which calls loadData again.
        tabView.setOnButtonClickListener(new SearchTabListener(this));
    }

    @Override
    public void initListener() {
        // Unchecked cast of the value stored under Framge_SearchResultTag; getArguments() must be
        // non-null and hold a map under that key, or this throws.
        searchParams.putAll((HashMap<String, Object>) getArguments().
                getSerializable("Framge_SearchResultTag"));
    }

    @Override
    public void loadData() {
        super.loadData();
        // Defaults are added only when a key is missing, so a sort order or publisher type from
        // the arguments or a filter is kept.
        if (!searchParams.containsKey("fresh_order")) {
            searchParams.put("fresh_order", "just_published_and_price_changed");
        }

        if (!searchParams.containsKey("publisher_type")) {
            searchParams.put("publisher_type", "all");
        }
        carList.loadCarsWithTag("/search/search_car", searchParams, "SearchCarList");
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_search_result;
    }


}
