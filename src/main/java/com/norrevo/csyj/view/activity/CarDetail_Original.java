/*
 * Hosts a TransmitOriginFragment built from the car_id and transmit_id in the "car_item" extra,
 * and forwards key events and activity results to it. initView reads the extra before initData
 * builds the fragment arguments from it, so initData needs that extra to be present. The newest
 * instance is kept in the static field.
 */
package com.norrevo.csyj.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.norrevo.csyj.entity.CarDetailIntentItem;
import com.norrevo.csyj.view.cardetail.BaseViewFragment;
import com.norrevo.csyj.view.cardetail.TransmitOriginFragment;
import com.example.zhihuangtongerqi.R;

/**
 * 转发最初的源头车辆信息
 * 
 */
public class CarDetail_Original extends BaseActivity {

	/**
	 * 传递车辆的 car_id 和 transmit_id
	 */
	public CarDetailIntentItem intentItem;

	private BaseViewFragment contentFragment;

	public static CarDetail_Original instance;

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Each key event asks the fragment to load again through loadData2 until its data counts
		// as loaded.
		if (!contentFragment.isDataLoaded()) {
			contentFragment.loadData2();
		}
		return super.dispatchKeyEvent(event);
	}

	@Override
	public void initView() {
		instance = this;
        setContentLayout(R.layout.activity_car_detail);
		createTopBar().setBackEnabled(true);
		if (getIntent().getExtras() != null) {
			intentItem = (CarDetailIntentItem) getIntent().getExtras()
					.getSerializable("car_item");
		}
		this.useContentWrapper = false;
	}

	@Override
	public void initListener() {
	}

	@Override
	public void initData() {
		contentFragment = new TransmitOriginFragment();
		Bundle args = new Bundle();
		args.putString("car_id", intentItem.getCarId());
		args.putString("transmit_id", intentItem.getTransmit_id());
		contentFragment.setArguments(args);
		this.switchFragment(getSupportFragmentManager(), contentFragment,
				R.id.car_detail_content);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results that reach the activity are forwarded to the fragment too.
		contentFragment.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
