/*
 * Shows cars published by the user's friends in a pull-to-refresh list that pages both ways.
 * loadData posts FriendListScrollTask, which dispatches a synthetic downward drag to the list. A
 * pull-down requests the newest page and a pull-up requests older entries after the last one; both
 * go through requestFriendCars to FriendCarCallback, which clears the adapter only for a
 * pull-down. Tapping a row opens that car's detail screen.
 */
package com.norrevo.csyj.view.cardetail;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.norrevo.csyj.adapter.CarListAdapter;
import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.data.ApiRequest;
import com.norrevo.csyj.entity.FriendCarItem;
import com.norrevo.csyj.util.ApiUrlBuilder;
import com.norrevo.csyj.util.Navigator;
import com.example.zhihuangtongerqi.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

import java.util.HashMap;

public class FriendCarFragment extends BaseViewFragment implements AdapterView.OnItemClickListener, OnLastItemVisibleListener, OnRefreshListener2 {

    CarListAdapter adapter;
    PullToRefreshListView pullList;
    ListView listView;

    private void autoPullRefresh() {
        // The 500 ms delay lets the list finish its layout before the synthetic drag, as the
        // task's own comment says.
        pullList.postDelayed(new FriendListScrollTask(this), 500);
    }

    /**
     * pullRefresh tells FriendCarCallback whether to clear the adapter before appending the
     * result.
     */
    private void requestFriendCars(String url, final boolean pullRefresh) {
        ApiRequest request = new ApiRequest(0, url, null, new FriendCarCallback(this, getActivity(), pullRefresh));
        AppContext.getInstance().getRequestQueue().a(request);
    }

    @Override
    public void initView() {
        autoLoad = false;
        pullList = (PullToRefreshListView) findViewById2(R.id.friend_car_list);
        listView = pullList.getRefreshableView();
        adapter = new CarListAdapter(getActivity());

    }

    @Override
    public void initData() {
        pullList.setOnLastItemVisibleListener(this);
        pullList.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void initListener() {
        // Mode.BOTH enables both pull directions, so onPullDownToRefresh and onPullUpToRefresh can
        // both fire.
        pullList.setMode(Mode.BOTH);
        listView.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        autoPullRefresh();
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_friendcar;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the same layout that getLayout names, without attaching it to container.
        return inflater.inflate(R.layout.fragment_friendcar, container, false);
    }

    @Override
    public void onClick(View arg0) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions are one higher than adapter indexes because of the header row, so
        // position 3 opens adapter item 2 and position 0 is ignored.
        if (position > 0) {
            FriendCarItem carItem = (FriendCarItem) adapter.items.get(position - 1);
            Navigator.openCarDetail((Context) getActivity(), carItem.getCar_id(), carItem.getTransmit_id());
        }
    }

    // pull down: reload from the newest
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // A pull-down always starts from the newest entries: it sends no threshold_datetime and an
        // empty exclude_ids.
        HashMap<String, Object> params = new HashMap<>();
        params.put("contains_transmit", "1");
        params.put("exclude_ids", "");
        requestFriendCars(ApiUrlBuilder.buildUrlWithParams("/car/my_friend_publish_car", params), true);
    }

    // pull up: load the next page
    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {

        // With an empty adapter there is nothing to page after, so the indicator is closed and no
        // request is sent.
        if (adapter.getCount() == 0) {
            refreshView.onRefreshComplete();
        } else {
            // load data
            FriendCarItem carItem = (FriendCarItem) adapter.items.get(adapter.getCount() - 1);
            HashMap<String, Object> params = new HashMap<>();
            params.put("contains_transmit", "1");
            // The last item's pg_dt becomes the paging threshold, and every loaded item with that
            // exact pg_dt is listed in exclude_ids. Example: if the last three items have the same
            // pg_dt and ex_ids 7, 8, 9, the backward loop builds ",9,8,7" and substring(1) leaves
            // "9,8,7". The last item always matches itself, so ids is never empty here.
            if (adapter.getCount() > 0 && carItem.getPg_dt() != null) {
                String last_date = carItem.getPg_dt();
                String ids = "";
                for (int i = adapter.getCount() - 1; i >= 0; --i) {
                    FriendCarItem indexItem = (FriendCarItem) adapter.items.get(i);
                    if (last_date.equals(indexItem.getPg_dt())) {
                        ids = ids + "," + indexItem.getEx_id();
                    }
                }
                ids = ids.substring(1);
                params.put("threshold_datetime", last_date);
                params.put("exclude_ids", ids);
            } else {
                // If the last item has no pg_dt, both cursor values are empty, as in a pull-down,
                // but the results are appended rather than replacing the list.
                params.put("threshold_datetime", "");
                params.put("exclude_ids", "");
            }

            requestFriendCars(ApiUrlBuilder.buildUrlWithParams("/car/my_friend_publish_car", params), false);
        }

    }

    @Override
    public void onLastItemVisible() {

    }

}
