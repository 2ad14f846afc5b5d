/*
 * Handles a tap on a province in CitySetting. It toggles the sliding city layer, clears both
 * selection sets and fills the choice adapter with an all-cities row followed by the province's
 * cities. Cities already flagged "1" go into both savedItems and selectedItems, so later edits
 * start from the server state.
 */
package com.norrevo.csyj.view.activity;

import android.view.View;
import android.widget.Toast;

import com.norrevo.csyj.adapter.OnSortItemClickListener;
import com.norrevo.csyj.entity.car.attribute.CitysEntity;
import com.norrevo.csyj.entity.car.attribute.ProvinceEntity;

class ProvinceClickListener extends OnSortItemClickListener
{

	final CitySetting setting;

	public void onSortItemClick(View v, int position, int itemPosition)
	{
		// A province with an empty city list only shows a toast and leaves all state as it was.
		if (((ProvinceEntity) setting.provinceAdapter.getChild(position, itemPosition)).getCity().size() == 0)
		{
			Toast.makeText(setting, "\u8BE5\u7701\u4EFD\u65E0\u57CE\u5E02\u6570\u636E", Toast.LENGTH_SHORT).show();
			return;
		}
		if (setting.slidingLayer.isOpened())
		{
			setting.slidingLayer.closeLayer(true);
			setting.hasLoaded = true;
		} else
		{
			setting.slidingLayer.openLayer(true);
			setting.hasLoaded = false;
		}
		setting.savedItems.clear();
		setting.selectedItems.clear();
		setting.currentProvince = (ProvinceEntity) setting.provinceAdapter.getChild(position, itemPosition);
		setting.choiceAdapter.clear();
		// The all row uses id "0" and letter "#"; SubscribedPredicate skips "#", so this row is
		// never counted as a city.
		CitysEntity all = new CitysEntity("0", "#", "\u5168\u90E8\u57CE\u5E02");
		all.setIs_subscribed(setting.currentProvince.getIs_subscribed());
		setting.choiceAdapter.add(all);
		setting.cities = ((ProvinceEntity) setting.provinceAdapter.getChild(position, itemPosition)).getCity();
		// itemPosition is reused as the loop index over the province's cities.
		itemPosition = 0;
		do
		{
			if (itemPosition >= setting.cities.size())
			{
				break;
			}
			CitysEntity entity = setting.cities.get(itemPosition);
			if ("1".equals(entity.getIs_subscribed()))
			{
				setting.savedItems.add(entity);
				setting.selectedItems.add(entity);
			}
			itemPosition++;
		} while (true);
		setting.choiceAdapter.addAll(setting.cities);
		setting.choiceAdapter.notifyDataSetChanged();
	}

	ProvinceClickListener(CitySetting citysetting)
	{
		super();
		setting = citysetting;
	}
}
