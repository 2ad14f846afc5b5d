/*
 * Lets the user choose followed cities. /subscribe/list_city_v2 supplies the provinces, shown as
 * an always-expanded floating-group list with quick scroll. A sliding layer, two thirds of the
 * screen wide, holds a second list of cities through choiceAdapter. Submitting compares savedItems
 * with selectedItems and sends /subscribe/update_config only when the two sets differ, with the
 * current province's code. Listeners built in bindListeners and showProvinces share this
 * activity's fields.
 */
package com.norrevo.csyj.view.activity;

import android.widget.ListView;
import android.widget.RelativeLayout;

import com.norrevo.csyj.adapter.SortExpandableAdapter;
import com.norrevo.csyj.a.choose.CategoryChooseAdapter;
import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.data.ApiRequest;
import com.norrevo.csyj.entity.car.attribute.CitysEntity;
import com.norrevo.csyj.entity.car.attribute.ProvinceEntity;
import com.norrevo.csyj.entity.car.attribute.SortItem;
import com.norrevo.csyj.util.ApiUrlBuilder;
import com.norrevo.csyj.util2.AppUtils;
import com.norrevo.csyj.util2.LogUtil;
import com.norrevo.csyj.view.widget.attention.ExpandableHeaderAdapter;
import com.norrevo.csyj.view.widget.attention.FloatingGroupExpandableListView;
import com.norrevo.csyj.view.widget.common.SlidingLayer;
import com.ex.widget.quickscroll.QuickScroll;
import com.ex.widget.stuff.BootstrapButton;
import com.example.zhihuangtongerqi.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class CitySetting extends BaseActivity {
    List<CitysEntity> cities;
    CategoryChooseAdapter choiceAdapter;
    BootstrapButton commitButton;
    private FloatingGroupExpandableListView cityList;
    private QuickScroll quickScroll;
    private ListView secondList;
    SlidingLayer slidingLayer;
    SortExpandableAdapter provinceAdapter;

    boolean hasLoaded;
    ProvinceEntity currentProvince;
    boolean isSaving;
    int selectedIndex;
    /**
     * Two sets of SortItem compared by submitCities. Their membership depends on SortItem's equals
     * and hashCode.
     */
    HashSet<SortItem> savedItems = new HashSet<SortItem>();
    HashSet<SortItem> selectedItems = new HashSet<SortItem>();

    void submitCities(CityDoneCallback callback) {
        LogUtil.error(savedItems.toString()+"\n"+selectedItems.toString());

        // Sets holding the same elements send no request; the callback still runs.
        if (selectedItems.containsAll(savedItems) && savedItems.containsAll(selectedItems)) {
            if (callback != null) {
                callback.onFinished();
            }
            return;
        } else {
            // The id list is built from savedItems. HashSet has no fixed order, so the ids may
            // come in any order. currentProvince must be set before this point.
            String cityIds = AppUtils.joinMethodResults(SortItem.class, new ArrayList<SortItem>(savedItems), "getId");
            updateSubscription(currentProvince.getCode(), cityIds, callback);
        }
    }

    private void updateSubscription(String geoCode, String cityIds, CityDoneCallback callback) {

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("config_type", "8");
        params.put("p_geo_code", geoCode);
        params.put("id", cityIds);

        String url = ApiUrlBuilder.buildUrlWithParams("/subscribe/update_config", params);
        // The callback given to submitCities is carried into SaveCityCallback, which is passed
        // this activity twice.
        ApiRequest request = new ApiRequest(1, url, null, new SaveCityCallback(this, this, callback));
        AppContext.getInstance().getRequestQueue().a(request);
    }

    void showProvinces(List<ProvinceEntity> cities) {
        // Returns when the adapter and the list both exist, so the provinces are bound only once.
        // The parameter named cities holds provinces.
        if (provinceAdapter != null && cityList != null) {
            return;
        }
        cityList.setGroupIndicator(null);
        provinceAdapter = new SortExpandableAdapter<ProvinceEntity>(this, (List) cities);
        provinceAdapter.setShowChildCount(true);
        ExpandableHeaderAdapter adapter = new ExpandableHeaderAdapter(provinceAdapter);
        cityList.setAdapter(adapter);
        quickScroll.a(3, cityList, adapter, 1);
        quickScroll.setFixedSize(1);
        quickScroll.a(1, 48.0F);
        // Every province group starts expanded.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            cityList.expandGroup(i);
        }

        // Set here because provinceAdapter exists only from this point. choiceAdapter already
        // exists from initData.
        provinceAdapter.setOnSortItemClickListener(new ProvinceClickListener(this));
        choiceAdapter.setOnItemSelectedListener(new CitySelectListener(this));
        cityList.setOnTouchListener(new CityTouchListener(this));
    }

    @Override
    public void onDataEnd() {
        useContentWrapper = false;
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the bottom push animation applies to leaving this screen.
        overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
    }

    @Override
    public void initViews() {
        setContentLayout(R.layout.widget_setting_two_list);
        createTopBar()
                .setTitle("关注城市设置");

        slidingLayer = (SlidingLayer) findViewById(R.id.slidingLayer);
        cityList = (FloatingGroupExpandableListView) findViewById(android.R.id.list);
        quickScroll = (QuickScroll) findViewById(R.id.quickscroll);
        secondList = (ListView) findViewById(R.id.widget_second_list_view);
        commitButton = (BootstrapButton) findViewById(R.id.bottom_commit);
    }

    @Override
    public void bindListeners() {
        findViewById(R.id.wl_roundAngle_comform).setOnClickListener(new ForwardClickListener(this));
        slidingLayer.setOnInteractListener(new CityPickerCallback(this));
        commitButton.setOnClickListener(new CitySettingBackListener(this));
    }

    @Override
    public void initData() {
        choiceAdapter = new CategoryChooseAdapter(this,
                R.drawable.choose_item_right, R.drawable.choose_eara_item_selector, true);
        secondList.setAdapter(choiceAdapter); // 设置二级类目
        // The cast needs the sliding layer's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) slidingLayer.getLayoutParams();

        int windowWidth = getWindowManager().getDefaultDisplay().getWidth();
        // Two thirds of the display width in integer maths: 1080 px gives 720, and 1000 gives 666.
        param.width = windowWidth * 2 / 3;
        slidingLayer.setLayoutParams(param);
    }

    @Override
    public void loadData() {

        Map<String, Object> params = new HashMap<String, Object>();
        // Asks for all cities with contains_all "1" and leaves out recommended ones with
        // contains_recommend "0".
        params.put("contains_all", "1");
        params.put("contains_recommend", "0");
        String url = ApiUrlBuilder.buildUrlWithParams("/subscribe/list_city_v2", params);
        ApiRequest request = new ApiRequest(0, url, null, new CityListCallback(this, this));
        AppContext.getInstance().getRequestQueue().a(request);

    }

}
