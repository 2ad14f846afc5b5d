/*
 * Takes the parsed series list for the brand chooser and prepends an all-series entry when the
 * list is non-empty. It then shows the list and sizes the hot scroll view to fit its rows, up to a
 * maximum height.
 */
package com.norrevo.csyj.view.view;

import android.content.Context;
import android.view.ViewGroup;

import com.norrevo.csyj.entity.car.attribute.SeriesEntity;
import com.norrevo.csyj.util2.BaseJsonListener;
import com.example.zhihuangtongerqi.R;

import java.util.List;

class SeriesResponseHandler extends BaseJsonListener<SeriesEntity> {
    final BrandChooseView owner;

    SeriesResponseHandler(BrandChooseView view, Context context) {
        super(context);
        owner = view;
    }

    @Override
    public void onListParsed(List<SeriesEntity> entities) {
        super.onListParsed(entities);
        // The list is then changed in place, so the added entry is also seen through
        // owner.seriesList.
        owner.seriesList = entities;
        if (owner.seriesList != null && owner.seriesList.size() != 0) {
            //增加全部车系的显示
            SeriesEntity seriesEntity = new SeriesEntity(
                    "-1", "", owner.allHotLabel);
            seriesEntity.setBrand_id("-1");
            owner.seriesList.add(0, seriesEntity);
        }
        owner.showSeries(owner.seriesList);
        //设置最大高度
        int heightSize = owner.seriesList.size() % 4 == 0 ? owner.seriesList.size() / 4 : owner.seriesList.size() / 4 + 1;
        ViewGroup.LayoutParams lp = owner.hotScrollView.getLayoutParams();
        int height = (int) (heightSize * owner.getResources().getDimension(R.dimen.selectbuttonheight))
                + (int) owner.getResources().getDimension(R.dimen.uiMargin) * 2;
        // Height is rows times the button height plus two margins, capped at the maximum scroll
        // view height.
        lp.height = Math.min(owner.getResources().getDimensionPixelOffset(R.dimen.remark_top_layout2_scrollview_maxheight), height);

        owner.hotScrollView.setLayoutParams(lp);
    }
}
