/*
 * Shows the user's published cars in a pull-to-refresh list with a swipe menu, and runs a
 * multi-select delete mode on it. initView binds the views, and initData wires the delete bar,
 * cancel and confirm buttons to small listener classes. initListener takes the refresh view from
 * the car list, and loadData uses it to install the swipe menu before it loads cars and schedules
 * a simulated pull, so initListener must run first. Deletes from either the confirm button or the
 * swipe menu go through deleteCars, whose callback removes the rows. The helper classes read the
 * package-private carList, refreshLayout and pendingAction fields directly.
 */
package com.norrevo.csyj.view.cardetail;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.data.ApiRequest;
import com.norrevo.csyj.entity.CarItemEntity;
import com.norrevo.csyj.util.ApiUrlBuilder;
import com.norrevo.csyj.util2.AppUtils;
import com.norrevo.csyj.util2.LogUtil;
import com.norrevo.csyj.view.view.MyPublishCarList;
import com.norrevo.csyj.view.widget.common.ExRefishView;
import com.ex.widget.swipemenu.SwipeMenuListView;
import com.example.zhihuangtongerqi.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的发布
 */
public class MyPublishFragment2 extends BaseViewFragment{

    //下拉刷新的View
    ExRefishView refreshLayout;

    /**
     * The delete bar is the entry to edit mode: while editing it is hidden and the cancel and
     * confirm buttons are shown, and exitEditMode swaps them back.
     */
    private LinearLayout deleteBar;
    private TextView cancelButton;
    private TextView confirmButton;

    // 侧滑菜单选择的操作
    String pendingAction;
    // 车辆显示列表
    MyPublishCarList carList;

    @Override
    public void initView() {
        carList = (MyPublishCarList) findViewById2(R.id.view_carlist_rl);
        deleteBar = (LinearLayout) findViewById2(R.id.fmm_linear_delete);
        cancelButton = (TextView) findViewById2(R.id.fmm_text_cancle_delete);
        confirmButton = (TextView) findViewById2(R.id.fmm_text_confirm_delete);

        carList.getCarListAdapter().setListType(2); // 用来做状态标示
    }

    @Override
    public void initData() {
        carList.getCarListAdapter().setListType(2); // 用来做状态标示
        deleteBar.setOnClickListener(new EnterEditListener(this));
        cancelButton.setOnClickListener(new CancelEditListener(this));
        confirmButton.setOnClickListener(new ConfirmDeleteListener(this));
    }

    @Override
    public void initListener() {
        // The car list's list view is cast to ExRefishView here; loadData, both edit-mode methods
        // and SwipeHintRunnable dereference this field, so they need this step to have run.
        refreshLayout = (ExRefishView) carList.getLvCarList();
    }

    @Override
    public void loadData() {
        super.loadData();
        Bundle bundle = getArguments();
        Map<String, Object> params =  new HashMap<String, Object>();

        // Without arguments friend_id "0" is sent; otherwise the argument's friend_id string,
        // which Bundle.getString returns as null when the key is absent.
        if(bundle == null) {
            params.put("friend_id","0");
        }else {
            params.put("friend_id",bundle.getString("friend_id"));
        }

        params.put("threshold_datetime", ""); //偏移时间戳
        params.put("exclude_ids", ""); //要排除的车辆 id
        params.put("contains_transmit", "1"); //是否包含转卖车辆
        params.put("merchant_id", "0"); //商家id
        //设置列表滑动时的Menu
        initSwipeMenu((SwipeMenuListView) refreshLayout.getRefreshableView());
        //刷新列表
        carList.loadCarsWithTag("/car/list_publish_car",params,"MyPublish");

        //延迟模拟一次下拉手势
        scheduleSwipeHint();
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_mysite_mypublish;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        return inflater.inflate(R.layout.fragment_mysite_mypublish, group, false);
    }

    /**
     * 进入编辑状态
     */
    void enterEditMode() {
        // With no rows nothing happens, so edit mode cannot be entered on an empty list.
        if(carList.getAdtCarList().getCount() > 0) {
            cancelButton.setVisibility(View.VISIBLE);
            ((SwipeMenuListView) refreshLayout.getRefreshableView()).setSildeToggle(false);
            // Each row gets item state 1 and the adapter is refreshed; bindSecondaryClick then
            // replaces the normal item click, and swiping and pull-to-refresh stay off until
            // exitEditMode.
            for (int i = 0; i < carList.getAdtCarList().getCount(); i++) {
                carList.getAdtCarList().getItem(i).setItemState(1);
            }
            carList.getAdtCarList().notifyDataSetChanged();
            carList.bindSecondaryClick();
            refreshLayout.setMode(PullToRefreshBase.Mode.DISABLED);
            confirmButton.setVisibility(View.VISIBLE);
            deleteBar.setVisibility(View.GONE);
        }
    }

