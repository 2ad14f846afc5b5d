/*
 * Runs the car-finding screen: a top bar, a four-tab filter bar and a MainCarList whose content
 * comes from one of two ListPresenter panels. loadData and switchPanel check
 * primaryPanel.isActive() and otherwise use secondaryPanel. A pull-to-refresh calls onRefresh,
 * which on the primary panel requests recommendation ads; AdsRequestCallback returns them to
 * showRecommendAds, which installs a BannerView2 as a list header. Every filter tab button calls
 * loadData for the current panel.
 */
package com.norrevo.csyj.view.cardetail;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;

import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.data.ApiRequest;
import com.norrevo.csyj.entity.AdsModel;
import com.norrevo.csyj.util.ApiUrlBuilder;
import com.norrevo.csyj.util.Navigator;
import com.norrevo.csyj.view.presenter.AllCarListPresenter;
import com.norrevo.csyj.view.presenter.CarListPresenter;
import com.norrevo.csyj.view.presenter.ListPresenter;
import com.norrevo.csyj.view.view.AdsBannerConfig;
import com.norrevo.csyj.view.view.BannerView2;
import com.norrevo.csyj.view.view.BrandChooseView;
import com.norrevo.csyj.view.view.CarYearFilter;
import com.norrevo.csyj.view.view.CityChooseView;
import com.norrevo.csyj.view.view.MainCarList;
import com.norrevo.csyj.view.view.OtherFilterView;
import com.norrevo.csyj.view.view.RefreshCallback;
import com.norrevo.csyj.view.widget.filter.ExpandTabView;
import com.norrevo.csyj.view.widget.filter.OnButtonClickListener;
import com.example.zhihuangtongerqi.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FindCarFragment extends BaseViewFragment implements RefreshCallback, OnButtonClickListener {

    /**
     * navigationBar and carList are looked up in the activity's view hierarchy, not the fragment's
     * own view.
     */
    public ExpandTabView navigationBar;
    public MainCarList carList;
    public CityChooseView cityFilter;
    public BrandChooseView brandFilter;
    public CarYearFilter yearFilter;
    public OtherFilterView otherFilter;
    /**
     * Both presenters get this fragment as their view; switchPanel releases one and initialises
     * the other.
     */
    public ListPresenter primaryPanel;
    public ListPresenter secondaryPanel;    // 全车源

    /**
     * 车列表顶部的横幅广告
     */
    BannerView2 headerAd;

    @Override
    public void onViewReady() {
        autoLoad = false;
    }

    @Override
    public void initView() {

        // top bar
        createTopBar().setTitle("猜您喜欢").setLeftText("关注").setRightText("搜索");
        // Found through getActivity(), so these views must already be in the activity layout when
        // initView runs; if not, the lookup yields null and later calls throw.
        navigationBar = (ExpandTabView) getActivity().findViewById(R.id.widget_search_car_top_bar);
        // car list
        carList = (MainCarList) getActivity().findViewById(R.id.view_carlist_rl);

        // filter
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Filter panels are inflated with no parent, so their root layout params are not applied
        // at inflation time.
        cityFilter = (CityChooseView) inflater.inflate(R.layout.all_car_view_filter_city, null);
        brandFilter = (BrandChooseView) inflater.inflate(R.layout.all_car_view_filter_brand, null);
        yearFilter = (CarYearFilter) inflater.inflate(R.layout.view_filter_caryear, null);
        otherFilter = (OtherFilterView) inflater.inflate(R.layout.view_filter_more, null);


        primaryPanel = new CarListPresenter();
        secondaryPanel = new AllCarListPresenter();
    }

    @Override
    public void initData() {
        carList.setRefishListener(this);
    }

    @Override
    public void initListener() {
        // Titles and views pair by index: region goes with cityFilter, brand with brandFilter, car
        // age with yearFilter and more with otherFilter; both lists must keep the same length and
        // order.
        String[] titles = new String[]{"地区", "品牌", "车龄", "更多"};
        View[] views = new View[]{cityFilter, brandFilter, yearFilter, otherFilter};
        ArrayList<String> titleList = new ArrayList<>(Arrays.asList(titles));
        ArrayList<View> viewList = new ArrayList<>(Arrays.asList(views));
        navigationBar.initTabs(titleList, viewList);
        primaryPanel.attachView(this);
        secondaryPanel.attachView(this);

        // Only secondaryPanel is initialised here; primaryPanel.init() runs later, only from
        // switchPanel.
        secondaryPanel.init();
    }

    @Override
    public void loadData() {
        super.loadData();
        // Filter clicks also land here, so changing a filter reloads whichever panel reports
        // itself active.
        if (primaryPanel.isActive()) {
            primaryPanel.loadList();
        } else {
            secondaryPanel.loadList();
        }
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_find_car;
    }

    /**
     * 面板切换
     */
    public void switchPanel() {
        // The active panel is released before the other one is initialised and loaded, so the old
        // panel's state is torn down before the new one fills the list.
        if (primaryPanel.isActive()) {
            primaryPanel.release();
            secondaryPanel.init();
            secondaryPanel.loadList();
        } else {
            secondaryPanel.release();
            primaryPanel.init();
            primaryPanel.loadList();
        }
    }

    public void loadRecommendAds() {
        Map<String, Object> adsParams = new HashMap<>();
        adsParams.put("size", 3);
        // Asks /advt/list_advt for ads at position csyj_recommend_list_top with size 3; the parsed
        // list arrives in showRecommendAds through AdsRequestCallback.
        adsParams.put("advt_position", "csyj_recommend_list_top");

        String url = ApiUrlBuilder.buildUrlWithParams("/advt/list_advt", adsParams);
        ApiRequest adsRequest = new ApiRequest(0, url, null, new AdsRequestCallback(this, getActivity()));
        AppContext.getInstance().getRequestQueue().a(adsRequest);
    }

    void showRecommendAds(List<AdsModel> adsModels) {
        // An old banner is removed only when the list has header views and a banner exists, and
        // auto-scroll is stopped first; without this each refresh would add one more banner
        // header.
        if (carList.getLvCarList().getRefreshableView().getHeaderViewsCount() != 0 && headerAd != null
                ) {
            headerAd.stopAutoScroll();
            carList.getLvCarList().getRefreshableView().removeHeaderView(headerAd);
        }
        // With no ads the old banner stays removed, while headerAd still points at it.
        if (adsModels == null || adsModels.isEmpty()) {
            return;
        }
        // A new banner is built on every call with wrap-content list layout params, the focused
        // and normal dot drawables, the ad list and the list's refreshable view, then drawn by
        // refresh().
        headerAd = new BannerView2(getActivity());
        AbsListView.LayoutParams lp = new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT,
                AbsListView.LayoutParams.WRAP_CONTENT);
        headerAd.setLayoutParams(lp);
        headerAd.setBuilder(new AdsBannerConfig()
                .setTitle("csyj_recommend_list_top")
                .setAds(adsModels)
                .setSizes(new int[]{R.drawable.dot_focused, R.drawable.dot_normal})
                .setListView(carList.getLvCarList().getRefreshableView())
        );
        headerAd.refresh();
    }

    @Override
    public void onRefresh() {
        // On secondaryPanel the banner is taken out of the list without stopping its auto-scroll;
        // on primaryPanel new ads are requested and showRecommendAds replaces the banner.
        if (secondaryPanel.isActive()) {
            if (headerAd != null) {
                carList.getLvCarList().getRefreshableView().removeHeaderView(headerAd);
            }
        } else {
            loadRecommendAds();
        }
    }

    @Override
    public void onButtonClick(int position) {
        // The tab position is not used; every tab reloads the active panel.
        loadData();
    }

    /**
     * Top-bar buttons each call super first: the right one opens search, the left one the
     * attention settings and the centre one the all-cars screen.
     */
    @Override
    public void rightClick(View v) {
        super.rightClick(v);
        Navigator.openSearch(getActivity());
    }

    @Override
    public void leftClick(View v) {
        super.leftClick(v);
        Navigator.openAttentionSetting(getActivity());
    }

    @Override
    public void contreClick(View v) {
        super.contreClick(v);
        Navigator.openAllCar(getActivity());
    }
}
