/*
 * On a click in the brand list, records the clicked group and child in the owner's currentItem,
 * clears the hot-city button selection and, for a real brand entry, loads that brand's series.
 */
package com.norrevo.csyj.view.view;

import android.view.View;

import com.norrevo.csyj.adapter.OnAltSortItemClickListener;
import com.norrevo.csyj.entity.car.attribute.BrandEntity;

class BrandChooseViewListener extends OnAltSortItemClickListener
{

    final BrandChooseView owner;

    BrandChooseViewListener(BrandChooseView brandChooseView) {
        owner = brandChooseView;
    }

    @Override
    public void onSortItemClick(View view, int groupPosition, int childPosition) {
        owner.currentItem[0] = groupPosition;
        owner.currentItem[1] = childPosition;
        owner.currentItem[2] = -1;
        // 清除热门城市按钮组选中状态
        owner.hotCityButtons.setViewSelect(new int[] { -1, -1 });
        // Group 0 is skipped only when showTotal is set, so that entry is never cast to
        // BrandEntity; any other click loads series by the brand's id.
        if (groupPosition != 0 || !owner.showTotal) {
            BrandEntity entity = (BrandEntity) owner.brandAdapter.getChild(
                    groupPosition, childPosition);
            owner.loadSeriesByBrand(entity.getBrand_id());
            owner.hotCityButtons.setTag(null);
        }
    }

}
