/*
 * Lets the user pick a brand from a letter-grouped, fully expanded list and then subscribe to that
 * brand's series in a side panel. loadData requests the brand list, and onLoadBrandsCompleted
 * builds the brand adapter, the floating-header list and the quick-scroll index. The series
 * adapter is created in initData, and addAllSeriesEntry refills it from seriesList with an "all
 * series" row on top. addSeriesSubscription compares the current series selection with the initial
 * one and posts an update only when they differ, which needs selectedBrand to be set.
 */
package com.norrevo.csyj.view.activity;

import android.widget.ListView;
import android.widget.RelativeLayout;

import com.norrevo.csyj.a.choose.CategoryChooseAdapter;
import com.norrevo.csyj.adapter.SingleChoiceAdapter;
import com.norrevo.csyj.adapter.SortExpandableAdapter;
import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.data.ApiRequest;
import com.norrevo.csyj.entity.car.attribute.BrandEntity;
import com.norrevo.csyj.entity.car.attribute.SeriesEntity;
import com.norrevo.csyj.entity.car.attribute.SortItem;
import com.norrevo.csyj.util.ApiUrlBuilder;
import com.norrevo.csyj.util2.AppUtils;
import com.norrevo.csyj.view.widget.attention.ExpandableHeaderAdapter;
import com.norrevo.csyj.view.widget.attention.FloatingGroupExpandableListView;
import com.norrevo.csyj.view.widget.common.SlidingLayer;
import com.ex.widget.quickscroll.QuickScroll;
import com.ex.widget.stuff.BootstrapButton;
import com.example.zhihuangtongerqi.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;

/**
 * 品牌订阅
 */
public class BrandSetting extends BaseActivity {

    /**
     * 品牌ListView
     */
    private FloatingGroupExpandableListView brandListView;

    /**
     * 根据首字母快速滚动到相应品牌
     */
    private QuickScroll quickScroll;

    /**
     * 车系ListView
     */
    private ListView seriesListView;

    /**
     * 滑动式Dialog
     */
    SlidingLayer slidingLayer;

    /**
     * 适配品牌ExpandableListView的Adapter
     */
    SortExpandableAdapter brandAdapter;
    /**
     * 适配车系ListView的Adapter
     */
    SingleChoiceAdapter seriesAdapter;
    /**
     * 车系列表
     */
    List<SeriesEntity> seriesList = new ArrayList<>();
    /**
     * 当前选中的品牌
     */
    BrandEntity selectedBrand;

    /**
     * 初始选中的车系
     */
    HashSet<SeriesEntity> initialSelectedSeries = new HashSet<>();
    /**
     * 当前选中的车系
     */
    HashSet<SeriesEntity> selectedSeries = new HashSet<>();

    boolean seriesLoaded;
    boolean brandsLoaded;
    /**
     * 屏幕底部按钮
     */
    BootstrapButton commitButton;

    /**
     * Number of series the predicate accepted in the last addAllSeriesEntry call, counted before
     * the "all series" row is added.
     */
    int checkedSeriesCount;


    @Override
    public void initFlags() {
        this.useContentWrapper = false;
    }


    @Override
    public void finish() {
        super.finish();
        // Called right after super.finish() so the bottom push animations replace the default exit
        // transition.
        overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
    }

    @Override
    public void initView() {
        setContentLayout(R.layout.widget_setting_two_list);
        createTopBar().setTitle(getString(R.string.top_title_brand_setting));

        slidingLayer = (SlidingLayer) findViewById(R.id.slidingLayer);

        brandListView = (FloatingGroupExpandableListView) findViewById(android.R.id.list);
        quickScroll = (QuickScroll) findViewById(R.id.quickscroll);

        seriesListView = (ListView) findViewById(R.id.widget_second_list_view);
        commitButton = (BootstrapButton) findViewById(R.id.bottom_commit);

    }

    @Override
    public void initListener() {
        findViewById(R.id.wl_roundAngle_comform).setOnClickListener(new BrandSettingProxyClickListener(this));

        commitButton.setOnClickListener(new BrandSettingBackClickListener(this));

        slidingLayer.setOnInteractListener(new BrandSettingDialogListener(this));

    }


