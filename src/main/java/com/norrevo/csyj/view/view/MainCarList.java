/*
 * A car list that loads pages from a URL built from sourceUrl and requestParams, tagging each
 * request with requestTag. loadCarsWithTag sets the URL, filters and tag, then starts loading.
 * clearAndReload empties the adapter and asks for the first page. loadNextPage asks for the page
 * after the last shown item, using its pg_dt and the ex_ids that share it. Pull refresh, page
 * loads and item clicks are handled by separate listener classes that receive this view.
 */
package com.norrevo.csyj.view.view;

import android.content.Context;
import android.util.AttributeSet;

import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.data.ApiRequest;
import com.norrevo.csyj.util.ApiUrlBuilder;

import java.util.HashMap;
import java.util.Map;

public class MainCarList extends CarListView {
    String sourceUrl;
    String requestTag;
    /**
     * Holds the caller's filters plus the paging keys threshold_datetime and exclude_ids.
     */
    Map<String, Object> requestParams = new HashMap<>();
    /**
     * Stays true until the first loadCarsWithTag, which then uses the delayed start instead of
     * setRefreshing.
     */
    boolean f_emptyView = true;

    public MainCarList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Differs from requestFirstPage only in its callback: CarListLoadCallback appends pages, while
     * requestFirstPage uses CarListRefreshCallback.
     */
    private void requestPage() {
        ApiRequest request = new ApiRequest(0, resetFilter(), null,
                new CarListLoadCallback(this, context));
        request.setTag(requestTag);
        AppContext.getInstance().getRequestQueue().a(request);
    }

    private void requestFirstPage() {
        ApiRequest request = new ApiRequest(0, resetFilter(), null,
                new CarListRefreshCallback(this, context));
        // 给每一个请求一个tag
        request.setTag(requestTag);
        AppContext.getInstance().getRequestQueue().a(request);
    }

    /**
     * Example: items with ex_ids 7, 8 and 9, where 8 and 9 carry the last pg_dt T, send threshold
     * T and exclude "9,8". Matches are collected anywhere in the list, not only at the tail. An
     * empty adapter or a null last pg_dt sends both keys as "".
     */
    final void loadNextPage() {
        if (carListAdapter.getCount() > 0
                && carListAdapter.getItem(carListAdapter.getCount() - 1).getPg_dt() != null) {
            String threshold = carListAdapter.getItem(carListAdapter.getCount() - 1).getPg_dt();

            String exclude = "";
            for (int i = carListAdapter.getCount() - 1; i >= 0; i--) {
                if (threshold.equals(carListAdapter.getItem(i).getPg_dt())) {
                    exclude += "," + carListAdapter.getItem(i).getEx_id();
                }
            }
            // The last item always matches itself, so the string is non-empty and starts with a
            // comma, which is dropped here.
            exclude = exclude.substring(1);

            requestParams.put("threshold_datetime", threshold);
            requestParams.put("exclude_ids", exclude);
        } else {
            requestParams.put("threshold_datetime", "");
            requestParams.put("exclude_ids", "");
        }
        requestPage();
    }

    private void scheduleInitialLoad() {
        postDelayed(new ScrollNudgeRunnable(this), 500);
    }

    @Override
    public void setListeners() {
        listView.setOnRefreshListener(new PullRefreshListener(this));
        bindItemClick();
    }

    public void loadCars(String url, Map<String, Object> filters) {
        loadCarsWithTag(url, filters, "MainCarList");
    }

    /**
     * Replaces all filters, cancels pending requests under the new tag and scrolls to the top. The
     * first load ever is delayed 500 ms; later loads call listView.setRefreshing() at once.
     */
    public void loadCarsWithTag(String url, Map<String, Object> filters, String tag) {
        requestParams.clear();
        // Entries are copied, so the caller may change its map afterwards without affecting later
        // requests.
        requestParams.putAll(filters);

        requestTag = tag;
        sourceUrl = url;
        AppContext.getInstance().getRequestQueue().a(requestTag);
        listView.onRefreshComplete();
        listView.getRefreshableView()
                .setSelection(0);
        if (f_emptyView) {
            scheduleInitialLoad();
            f_emptyView = false;
        } else {
            listView.setRefreshing();
        }

    }

    /**
     * Only builds the URL from sourceUrl and the current params; neither is changed.
     */
    public String resetFilter() {
        return ApiUrlBuilder.buildUrlWithParams(sourceUrl, requestParams);
    }

    public void bindItemClick() {
        listView.setOnItemClickListener(new CarItemClickListener(this));
    }

    /**
     * Swaps in NoopItemClickListener; bindItemClick restores CarItemClickListener.
     */
    public void bindSecondaryClick() {
        listView.setOnItemClickListener(new NoopItemClickListener(this));
    }

    /**
     * Clearing the paging keys makes the request fetch the first page, which is handled by the
     * refresh callback.
     */
    public void clearAndReload() {
        carListAdapter.clear();

        requestParams.put("threshold_datetime", "");
        requestParams.put("exclude_ids", "");
        requestFirstPage();
    }
}
