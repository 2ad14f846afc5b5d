/*
 * Updates subscription flags when a row of BrandSetting's series list is tapped, keeping
 * selectedSeries, the brand's subscribed-series count and the row-0 flag consistent, then
 * refreshes both the series and brand adapters.
 */
package com.norrevo.csyj.view.activity;

import android.view.View;

import com.norrevo.csyj.adapter.OnItemSelectedListener;
import com.norrevo.csyj.entity.car.attribute.SeriesEntity;
import com.norrevo.csyj.entity.car.attribute.SortItem;
import com.norrevo.csyj.util2.AppUtils;

import org.apache.commons.collections.CollectionUtils;

class SeriesSubscribeListener implements OnItemSelectedListener {

    SeriesSubscribeListener(BrandSetting brandSetting) {
        this.brandSetting = brandSetting;
    }

    @Override
    public void onItemSelected(View view, int position) {
        // Position 0 is the row that toggles every series of the brand at once.
        if (position == 0) {
            // Row 0 already at "1" means all series are subscribed, so this tap clears every flag,
            // the count and selectedSeries.
            if ("1".equals(brandSetting.seriesAdapter.getItem(0).getIs_subscribed())) {

                brandSetting.selectedBrand.setSubscribed_series_volume(0);
                brandSetting.selectedBrand.setIs_subscribed("0");
                AppUtils.invokeStringSetter(SeriesEntity.class, "setIs_subscribed", "0", brandSetting.seriesList);
                brandSetting.selectedSeries.clear();

            } else {
                brandSetting.selectedBrand.setIs_subscribed("1");
                // The stored count is seriesList.size() - 1, while every entry of seriesList is
                // flagged "1" and added to selectedSeries.
                brandSetting.selectedBrand.setSubscribed_series_volume(brandSetting.seriesList.size() - 1);
                AppUtils.invokeStringSetter(SeriesEntity.class, "setIs_subscribed", "1", brandSetting.seriesList);
                for (SeriesEntity series : brandSetting.seriesList) {
                    brandSetting.selectedSeries.add(series);
                }

            }
        } else {
            SortItem series = brandSetting.seriesAdapter.getItem(position);
            // selectedSeries follows the flag as it was before the flip below, so adding and
            // removing match the new state.
            if (series.getIs_subscribed().equals("1")) {
                brandSetting.selectedSeries.remove(series);
            } else {
                brandSetting.selectedSeries.add((SeriesEntity) series);
            }
            series.setIs_subscribed("1".equals(series.getIs_subscribed()) ? "0" : "1");
            // The count is recomputed over the whole list instead of adjusted by one, and rows
            // lettered "#" are not counted.
            brandSetting.checkedSeriesCount = CollectionUtils.countMatches(brandSetting.seriesList, new SubscribedSeriesPredicate(this));
            brandSetting.selectedBrand.setSubscribed_series_volume(brandSetting.checkedSeriesCount);

            // Row 0 is flagged only when every other adapter row is subscribed: with 5 rows, a
            // count of 4 sets it to "1" and a count of 3 sets it to "0".
            if (brandSetting.checkedSeriesCount == brandSetting.seriesAdapter.getCount() - 1) {
                brandSetting.seriesAdapter.getItem(0).setIs_subscribed("1");
            } else {
                brandSetting.seriesAdapter.getItem(0).setIs_subscribed("0");
            }
        }
        brandSetting.seriesAdapter.notifyDataSetChanged();
        brandSetting.brandAdapter.notifyDataSetChanged();
    }

    final BrandSetting brandSetting;
}
