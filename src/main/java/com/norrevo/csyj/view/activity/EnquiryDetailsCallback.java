/*
 * Fills an EnquiryDetails screen from a parsed EntityEnquiry response. onSuccess casts the result
 * and hands it to showEnquiry, which stores the enquiry on the screen, sets the title, builds the
 * car attribute rows for the info list, sets the description and adds one network image page per
 * picture URL. The screen's views and adapters (titleText, contentText, infoAdapter, infoListView,
 * picturePager, pictureAdapter) must already exist when the response arrives.
 */
package com.norrevo.csyj.view.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.entity.EntityEnquiry;
import com.norrevo.csyj.entity.Item;
import com.norrevo.csyj.util2.BaseJsonListener;
import com.example.zhihuangtongerqi.R;
import com.netroid.image.NetworkImageView;

import java.util.ArrayList;
import java.util.List;

class EnquiryDetailsCallback extends BaseJsonListener<EntityEnquiry> {
	final EnquiryDetails details;

	EnquiryDetailsCallback(EnquiryDetails details, Context context) {
		super(context);
		this.details = details;
	}

	@Override
	public void onSuccess(Object o) {
		// The cast assumes the base listener delivers an EntityEnquiry; any other type throws
		// ClassCastException.
		showEnquiry((EntityEnquiry) o);
	}

	public void showEnquiry(EntityEnquiry enquiry) {
		super.onSuccess(enquiry);
		details.enquiry = enquiry;

		// 设置询价标题
		if (!TextUtils.isEmpty(enquiry.getCar().getTitle())) {
			details.titleText.setText(enquiry.getCar().getTitle());
		} else {
			// An empty or null title hides the title view instead of showing blank text.
			details.titleText.setVisibility(View.GONE);
		}

		// 设置车辆信息
		List<Item> dataList = new ArrayList<Item>();
		// Each row pairs an icon, a label and a value; the model value joins brand, series name
		// and model with no separator, e.g. "A", "B" and "C" give "ABC".
		dataList.add(details.createItem(R.drawable.icon_publishcar_attribute_models, "车型", enquiry.getCar().getBrand()
				+ enquiry.getCar().getSeries_name() + enquiry.getCar().getModel()));
		dataList.add(details.createItem(R.drawable.icon_publishcar_attribute_displacement, "排量",
				enquiry.getCar().getEmissions()));
		dataList.add(details.createItem(R.drawable.icon_publishcar_attribute_emission, "排放",
				enquiry.getCar().getEmission_standard()));
		dataList.add(details.createItem(R.drawable.icon_publishcar_attribute_color, "车身颜色", enquiry.getCar()
				.getColor()));
		dataList.add(details.createItem(R.drawable.icon_publishcar_attribute_time, "上牌时间", enquiry.getCar()
				.getLicence_date()));
		dataList.add(details.createItem(R.drawable.icon_publishcar_attribute_mileage, "行驶里程（万公里）", enquiry
				.getCar().getMileage()));
		dataList.add(details.createItem(R.drawable.icon_publishcar_attribute_models, "车型", enquiry.getCar().getBrand()
				+ enquiry.getCar().getSeries_name() + enquiry.getCar().getModel()));
		dataList.add(details.createItem(R.drawable.icon_publishcar_attribute_address, "车牌归属地", enquiry.getCar()
				.getLicence_addr()));

		// 设置询价描述
		details.contentText.setText(enquiry.getContent());

		// 将item注入到列表中
		details.infoAdapter.addItems(dataList);
		details.infoListView.setAdapter(details.infoAdapter);

		// A null or empty URL list hides the pager; otherwise each URL yields one FIT_XY image
		// view, loaded through the app's shared image loader and appended as a page.
		if (enquiry.getCar().getCar_title_url() == null || enquiry.getCar().getCar_title_url().size() == 0) {
			details.picturePager.setVisibility(View.GONE);
		} else {
			// 设置图片
			for (int i = 0; i < enquiry.getCar().getCar_title_url().size(); i++) {
				@SuppressWarnings("deprecation")
				NetworkImageView imageView = new NetworkImageView(details);
				imageView.setScaleType(ImageView.ScaleType.FIT_XY);
				AppContext.getInstance().getImageLoader().displayImage(enquiry.getCar().getCar_title_url().get(i), imageView);
				details.pictureAdapter.addPage(imageView);
				// The adapter is assigned to the pager again after each page is added, so once the
				// loop ends the pager holds every page.
				details.picturePager.setAdapter(details.pictureAdapter);
			}
		}

	}
}
