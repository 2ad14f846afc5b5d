/*
 * Shows a pull-to-refresh list of cars fed from a paged HTTP API. reload stores the API name and
 * filter parameters and puts the list into its refreshing state. CarListRefreshListener then calls
 * loadCars, which builds the URL and queues a request whose CarListCallback fills carListAdapter.
 * Paging is keyed on the last row's pg_dt plus the ex_ids of rows that share it. Because of this,
 * onFinishInflate must create the adapter and listeners before any load, and reload must set
 * apiName first.
 */
package com.norrevo.csyj.view.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.norrevo.csyj.adapter.CarListAdapter2;
import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.data.ApiRequest;
import com.norrevo.csyj.entity.CarItemEntity;
import com.norrevo.csyj.util.ApiUrlBuilder;
import com.norrevo.csyj.view.widget.common.ExRefishView;
import com.example.zhihuangtongerqi.R;
import com.haarman.listviewanimations.itemmanipulation.AnimateDismissAdapter;
import com.haarman.listviewanimations.itemmanipulation.OnDismissCallback;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.netroid.d_2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarListView extends RelativeLayout implements OnDismissCallback {
    /**
     * True when the next response should replace the list; CarListRefreshListener sets it for each
     * gesture and CarListCallback reads it.
     */
    public boolean firstPage = true;
    public RefreshCallback refreshListener;
    /**
     * Query parameters gathered across reload and loadCars calls. Values are merged and never
     * removed, so a key stays until it is overwritten.
     */
    HashMap<String, Object> params = new HashMap<String, Object>();
    public Context context;
    public LinearLayout toastLayout;
    /**
     * 车源刷新控件
     */
    public ExRefishView listView;
    public CarListAdapter2 carListAdapter;
    /**
     * The most recently parsed page, written by CarListCallback.
     */
    public List<CarItemEntity> carItems;
    public String apiName;
    /**
     * Wraps carListAdapter to animate removals; this view is its dismiss callback.
     */
    public AnimateDismissAdapter<CarItemEntity> dismissAdapter;

    private void resetFilter() {
    }

    public void setListeners() {
        listView.setOnRefreshListener(new CarListRefreshListener(this));
        listView.setOnItemClickListener(new CarListItemClickListener(this));
    }

    public CarListView(Context context, AttributeSet atts) {
        super(context, atts);
        this.context = context;
    }

    /**
     * 删除一条item
     */
    public void dismissItem(int index) {
        // The +1 here and the -1 in onDismiss convert between an adapter index and the position
        // the dismiss adapter works with: index 0 is dismissed at position 1.
        dismissAdapter.animateDismiss(index + 1);
    }

    /**
     * 取得重新加载车源方法
     */
    public void reload(String apiName, int searchCartype, Map<String, Object> newParams) {
        this.apiName = apiName;
        // Clearing at once empties the screen before the new first page arrives.
        if (carListAdapter != null && carListAdapter.getCount() > 0) {
            carListAdapter.clear();
        }
        // Both filter types call resetFilter, whose body is empty, so searchCartype does not
        // change the request.
        switch (searchCartype) {
            case 1:
                resetFilter();
                break;
            case 2:
                resetFilter();
                break;
            default:
                break;
        }
        // New parameters are merged over the old ones instead of replacing the map.
        params.putAll(newParams);
        // No loadCars call is made here; the load is left to the list's refreshing state and its
        // refresh listener.
        listView.setRefreshing();
    }

    /**
     * 加载车源列表，非首页时以最后一条的时间及同时间的车源id分页
     */
    public void loadCars(Map<String, Object> params) {
        this.params.putAll(params);
        String url;
        // Page one clears both paging keys, so no paging cursor is sent.
        if (firstPage) {
            this.params.put("threshold_datetime", "");
            this.params.put("exclude_ids", "");
            url = ApiUrlBuilder.buildUrlWithParams(apiName, this.params);
        } else {
            // Later pages use the last row's pg_dt as a cursor. If the list is empty or that value
            // is null, the keys are cleared as for page one.
            if (carListAdapter.getCount() > 0 && carListAdapter.getItem(carListAdapter.getCount() - 1).getPg_dt() != null) {
                String thresholdDateTime = carListAdapter.getItem(carListAdapter.getCount() - 1).getPg_dt();
                String exclude_ids = "";
                // Scans the whole adapter, not just the tail, and collects the ex_id of every row
                // whose pg_dt equals the cursor. For example, the last two rows with pg_dt "t" and
                // ex_ids 7 then 9 give ",9,7".
                for (int i = carListAdapter.getCount() - 1; i >= 0; i--) {
                    if (thresholdDateTime.equals(carListAdapter.getItem(i).getPg_dt())) {
                        exclude_ids += "," + carListAdapter.getItem(i).getEx_id();
                    }
                }
                // Drops the leading comma, so ",9,7" becomes "9,7". The string is never empty here
                // because the last row itself always matches.
                exclude_ids = exclude_ids.substring(1);
                this.params.put("threshold_datetime", thresholdDateTime);
                this.params.put("exclude_ids", exclude_ids);
                url = ApiUrlBuilder.buildUrlWithParams(apiName, this.params);
            } else {
                this.params.put("threshold_datetime", "");
                this.params.put("exclude_ids", "");
                url = ApiUrlBuilder.buildUrlWithParams(apiName, this.params);
            }
        }
        ApiRequest apiRequest = new ApiRequest(0, url, null, new CarListCallback(this, context));
        apiRequest.setTag("car_list");

        // When the list is not refreshing, the refresh is ended and the "car_list" tag, which is
        // also set on this request, is passed to the queue's a method before the new request is
        // added.
        if (!listView.isRefreshing()) {
            listView.onRefreshComplete();
            AppContext.getInstance().getRequestQueue().a("car_list");
        }
        // Only when the access info's debug log level is exactly "0" does the request get a d_2
        // built from 2000, 0, 0.
        if (AppContext.getInstance().getAccessStore().getAccessInfo().getDebug_log_level().equals("0")) {
            apiRequest.a(new d_2(2000, 0, 0));
        }
        AppContext.getInstance().getRequestQueue().a(apiRequest);
    }


    /**
     * getAdtCarList and getCarListAdapter return the same adapter.
     */
    public CarListAdapter2 getAdtCarList() {
        return carListAdapter;
    }

    public CarListAdapter2 getCarListAdapter() {
        return carListAdapter;
    }

    public PullToRefreshListView getLvCarList() {
        return listView;
    }

    @Override
    public void onDismiss(ListView listView, int[] reverseSortedPositions) {
        // Positions arrive sorted in reverse, so the highest is removed first and the lower
        // positions stay valid. Each position is shifted down by one to give the adapter index.
        for (int position : reverseSortedPositions) {
            carListAdapter.removeItem(carListAdapter.getItem(position - 1));
        }
    }

    @Override
    protected void onFinishInflate() {
        toastLayout = (LinearLayout) findViewById(R.id.widget_toast);

        listView = (ExRefishView) findViewById(R.id.view_carlist_lv);
        // The adapter must exist before dismissAdapter wraps it and before setListeners, because
        // the listeners and loadCars read it.
        carListAdapter = new CarListAdapter2(getContext(), R.layout.item_car_list);
        dismissAdapter = new AnimateDismissAdapter<CarItemEntity>(carListAdapter, this);
        // The dismiss adapter is bound to the inner ListView, while the pull-to-refresh wrapper
        // takes it as its adapter.
        dismissAdapter.setListView(listView.getRefreshableView());
        listView.setAdapter(dismissAdapter);
        // Both refresh directions are enabled. CarListRefreshListener reloads page one in
        // onPullDownToRefresh and loads the next page in onPullUpToRefresh.
        listView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.BOTH);
        // 修改下拉刷新列表样式
        Drawable drawable = getResources().getDrawable(R.drawable.reload4);
        listView.getLoadingLayoutProxy().setLoadingDrawable(drawable);

        setListeners();

        super.onFinishInflate();
    }

    /**
     * Registers the callback that CarListRefreshListener invokes after a pull-down reload; when it
     * is null, no callback runs.
     */
    public void setRefishListener(RefreshCallback refreshListener) {
        this.refreshListener = refreshListener;
    }
}