    /**
     * 退出编辑状态
     */
    final void exitEditMode() {
        // Undoes enterEditMode without checking the row count: item state and select both go back
        // to 0, so the next session starts with nothing chosen, the normal item click is rebound
        // and refresh from both ends is re-enabled.
        cancelButton.setVisibility(View.GONE);
        ((SwipeMenuListView) refreshLayout.getRefreshableView()).setSildeToggle(true);
        for (int i = 0; i < carList.getAdtCarList().getCount(); i++) {
            carList.getAdtCarList().getItem(i).setItemState(0);
            carList.getAdtCarList().getItem(i).setSelect(0);
        }
        carList.getAdtCarList().notifyDataSetChanged();
        carList.bindItemClick();
        refreshLayout.setMode(PullToRefreshBase.Mode.BOTH);
        confirmButton.setVisibility(View.GONE);
        deleteBar.setVisibility(View.VISIBLE);
    }

    /**
     * 删除车辆,需要区分转卖车辆和其他车辆
     * @param cars 要删除的车辆
     */
    void deleteCars(List<CarItemEntity> cars) {
        //先按transmit_id是否为"0"分类车辆
        List<CarItemEntity> transmitCars = new ArrayList<CarItemEntity>();
        // Cars whose transmit_id is not "0" are resold entries and are sent by transmit_id; all
        // others are sent by car_id.
        List<CarItemEntity> otherCars = new ArrayList<CarItemEntity>();
        for(CarItemEntity car : cars) {
            if(!car.getTransmit_id().equals("0")) {
                transmitCars.add(car);
            }else {
                otherCars.add(car);
            }
        }
        // Getters are named by string, so renaming getTransmit_id or getCar_id breaks this without
        // a compile error. For example, a car with transmit_id "7" goes into transmit_id, and one
        // with transmit_id "0" and car_id "12" goes into car_id. When every car falls on one side,
        // the other string is built from an empty list.
        String transmit_id = AppUtils.joinMethodResults(CarItemEntity.class, transmitCars, "getTransmit_id");
        String car_id = AppUtils.joinMethodResults(CarItemEntity.class, otherCars, "getCar_id");
        Map<String,Object> params = new HashMap<String, Object>();
        params.put("transmit_id", transmit_id);
        params.put("car_id", car_id);
        // Both ids travel in the URL, with a null body; the callback receives the full original
        // list, so rows from both groups are removed.
        ApiRequest request = new ApiRequest(1, ApiUrlBuilder.buildUrlWithParams("/car/offline", params), null,
                new DeleteCarsCallback(this,getActivity(),cars));

        // The request is only queued here; the list changes when the callback runs, not now.
        AppContext.getInstance().getRequestQueue().a(request);
    }

    /**
     * 初始化列表滑动的时候显示的侧边菜单
     * @param menuListView 车辆列表
     */
    private void initSwipeMenu(SwipeMenuListView menuListView){
        LogUtil.debug("initMenu");
        // The creator adds one delete item, which becomes index 0 and is the index
        // SwipeMenuItemClickListener handles.
        menuListView.setMenuCreator(new SwipeMenuCreator(this));
        menuListView.setOnMenuItemClickListener(new SwipeMenuItemClickListener(this));
    }

    /**
     * 延迟500毫秒模拟一次下拉手势
     */
    private void scheduleSwipeHint(){
        // Posting on the refresh view runs the runnable on the UI thread after 500 ms, once layout
        // has given the view its position.
        refreshLayout.postDelayed(new SwipeHintRunnable(this), 500L);
    }

    /**
     * 显示删除成功Toast
     */
    final void showDeleteSuccessToast() {
        //删除成功的布局效果
        TextView txtView = new TextView(getActivity());
        // A custom TextView serves as the toast view: centred white text at size 14 on the app's
        // toast background, shown mid-screen for the long duration.
        txtView.setGravity(Gravity.CENTER);
        txtView.setTextColor(Color.WHITE);
        txtView.setTextSize(14);
        txtView.setText("删除成功！");
        txtView.setBackgroundResource(R.drawable.bg_my_favorite_custom_toast);
        Toast toast = new Toast(getActivity());
        toast.setGravity(Gravity.CENTER, 0,0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(txtView);
        toast.show();
    }

}
