/*
 * Shows the user's favourite cars and lets them be removed in two ways. Swiping a row sends a
 * single removal, while edit mode lets several rows be checked and removed in one request.
 * enterEditMode and exitEditMode are opposite states: they toggle the swipe menu, each row's item
 * state, the click binding, the refresh mode and which of the delete bar and buttons is visible.
 * Response handlers change the list only after the server replies.
 */
package com.norrevo.csyj.view.cardetail;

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
import com.norrevo.csyj.view.view.MyFavoriteCarList;
import com.norrevo.csyj.view.widget.common.ExRefishView;
import com.ex.widget.swipemenu.SwipeMenuCreator;
import com.ex.widget.swipemenu.SwipeMenuListView;
import com.example.zhihuangtongerqi.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我喜欢的车
 */
public class MyFavoriteFragment extends BaseViewFragment {
	/**
	 * The car list's pull-to-refresh view, taken in initListener; it is null before then, and
	 * loadData and both edit mode methods cast its inner view to SwipeMenuListView.
	 */
	private ExRefishView refreshView;
	MyFavoriteCarList carList;
	private LinearLayout deleteBar;
	private TextView cancelDeleteButton;
	private TextView confirmDeleteButton;
	/**
	 * Endpoint for single deletions, set by DeleteMenuItemClickListener just before
	 * deleteFavourite; batch deletion uses a fixed path instead.
	 */
	String removeUrl;

	final void exitEditMode() {
		cancelDeleteButton.setVisibility(View.GONE);
		((SwipeMenuListView) refreshView.getRefreshableView()).setSildeToggle(true);
		// Every row goes back to item state 0 and unselected, so the next edit mode starts with
		// nothing checked.
		for (int i = 0; i < carList.getAdtCarList().getCount(); i++) {
			carList.getAdtCarList().getItem(i).setItemState(0);
			carList.getAdtCarList().getItem(i).setSelect(0);
		}
		carList.getAdtCarList().notifyDataSetChanged();
		carList.bindItemClick();
		// Pull from both ends is allowed again after edit mode.
		refreshView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.BOTH);
		confirmDeleteButton.setVisibility(View.GONE);
		// The delete bar reappears, the reverse of what enterEditMode does.
		deleteBar.setVisibility(View.VISIBLE);
	}

	final void enterEditMode() {
		// An empty list never enters edit mode, so the cancel and confirm buttons stay hidden.
		if (carList.getAdtCarList().getCount() > 0) {
			cancelDeleteButton.setVisibility(View.VISIBLE);
			((SwipeMenuListView) refreshView.getRefreshableView()).setSildeToggle(false);
			for (int i = 0; i < carList.getAdtCarList().getCount(); i++) {
				// Item state 1 is set on every row, and exitEditMode sets it back to 0; checked
				// rows are tracked separately through setSelect.
				carList.getAdtCarList().getItem(i).setItemState(1);
			}
			carList.getAdtCarList().notifyDataSetChanged();
			// Rows switch to the secondary click binding; exitEditMode restores bindItemClick.
			carList.bindSecondaryClick();
			// Disabling pull-to-refresh stops the list from reloading while rows are being
			// checked.
			refreshView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.DISABLED);
			confirmDeleteButton.setVisibility(View.VISIBLE);
			deleteBar.setVisibility(View.GONE);
		}
	}

	final void showDeleteToast() {
		// A custom centred toast with white 14 sp text on the favourites toast background, used
		// for both single and batch removals.
		TextView txt = new TextView(getActivity());
		txt.setGravity(Gravity.CENTER);
		txt.setTextColor(0xFFFFFFFF);
		txt.setTextSize(14f);
		txt.setText("删除成功！");
		txt.setBackgroundResource(R.drawable.bg_my_favorite_custom_toast);
		Toast toast = new Toast(getActivity());
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setDuration(Toast.LENGTH_LONG);
		toast.setView(txt);
		toast.show();
	}

	void deleteFavourites(List<CarItemEntity> list) {
		// Both request parameters are built from the same selected list, one call for each getter
		// name.
		String id = AppUtils.joinMethodResults(CarItemEntity.class, list, "getFavourite_id");
		String carId = AppUtils.joinMethodResults(CarItemEntity.class, list, "getCar_id");
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("favourite_id", id);
		params.put("car_id", carId);
		// Batch removal always goes to the fixed path rather than removeUrl, and the handler
		// receives the same list so it removes exactly those items once the server answers.
		ApiRequest jsonObjectRequest = new ApiRequest(1, ApiUrlBuilder.buildUrlWithParams("/favourite/remove", params),
				null, new BatchDeleteResponseHandler(this, getActivity(), list));
		AppContext.getInstance().getRequestQueue().a(jsonObjectRequest);
	}

	@Override
	public void onClick(View view) {

	}

	@Override
	public void initView() {
		carList = (MyFavoriteCarList) findViewById2(R.id.view_carlist_rl);
		deleteBar = (LinearLayout) findViewById2(R.id.fmm_linear_delete);
		cancelDeleteButton = (TextView) findViewById2(R.id.fmm_text_cancle_delete);
		confirmDeleteButton = (TextView) findViewById2(R.id.fmm_text_confirm_delete);
	}

	@Override
	public void initData() {
		// These listeners use the views found in initView, so initView must run first.
		deleteBar.setOnClickListener(new EnterEditModeListener(this));
		cancelDeleteButton.setOnClickListener(new ExitEditModeListener(this));
		confirmDeleteButton.setOnClickListener(new DeleteConfirmListener(this));
	}

	private void initMenu(SwipeMenuListView listView) {
		LogUtil.debug("initMenu");
		// 创建滑动按钮
		SwipeMenuCreator creator = new DeleteMenuCreator(this);
		listView.setMenuCreator(creator);// 设置创建者
		listView.setOnMenuItemClickListener(new DeleteMenuItemClickListener(this));// 点击滑动事件
	}

	@Override
	public void initListener() {
		// Only the view is fetched here; the swipe menu itself is attached in loadData.
		refreshView = (ExRefishView) carList.getLvCarList();
	}

	@Override
	public void loadData() {
		super.loadData();
		Map<String, Object> params = new HashMap<String, Object>();
		// Both paging parameters are sent empty on every load.
		params.put("threshold_datetime", "");
		params.put("exclude_ids", "");
		// The swipe menu creator and its click listener are attached again on every loadData call.
		initMenu((SwipeMenuListView) refreshView.getRefreshableView());
		carList.getAdtCarList().setListType(1);
		carList.loadCarsWithTag("/favourite/list", params, "MyFavorite");
	}

	void deleteFavourite(int position) {
		// position is already an adapter index, shifted by DeleteMenuItemClickListener. It is also
		// passed to the handler so it can dismiss that row after the reply.
		CarItemEntity car = carList.getAdtCarList().getItem(position);
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("favourite_id", car.getFavourite_id());
		params.put("car_id", car.getCar_id());
		// The URL comes from removeUrl, so that field must be set before this method is called.
		ApiRequest jsonObjectRequest = new ApiRequest(1, ApiUrlBuilder.buildUrlWithParams(removeUrl, params),
				null, new DeleteFavouriteResponseHandler(this, getActivity(), position));
		AppContext.getInstance().getRequestQueue().a(jsonObjectRequest);
	}

	@Override
	public Object getLayout() {
		return R.layout.fragment_mysite_myfavorite;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_mysite_myfavorite, container, false);
	}
}
