/*
 * Handles a province tap in the publish-car chooser. It records the positions and fills the city
 * list from that province, with an optional leading all-cities entry.
 */
package com.norrevo.csyj.view.view;

import android.view.View;

import com.norrevo.csyj.adapter.OnItemActionListener;
import com.norrevo.csyj.entity.car.attribute.CitysEntity;
import com.norrevo.csyj.entity.car.attribute.ProvinceEntity;

import java.util.List;

class PublishCarProvinceSelectListener extends OnItemActionListener {
    final CityChooseView_PublishCar owner;

    PublishCarProvinceSelectListener(CityChooseView_PublishCar view) {
        owner = view;
    }

    @Override
    public void onItemAction(View view, int groupPosition, int childPosition) {
        owner.currentIndex[0] = groupPosition;
        owner.currentIndex[1] = childPosition;
        owner.currentIndex[2] = -1;
        // Group 0 stops here only when allCityEnabled is set; otherwise it goes through the same
        // path as every other group.
        if (groupPosition == 0) {
            if (owner.allCityEnabled) {
                return;
            }
        }
        ProvinceEntity province = (ProvinceEntity) owner.provinceAdapter.getChild(groupPosition, childPosition);
        // A province with no cities leaves the city list and the tag unchanged.
        if (province.getCity().size() == 0) {
            if (owner.slidingLayer.isExpanded()) {
                owner.slidingLayer.setExpanded(true);
            }
        } else {
            if (!owner.slidingLayer.isExpanded()) {
                owner.slidingLayer.setOpened(true);
            }
            owner.cityAdapter.clear();
            // The all-cities entry is built on every tap but added only when allCityEnabled is
            // true.
            CitysEntity citysEntity = new CitysEntity("0", "#", "全部城市");
            citysEntity.setCode("0");
            if (owner.allCityEnabled) {
                owner.cityAdapter.add(citysEntity);
            }
            List<CitysEntity> cityEntities = ((ProvinceEntity) owner.provinceAdapter
                    .getChild(groupPosition, childPosition)).getCity();
            owner.cityAdapter.addAll(cityEntities);
            owner.cityAdapter.notifyDataSetChanged();
            // Clearing the tag drops any hot city picked earlier, so the province pick takes over.
            owner.hotCityButtons.setTag(null);
        }
    }
}
