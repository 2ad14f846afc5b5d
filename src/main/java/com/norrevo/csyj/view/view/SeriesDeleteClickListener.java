/*
 * Handles taps on a hot series grid cell in BrandChooseView. In delete state (-1) a tap toggles
 * the cell's delete mark within limits. Outside that state it tags the hot buttons with the tapped
 * series, sets currentItem to 1,1,1 and clears the brand adapter's selection with id "-1".
 */
package com.norrevo.csyj.view.view;

import android.view.View;
import android.widget.Toast;

import com.norrevo.csyj.entity.car.attribute.SeriesEntity;
import com.example.zhihuangtongerqi.R;

import java.util.List;

class SeriesDeleteClickListener extends FilterSelectCallback {
	final BrandChooseView brandView;
	final List series;

	SeriesDeleteClickListener(BrandChooseView brandView, List series) {
		this.brandView = brandView;
		this.series = series;
	}

	@Override
	public void onRangeSelect(View view, int parentPosition, int childPosition, int x, int y) {
		super.onRangeSelect(view, parentPosition, childPosition, x, y);
		// The grid is four columns wide, so row x, column y maps to x*4+y; row 1, column 2 is
		// index 6.
		SeriesEntity entity = (SeriesEntity) series.get(x * 4 + y);
		if (brandView.hotCityButtons.getState() == -1) {// 删除状态
			if (view.findViewById(R.id.cipg_img_delete).isSelected()) {
				view.findViewById(R.id.cipg_img_delete).setSelected(false);
			} else {
				// Marks are added only while more than two series exist and fewer than size-2 are
				// marked; for example, five series allow at most three marks, which leaves two.
				if (series.size() > 2 && brandView.hotCityButtons.getDeleteItemIndex().size() < series.size() - 2) {
					int[] positions = brandView.hotCityButtons.getSelectLocation();
					if (x !=0 || y != 0){// 第一个位置不能被删除
						if (positions[0] == x && positions[1] == y) {// 若当前品牌为热门品牌，不能被选中
							Toast.makeText(brandView.getContext(), "选中的热门不能被删除！", Toast.LENGTH_SHORT).show();
						} else {
							view.findViewById(R.id.cipg_img_delete).setSelected(true);
						}
					}
				}
			}
		} else {
			brandView.currentItem[0] = 1;
			brandView.currentItem[1] = 1;
			brandView.currentItem[2] = 1;
			brandView.hotCityButtons.setTag(entity);
			brandView.brandAdapter.setSelectedId("-1");
			brandView.brandAdapter.notifyDataSetChanged();
		}
	}

}
