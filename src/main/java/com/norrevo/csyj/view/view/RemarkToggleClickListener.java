/*
 * Toggles BrandChooseView's hot brand panel. When the panel is shown, a click hides it and the
 * edit container and enlarges the index letters. Otherwise the click first cancels edit mode, then
 * shows the panel on a software layer and updates the letter size. Either way the indicator
 * drawable flips and the clicked view's width and height are swapped.
 */
package com.norrevo.csyj.view.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.zhihuangtongerqi.R;

class RemarkToggleClickListener implements View.OnClickListener {
	final BrandChooseView owner;

	RemarkToggleClickListener(BrandChooseView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (owner.hotScrollView.isShown()) {
			// 隐藏热门品牌，并恢复顶部指示器原状
			owner.indicatorView.setBackgroundResource(R.drawable.icon_remark_indicator_0);
			owner.hotScrollView.setVisibility(View.GONE);
			owner.compileContainer.setVisibility(View.GONE);
			// 调整右侧字母列表的字号
			if (owner.indexLayout != null) {
				// Unit 0 is TypedValue.COMPLEX_UNIT_PX, which matches getDimension returning
				// pixels.
				for (int i = 0; i < owner.indexLayout.getChildCount(); i++) {
					if (owner.indexLayout.getChildAt(i) instanceof TextView) {
						((TextView) owner.indexLayout.getChildAt(i)).setTextSize(0, owner.getResources().getDimension(R.dimen.remark_hot_right_indicator_text_large_size));
					}
				}
			}
		} else {
			// 显示热门品牌，并且顶部三角形展开，
			// 关闭删除品牌界面
			owner.compileCancelView.performClick();
			owner.indicatorView.setBackgroundResource(R.drawable.icon_remark_indicator_1);
			owner.hotScrollView.setVisibility(View.VISIBLE);
			owner.hotScrollView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
			owner.compileContainer.setVisibility(View.VISIBLE);

			// 更新右侧字母列表字号
			owner.updateHotTextSize();
		}

		// 交换宽高
		ViewGroup.LayoutParams params = v.getLayoutParams();
		// The swap uses no temporary: with width 20 and height 8, width becomes 28, then height
		// 28-8=20, then width 28-20=8.
		params.width = params.width + params.height;
		params.height = params.width - params.height;
		params.width = params.width - params.height;

		v.setLayoutParams(params);
	}
}
