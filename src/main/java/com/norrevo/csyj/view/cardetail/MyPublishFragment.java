/*
 * Lists the cars published by the person given in the fragment arguments (friend_id, friend_phone,
 * merchant_id) in a MainCarList tagged "MyPublish". After the request has been issued, scrollToTop
 * posts MyPublishScrollTask, which sends one synthetic drag to the list after 500 ms. The click
 * and menu-selection callbacks have empty bodies.
 */
package com.norrevo.csyj.view.cardetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrevo.csyj.entity.MenuItem;
import com.norrevo.csyj.view.view.MainCarList;
import com.norrevo.csyj.view.widget.common.NormalMenuItemCallback;
import com.example.zhihuangtongerqi.R;

import java.util.HashMap;

public class MyPublishFragment extends BaseViewFragment implements NormalMenuItemCallback {

    MainCarList carList;
    private String friendId;
    private String friendPhone;
    private String merchantId;


    @Override
    public void initView() {
        carList = (MainCarList) findViewById2(R.id.view_carlist_rl);
    }

    private void scrollToTop() {
        // Posted with a 500 ms delay so the synthetic drag runs after the list has been laid out.
        carList.listView.postDelayed(new MyPublishScrollTask(this), 500);
    }


    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // The adapter's list type is set before any cars are requested.
        carList.getCarListAdapter().setListType(2);

        // Without arguments all three fields stay null; friend_id and friend_number then go out as
        // null, while merchant_id falls back to "0".
        if (getArguments() != null) {
            friendId = getArguments().getString("friend_id");
            friendPhone = getArguments().getString("friend_phone");
            merchantId = getArguments().getString("merchant_id");
        }

        HashMap<String, Object> params_da1 = new HashMap<>();
        params_da1.put("friend_id", friendId);
        params_da1.put("friend_number", friendPhone);
        params_da1.put("threshold_datetime", "");
        // Empty threshold_datetime and exclude_ids match the first-page values that
        // FriendCarFragment's pull-down sends.
        params_da1.put("exclude_ids", "");
        params_da1.put("contains_transmit", "1");
        params_da1.put("merchant_id", merchantId == null ? "0" : merchantId);

        carList.loadCarsWithTag("/car/list_publish_car", params_da1, "MyPublish");

        // Called only after loadCarsWithTag, so the drag comes after the request has started.
        scrollToTop();
    }

    @Override
    public void loadData() {
        super.loadData();
    }

    @Override
    public Object getLayout() {
        return R.layout.view_carlist;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_carlist, container, false);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onItemSelected(MenuItem item) {
    }


}
