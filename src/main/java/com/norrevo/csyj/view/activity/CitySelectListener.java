/*
 * Toggles city subscriptions in the CitySetting choice list. Position 0 is the all-cities row:
 * flipping it turns every city of the current province on or off and fills or empties savedItems
 * to match. Any other position flips one city, updates savedItems, recounts subscribed cities with
 * SubscribedPredicate and marks the all row on only when every city is subscribed. Both adapters
 * are refreshed at the end so the province list also shows the new count.
 */
package com.norrevo.csyj.view.activity;

import android.view.View;

import com.norrevo.csyj.adapter.OnItemSelectedListener;
import com.norrevo.csyj.entity.car.attribute.SortItem;
import com.norrevo.csyj.util2.AppUtils;

import org.apache.commons.collections.CollectionUtils;

class CitySelectListener
	implements OnItemSelectedListener
{

	final CitySetting setting;

	public void onItemSelected(View view, int position)
	{
		if (position == 0)
		{
			// The all row's own flag picks the direction: "1" means everything is on, so this
			// branch turns everything off and sets the volume to zero.
			if ("1".equals(setting.choiceAdapter.getItem(0).getIs_subscribed()))
			{
				setting.choiceAdapter.getItem(0).setIs_subscribed("0");
				setting.currentProvince.setIs_subscribed("0");
				setting.currentProvince.setSubscribed_city_volume(0);
				AppUtils.invokeStringSetter(SortItem.class, "setIs_subscribed", "0", setting.cities);
				setting.savedItems.clear();
			} else
			{
				setting.choiceAdapter.getItem(0).setIs_subscribed("1");
				setting.currentProvince.setIs_subscribed("1");
				setting.currentProvince.setSubscribed_city_volume(setting.cities.size());
				AppUtils.invokeStringSetter(SortItem.class, "setIs_subscribed", "1", setting.cities);
				for (SortItem item : setting.cities)
				{
					setting.savedItems.add(item);
				}

			}
		} else
		{
			SortItem item2 = setting.choiceAdapter.getItem(position);
			if ("1".equals(item2.getIs_subscribed()))
			{
				// savedItems is updated from the old flag, so this must run before the flag is
				// flipped below.
				setting.savedItems.remove(item2);
			} else
			{
				setting.savedItems.add(item2);
			}
			String s = "1";
			if ("1".equals(item2.getIs_subscribed()))
			{
				s = "0";
			}
			item2.setIs_subscribed(s);
			
			setting.selectedIndex = CollectionUtils.countMatches(setting.cities, new SubscribedPredicate(this));
			setting.currentProvince.setSubscribed_city_volume(setting.selectedIndex);
			// The count leaves out the all row: with 5 cities the adapter has 6 rows, so 5
			// subscribed cities turn the all row on and 4 turn it off.
			if (setting.selectedIndex == setting.choiceAdapter.getCount() - 1)
			{
				setting.choiceAdapter.getItem(0).setIs_subscribed("1");
			} else
			{
				setting.choiceAdapter.getItem(0).setIs_subscribed("0");
			}
		}
		setting.choiceAdapter.notifyDataSetChanged();
		setting.provinceAdapter.notifyDataSetChanged();
	}

	CitySelectListener(CitySetting citysetting)
	{
		super();
		setting = citysetting;
	}
}
