/*
 * Parses a series list response for the brand chooser and redraws its option grid. It rebuilds the
 * view's seriesList with a leading entry whose id and brand id are -1, labelled with the view's
 * all-hot label, then adds one entry per element of the series array. After showing the list, it
 * reselects the option whose name matches the entity stored on the grid's tag. It then sizes the
 * scroll area to fit the rows, capped at a maximum height.
 */
package com.norrevo.csyj.view.view;

import android.content.Context;
import android.view.ViewGroup;

import com.norrevo.csyj.entity.car.attribute.SeriesEntity;
import com.norrevo.csyj.util2.BaseJsonListener;
import com.example.zhihuangtongerqi.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class BrandSeriesLoader extends BaseJsonListener {

    private final BrandChooseView view;

    BrandSeriesLoader(BrandChooseView view, Context context) {

        super(context);
        this.view = view;
    }

    @Override
    public void onDataString(String json) {

        try {
            // The list is replaced, not appended to, so each response discards the series from
            // earlier ones.
            view.seriesList = new ArrayList<SeriesEntity>();
            //把id为-1的选项放在首位
            SeriesEntity option = new SeriesEntity("-1", "", view.allHotLabel);
            option.setBrand_id("-1");
            view.seriesList.add(0, option);

            JSONObject jo = new JSONObject(json);
            // A missing key makes getJSONArray or getString throw JSONException. That skips the
            // rest of the update and leaves seriesList with only the entries added so far.
            JSONArray ja = jo.getJSONArray("series");

            for (int i = 0; i < ja.length(); i++) {

                JSONObject item = ja.getJSONObject(i);
                String series_id = item.getString("series_id");
                String brid_id = item.getString("brand_id");
                String name = item.getString("series");
                String letter = item.getString("letter");
                SeriesEntity series = new SeriesEntity(series_id, letter, name);
                series.setBrand_id(brid_id);
                view.seriesList.add(series);
            }

            view.compileCancelView.performClick();
            view.showSeries(view.seriesList);

            // The tag holds the previously chosen SeriesEntity. When present, its name is looked
            // up in the new grid so the same option stays selected.
            SeriesEntity value = (SeriesEntity) view.hotCityButtons.getTag();

            if (value != null) {
                String name = value.getName();
                int[] position = view.hotCityButtons.findLocationByText(name);
                view.hotCityButtons.setViewSelect(position);
            }


            // Rows of four buttons, rounded up: 9 entries give 9/4+1 = 3 rows, while 8 give
            // exactly 2.
            int lineCount = view.seriesList.size() % 4 == 0 ? view.seriesList.size() / 4
                    : view.seriesList.size() / 4 + 1;
            ViewGroup.LayoutParams params = view.hotScrollView.getLayoutParams();
            // Height is rows times the button height plus one margin above and one below. It is
            // capped by the scroll view's maximum-height dimension, so long lists scroll instead
            // of growing.
            int calculated = (int) (lineCount * view.getResources().getDimension(R.dimen.selectbuttonheight))
                    + (int) view.getResources().getDimension(R.dimen.uiMargin) * 2;
            params.height = Math.min(view.getResources().getDimensionPixelOffset(R.dimen.remark_top_layout2_scrollview_maxheight), calculated);
            view.hotScrollView.setLayoutParams(params);
            view.updateHotTextSize();
        }
        catch (JSONException e) {

            // Parse failures are only printed; the view keeps whatever state it had reached.
            e.printStackTrace();
        }
    }
}