    @Override
    public void initData() {
        // addAllSeriesEntry clears and refills this adapter, so it has to exist before series data
        // is handed over.
        seriesAdapter = new CategoryChooseAdapter(this, R.drawable.choose_item_right, R.drawable.choose_eara_item_selector, true);
        seriesListView.setAdapter(seriesAdapter);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) slidingLayer.getLayoutParams();
        // The sliding series panel takes two thirds of the screen width: 1080 px gives 720 px,
        // with the double result truncated back to int.
        params.width = (int) (getWindowManager().getDefaultDisplay().getWidth() * 2.0 / 3.0);
        slidingLayer.setLayoutParams(params);
    }

    @Override
    public void loadData() {
        Map<String, Object> params = new HashMap<>();
        params.put("contains_all", "1");
        params.put("contains_recommend", "0");
        params.put("contains_series", "1");

        // ApiUrlBuilder merges the query map into the path, and the reply goes to a
        // BrandListCallback bound to this activity.
        String url = ApiUrlBuilder.buildUrlWithParams("/subscribe/list_brand_v2", params);
        ApiRequest request = new ApiRequest(0, url, null, new BrandListCallback(this, this));
        AppContext.getInstance().getRequestQueue().a(request);
    }

    /**
     * 在车系列表首位加入“全部车系”项，并根据已订阅车系的数量设置其订阅状态
     */
    final void addAllSeriesEntry() {
        SeriesEntity entry = new SeriesEntity("0", "#", "全部车系");
        // The count is taken before the new row is inserted, so the row never counts itself; with
        // an empty seriesList both values are 0 and the row is marked subscribed.
        checkedSeriesCount = CollectionUtils.countMatches(seriesList, new SubscribedSortPredicate(this));
        if (checkedSeriesCount == seriesList.size()) {
            entry.setIs_subscribed("1");
        } else {
            entry.setIs_subscribed("0");
        }
        // Index 0 keeps the "all series" row at the top before the whole list is copied into the
        // adapter.
        seriesList.add(0, entry);
        seriesAdapter.clear();
        seriesAdapter.addAll(seriesList);
        seriesAdapter.notifyDataSetChanged();
        seriesAdapter.setOnItemSelectedListener(new SeriesSubscribeListener(this));

    }

    void onLoadBrandsCompleted(List<BrandEntity> brandList) {
        // Once brandAdapter and the list view both exist, later calls leave the list as it is and
        // ignore the new data.
        if (brandAdapter == null || brandListView == null) {
            brandListView.setGroupIndicator(null);
            // The raw List cast lets the brand list be passed to the generic sort adapter.
            brandAdapter = new SortExpandableAdapter<BrandEntity>(this, (List) brandList);
            brandAdapter.setShowChildCount(true);
            // The list view and the quick scroll both receive this header wrapper, not
            // brandAdapter itself, so group positions come from the wrapper.
            ExpandableHeaderAdapter headerAdapter = new ExpandableHeaderAdapter(brandAdapter);

            brandListView.setAdapter(headerAdapter);
            quickScroll.a(3, brandListView, headerAdapter, 1);
            quickScroll.setFixedSize(1);
            quickScroll.a(1, 48.0F);
            // Every group is expanded up front, so all brands stay visible under their letter
            // headers.
            for (int i = 0; i < headerAdapter.getGroupCount(); i++) {
                brandListView.expandGroup(i);
            }
            brandAdapter.setOnSortItemClickListener(new BrandExpandListener(BrandSetting.this));

            brandListView.setOnTouchListener(new BrandTouchListener(BrandSetting.this));
        }
    }


    /**
     * Sends the series ids as id, with config_type 2 and the current brand's id, so selectedBrand
     * must be non-null here; the caller's callback travels inside SubscribeResponseCallback.
     */
    private void postSubscribeUpdate(String seriesIds, CityDoneCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("config_type", "2");
        params.put("id", seriesIds);

        params.put("brand_id", selectedBrand.getId());
        String url = ApiUrlBuilder.buildUrlWithParams(
                "/subscribe/update_config", params);
        ApiRequest request = new ApiRequest(1, url, null,
                new SubscribeResponseCallback(this, this, callback));
        AppContext.getInstance().getRequestQueue().a(request);
    }

    void addSeriesSubscription(CityDoneCallback callback) {
        // Together the two containsAll checks test set equality, which relies on SeriesEntity's
        // equals and hashCode. When nothing changed, no request is sent and the callback runs at
        // once.
        if (!selectedSeries.containsAll(initialSelectedSeries)
                || !initialSelectedSeries.containsAll(selectedSeries)) {

            // The getId results are joined, split on commas and re-rendered by List.toString. A
            // joined "12,34" is therefore sent as "[12, 34]", and an empty joined string as "[]".
            // HashSet order means the id order is not fixed.
            List<String> extractList = Arrays.asList(AppUtils.joinMethodResults(
                    SortItem.class, new ArrayList<>(selectedSeries), "getId").split(","));

            postSubscribeUpdate(extractList.toString(), callback);

        } else if (callback != null) {
            callback.onFinished();
        }
    }

}
