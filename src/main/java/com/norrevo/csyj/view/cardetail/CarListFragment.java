/*
 * Shows the logged-in user's published cars in a MainCarList and sends row taps to
 * CarItemClickListener. carList is assigned in initView and used by initData and initListener, so
 * it must be set before either of them runs.
 */
package com.norrevo.csyj.view.cardetail;

import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.view.view.MainCarList;
import com.example.zhihuangtongerqi.R;

import java.util.HashMap;

public class CarListFragment extends BaseViewFragment {

    private MainCarList carList;

    @Override
    public boolean useRootLayout() {
        return false;
    }

    @Override
    public void initView() {
        carList = (MainCarList) findViewById2(R.id.view_carlist_rl);
    }

    @Override
    public void initData() {
        carList.getLvCarList().setOnItemClickListener(new CarItemClickListener(this));
    }

    @Override
    public void initListener() {
        HashMap<String, Object> params_da1 = new HashMap<String, Object>();
        // The logged-in user's id goes out as friend_id; getUser() must return a user here, or
        // this line throws.
        params_da1.put("friend_id", AppContext.getInstance().getAccessStore().getUser().getUser_id());
        params_da1.put("contains_transmit", "1");
        carList.loadCars("/car/list_publish_car", params_da1);
        // The endpoint and parameters are handed to loadCars before clearAndReload is called.
        carList.clearAndReload();
    }

    @Override
    public void loadData() {
        super.loadData();
    }

    @Override
    public Object getLayout() {
        return R.layout.view_carlist;
    }
}
