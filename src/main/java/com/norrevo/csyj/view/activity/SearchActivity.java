/*
 * Search screen that combines a series-name autocomplete box, a distance filter row and hot search
 * terms. setupViews finds the views and creates the result fragment with its filter holder.
 * bindListeners sets the default geo_item and attaches the suggestion, text-change and
 * search-button listeners, and initData builds the distance option row. loadData requests hot
 * searches, and loadAutoComplete sends keyword queries. Helper classes built with this activity
 * handle the replies and selections, and they reach shared state through package-private fields
 * such as geoParams and currentKeyword.
 */
package com.norrevo.csyj.view.activity;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.base.DataCache;
import com.norrevo.csyj.data.ApiRequest;
import com.norrevo.csyj.util.ApiUrlBuilder;
import com.norrevo.csyj.view.view.OnOptionSelectListener;
import com.norrevo.csyj.view.view.OptionsBuilder;
import com.norrevo.csyj.view.view.SeachConditionView;
import com.example.zhihuangtongerqi.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class SearchActivity extends BaseActivity {
    SeriesSuggestAdapter suggestAdapter;
    private DataCache searchManager;
    AutoCompleteTextView suggestInput;
    TextView searchButton;
    com.norrevo.csyj.view.cardetail.SearchHotkeyFragment historyAdapter;
    Map<String, Object> geoParams = new HashMap();
    /**
     * Labels for the distance filter, shown in this order. initData marks index 0 as selected at
     * start.
     */
    String[] distanceOptions = new String[]{"100公里", "500公里", "1000公里", "全国范围"};
    SeachConditionView conditionView;
    String currentKeyword = "";
    com.norrevo.csyj.view.cardetail.SearchResultFragment conditionAdapter;
    private LinearLayout mainContainer;
    private LinearLayout carSearchContainer;
    private LinearLayout carSearchLayout;
    private LinearLayout carContentLayout;
    FrameLayout searchBoard;

    /**
     * The keyword is URL-encoded as UTF-8 before it goes into the params. If encoding throws,
     * key_word is left out and the request is still sent.
     */
    void loadAutoComplete(String keyWord) {
        Map<String, Object> searchParams = new HashMap();
        try {
            searchParams.put("key_word", URLEncoder.encode(keyWord, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String url = ApiUrlBuilder.buildUrlWithParams("/search/auto_complete", searchParams);
        ApiRequest request = new ApiRequest(0, url, null,new SeriesSearchCallback(this, this));
        // Every autocomplete request carries this same tag string.
        request.setTag("compelekey");
        AppContext.getInstance().getRequestQueue().a(request);
    }

    private OnOptionSelectListener createConditionItemListener() {
        return new SearchGeoItemSelector(this);
    }

    final com.norrevo.csyj.view.cardetail.SearchHotListener createHistoryListener() {
        return new SearchHotItemClickListener(this);
    }


    @Override
    public void initFlags() {
        useContentWrapper = false;
    }

    public com.norrevo.csyj.view.cardetail.AdBannerHolder createConditionFilter() {
        return new SearchAdBannerHolder(this);
    }

    public void animationEnd(View v) {

    }

    @Override
    public void setupViews() {
        setLayout(R.layout.activity_search);
        createTopBar().setShowBack(true).setTitle("搜索");
        this.mainContainer = (LinearLayout) findViewById(R.id.main_contain);
        this.carSearchContainer = (LinearLayout) findViewById(R.id.activity_search_car_rl);
        this.carSearchLayout = (LinearLayout) findViewById(R.id.activity_search_car_content);
        this.carContentLayout = (LinearLayout) findViewById(R.id.activity_search_car_ll);
        this.suggestInput = (AutoCompleteTextView) findViewById(R.id.activity_search_series_key);
        this.searchButton = (TextView) findViewById(R.id.activity_search_car_search_btn);
         this.searchBoard = (FrameLayout) findViewById(R.id.search_board);
        this.conditionView = (SeachConditionView) findViewById(R.id.ac_radiogroup_condition);
        // The fragment and its filter holder are set up here, before any listener attached in
        // bindListeners can reach them.
        this.conditionAdapter = new com.norrevo.csyj.view.cardetail.SearchResultFragment();
        this.conditionAdapter.setFilterListener(this.createConditionFilter());
    }

    @Override
    public void loadData() {
        ApiRequest request = new ApiRequest(0,
                ApiUrlBuilder.buildUrl("/search/hot_search"), null, new SearchHotCallback(this, this));
        AppContext.getInstance().getRequestQueue().a(request);
    }

    @Override
    public void bindListeners() {
        // geo_item starts at 100, which lines up with the first distance label that initData marks
        // as selected.
        this.geoParams.put("geo_item", "100");
        this.suggestInput.setOnItemClickListener(new SearchSeriesItemClickListener(this));
        this.suggestInput.addTextChangedListener(new SearchTextWatcher(this));
        this.searchButton.setOnClickListener(new SearchButtonClickListener(this));
    }

    @Override
    public void initData() {
        this.searchManager = DataCache.getInstance(this);
        // setSelectedPosition is given the item background drawable, and setColumns is given a
        // colour value. Index 0 is preselected, and selections go to the listener from
        // createConditionItemListener.
        conditionView.applyConfig(new OptionsBuilder().setSelectedPosition(R.drawable.common_search_condition_item_bg)
                .setLabels(Arrays.asList(distanceOptions)).setSelected(Arrays.asList(0)).setListener(createConditionItemListener())
                .setColumns(getResources().getColor(R.color.widget_top_filter_color)));
        // buildItems runs after applyConfig, so the items are built from the configuration just
        // applied.
        conditionView.buildItems();
    }


}
