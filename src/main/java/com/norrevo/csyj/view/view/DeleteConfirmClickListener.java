/*
 * Confirms deletion of hot series in BrandChooseView. With no marked indexes it acts as a cancel
 * by clicking the cancel view. Otherwise it maps each marked index into seriesList, joins the
 * series ids and passes them to removeSubscription.
 */
package com.norrevo.csyj.view.view;

import android.view.View;

import com.norrevo.csyj.entity.car.attribute.SeriesEntity;
import com.norrevo.csyj.util2.AppUtils;
import com.norrevo.csyj.util2.CollectionUtils2;

import java.util.ArrayList;

class DeleteConfirmClickListener implements View.OnClickListener {
	final BrandChooseView owner;

	DeleteConfirmClickListener(BrandChooseView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (CollectionUtils2.isEmpty(owner.hotCityButtons.getDeleteItemIndex())) {
			owner.compileCancelView.performClick();
		} else {
				// 收集选中要删除的车系
				ArrayList<SeriesEntity> list = new ArrayList<>();
				for (int i = 0; i < owner.hotCityButtons.getDeleteItemIndex().size(); i++) {
					// Indexes at or past seriesList's size are skipped, so a stale index never
					// reaches get.
					if (owner.hotCityButtons.getDeleteItemIndex().get(i) < owner.seriesList.size()) {
						list.add(owner.seriesList.get(owner.hotCityButtons.getDeleteItemIndex().get(i)));
					}
				}
				// joinMethodResults is given each entity's getSeries_id result, and the joined
				// string is what removeSubscription receives.
				String series_id = AppUtils.joinMethodResults(SeriesEntity.class,list,"getSeries_id");
				owner.removeSubscription(series_id);
		}
	}
}
