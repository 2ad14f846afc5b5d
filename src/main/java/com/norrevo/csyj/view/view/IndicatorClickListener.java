/*
 * Toggles CityChooseView's hot-city section each time the indicator is clicked. Hiding switches to
 * indicator drawable 0, sets the scroll view and container to GONE, and enlarges the index bar's
 * text. Showing first clicks finishEditButton, then switches to drawable 1, makes both views
 * visible with a software layer on the scroll view, and shrinks the index bar's text. In both
 * cases the clicked view's width and height are exchanged.
 */
package com.norrevo.csyj.view.view;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.zhihuangtongerqi.R;

class IndicatorClickListener implements View.OnClickListener {

  final CityChooseView cityView;

  IndicatorClickListener(CityChooseView cityView0) {
    cityView = cityView0;
  }

  @Override
  public void onClick(View v) {
    if (cityView.hotCityScroll.isShown()) {
      cityView.indicatorView.setBackgroundResource(R.drawable.icon_remark_indicator_0);
      cityView.hotCityScroll.setVisibility(View.GONE);
      cityView.hotCityContainer.setVisibility(View.GONE);
      // The index bar may be absent. Only its TextView children are resized, using pixel sizes
      // from dimension resources.
      if (cityView.indexBar != null) {
        for (int i = 0; i < cityView.indexBar.getChildCount(); i++) {
          if (cityView.indexBar.getChildAt(i) instanceof TextView) {
            ((TextView) cityView.indexBar.getChildAt(i)).setTextSize(TypedValue.COMPLEX_UNIT_PX,
                cityView.getResources().getDimension(R.dimen.remark_hot_right_indicator_text_large_size));
          }
        }
      }
    } else {
      cityView.finishEditButton.performClick();
      cityView.indicatorView.setBackgroundResource(R.drawable.icon_remark_indicator_1);
      cityView.hotCityScroll.setVisibility(View.VISIBLE);
      cityView.hotCityContainer.setVisibility(View.VISIBLE);
      cityView.hotCityScroll.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
      if (cityView.indexBar != null) {
        for (int i = 0; i < cityView.indexBar.getChildCount(); i++) {
          if (cityView.indexBar.getChildAt(i) instanceof TextView) {
            ((TextView) cityView.indexBar.getChildAt(i)).setTextSize(TypedValue.COMPLEX_UNIT_PX,
                cityView.getResources().getDimension(R.dimen.remark_hot_right_indicator_text_small_size));
          }
        }
      }
    }
    // 交换宽高
    ViewGroup.LayoutParams lp = v.getLayoutParams();
    // Swaps without a temporary: w=40, h=20 gives w=60, then h=40, then w=20. Int wraparound keeps
    // this correct for the negative MATCH_PARENT and WRAP_CONTENT values too.
    lp.width = lp.height + lp.width;
    lp.height = lp.width - lp.height;
    lp.width = lp.width - lp.height;
    v.setLayoutParams(lp);
  }
}
