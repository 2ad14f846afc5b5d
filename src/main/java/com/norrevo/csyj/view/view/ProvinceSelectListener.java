/*
 * Handles a tap on a province. It stores the group and child positions and resets the city column
 * to -1. For groups other than 0 it fills the city list, or warns that the province has no cities.
 */
package com.norrevo.csyj.view.view;

import android.view.View;
import android.widget.Toast;

import com.norrevo.csyj.adapter.OnSortItemClickListener;
import com.norrevo.csyj.entity.car.attribute.CitysEntity;
import com.norrevo.csyj.entity.car.attribute.ProvinceEntity;

import java.util.List;

class ProvinceSelectListener extends OnSortItemClickListener {
    final CityChooseView_ owner;

    ProvinceSelectListener(CityChooseView_ view) {
        owner = view;
    }

    @Override
    public void onSortItemClick(View v, int groupPosition, int childPosition) {
        owner.currentItem[0] = groupPosition;
        owner.currentItem[1] = childPosition;
        owner.currentItem[2] = -1;
        // Group 0 only updates the indices and leaves the city list and the sliding layer as they
        // are.
        if (groupPosition != 0) {
            if (((ProvinceEntity) owner.provinceAdapter.getChild(groupPosition, childPosition))
                    .getCity().size() == 0) {
                // The toast text says the province has no city data.
                Toast.makeText(owner.getContext(), "该省份无城市数据", Toast.LENGTH_SHORT)
                        .show();
                if (owner.slidingLayer.isExpanded()) {
                    owner.slidingLayer.setExpanded(true);
                }
            } else {
                // The layer is opened only when it is not already expanded.
                if (!owner.slidingLayer.isExpanded()) {
                    owner.slidingLayer.setOpened(true);
                }
                owner.cityAdapter.clear();
                // A synthetic all-cities entry, built from "0", "#" and the all-cities text, goes
                // first, so real cities start at adapter position 1.
                owner.cityAdapter
                        .add(new CitysEntity("0", "#", "全部城市"));
                List<CitysEntity> cityEntities =
                        ((ProvinceEntity) owner.provinceAdapter.getChild(groupPosition,
                                childPosition)).getCity();
                owner.cityAdapter.addAll(cityEntities);
                owner.cityAdapter.notifyDataSetChanged();
            }
        }
    }
}
