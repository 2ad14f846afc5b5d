/*
 * Collects a car's attributes for an inquiry and hands them to the host InquiryView. Tapping a row
 * hides any open keyboard and opens a bottom menu, date picker or brand or city chooser. Each
 * choice goes to its label and, by key, into the shared params map, either in onMenuSelected for
 * codes 1, 2, 9 and 10 or in DatePickedListener. submit, called from SubmitClickListener, adds the
 * typed fields and passes the map on. initListener must set dataCache before any colour or
 * emission choice arrives.
 */
package com.norrevo.csyj.view.cardetail;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.norrevo.csyj.base.DataCache;
import com.norrevo.csyj.entity.MenuItem;
import com.norrevo.csyj.entity.car.attribute.BrandEntity;
import com.norrevo.csyj.entity.car.attribute.CitysEntity;
import com.norrevo.csyj.entity.car.attribute.ProvinceEntity;
import com.norrevo.csyj.entity.car.attribute.SeriesEntity;
import com.norrevo.csyj.util2.AppUtils;
import com.norrevo.csyj.view.activity.InquiryView;
import com.norrevo.csyj.view.view.BrandChooseView_PublishCar;
import com.norrevo.csyj.view.view.CityChooseView_PublishCar;
import com.norrevo.csyj.view.view.ColorSelectView;
import com.norrevo.csyj.view.view.EmissionSelectView;
import com.norrevo.csyj.view.view.RoundAngleTextView;
import com.norrevo.csyj.view.widget.common.ActivityBottomMenuWindow;
import com.norrevo.csyj.view.widget.common.BottomMenuCallback;
import com.norrevo.csyj.view.widget.common.BottomMenuWindow;
import com.norrevo.csyj.view.widget.common.DatePickerPopup;
import com.example.zhihuangtongerqi.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 发布车属性fragment
 */
public class PublishCarAttributesFragment extends BaseViewFragment implements
        BottomMenuCallback {

    /**
     * getMenus feeds colour choices and getSubMenus feeds emission choices, both indexed by the
     * position each menu reports.
     */
    private DataCache dataCache;// 数据缓存器
    private ScrollView scrollView;// scrollview
    private TextView colorText;// 颜色
    private TextView emissionText;// 排放标准
    /**
     * Package-private so that DatePickedListener can show the picked date.
     */
    TextView dateText;// 车牌日期
    private TextView modelsText;// 车系
    private TextView addressText;// 车所在地点
    private EditText emissionEdit;// 排量
    private EditText mileageEdit;// 里程
    private EditText priceEdit;// 期望卖车价格
    /**
     * Package-private for RemarkFocusListener; submit reads it.
     */
    EditText remarkEdit;// 备注

    private LinearLayout attributesLayout;// 所有属性的父ll
    private RoundAngleTextView submitButton;// 提交按钮

    /**
     * Replaced by a freshly inflated view each time its row is tapped, and read back in
     * onMenuSelected. Null until that row has been tapped once.
     */
    private BrandChooseView_PublishCar brandChooser;// 选择品牌型号的view
    private CityChooseView_PublishCar cityChooser;// 省市选择

    /**
     * A later choice overwrites the same key, and submit adds its own entries before passing this
     * same map on.
     */
    Map params = new HashMap();// 存放要提交的参数

    /**提交*/
    final void submit() {

        //转UTF-8
        try {
            // The remark is trimmed and URL-encoded, so "a b" becomes "a+b", while emissions and
            // mileage go in as typed. Because the remark is put first, an encoding failure would
            // skip the other two as well, though every Java platform supports UTF-8. Afterwards
            // the host is cast to InquiryView, so it must be one.
            params.put("remark", URLEncoder.encode(remarkEdit.getText().toString().trim(), "UTF-8"));
            params.put("emissions", emissionEdit.getText().toString());
            params.put("mileage", mileageEdit.getText().toString());

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        ((InquiryView) getActivity()).setEnquiryParams(params);
    }

    /**
     * 关闭软键盘
     */

    private void hideFocusedKeyboard() {
        // Checks the four fields in this order and hides the keyboard for the first focused one
        // only; when none has focus nothing happens.
        if (emissionEdit.isFocused()) {
            hideSoftInput(emissionEdit);
        } else if (mileageEdit.isFocused()) {
            hideSoftInput(mileageEdit);
        } else if (priceEdit.isFocused()) {
            hideSoftInput(priceEdit);
        } else if (remarkEdit.isFocused()) {
            hideSoftInput(remarkEdit);
        }
    }

    /**
     * 隐藏view键盘
     */
    public static boolean hideSoftInput(View view) {
        // Hides the soft keyboard through the window token of the given view and returns the input
        // method manager's result. Being static, it works for any view.
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        return inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void onViewReady() {
        autoLoad = false;
    }

    /**
     * Finds each widget used later, then gives the emission, mileage and price fields the same
     * rectangle: the full display width by the fp_publish_content_layout1_height dimension in
     * pixels.
     */
    @Override
    public void initView() {

        scrollView = (ScrollView) findViewById(R.id.publishcar_attributes_scrollview);

        colorText = (TextView) findViewById(R.id.publishcar_attributes_color_tv);

        emissionText = (TextView) findViewById(R.id.publishcar_attributes_emission_tv);

        dateText = (TextView) findViewById(R.id.publishcar_attributes_date_tv);

        modelsText = (TextView) findViewById(R.id.publishcar_attributes_models_tv);

        addressText = (TextView) findViewById(R.id.publishcar_attributes_color_address);

        emissionEdit = (EditText) findViewById(R.id.publishcar_attributes_emission_paiinput);
        mileageEdit = (EditText) findViewById(R.id.publishcar_attributes_mileage_et);
        priceEdit = (EditText) findViewById(R.id.publishcar_attributes_price_et);
        attributesLayout = (LinearLayout) findViewById(R.id.publishcar_all_attributes_ll);

        submitButton = (RoundAngleTextView) findViewById(R.id.publishcar_ok);

        remarkEdit = (EditText) findViewById(R.id.publishcar_other_des_tv);

        // 设置排量、里程和价格的点击范围
        AppUtils.setTouchArea(
                emissionEdit,
                new Rect(0, 0, getResources().getDisplayMetrics().widthPixels, getResources()
                        .getDimensionPixelOffset(
                                R.dimen.fp_publish_content_layout1_height)));

        AppUtils.setTouchArea(
                mileageEdit,
                new Rect(0, 0, getResources().getDisplayMetrics().widthPixels, getResources()
                        .getDimensionPixelOffset(
                                R.dimen.fp_publish_content_layout1_height)));

        AppUtils.setTouchArea(
                priceEdit,
                new Rect(0, 0, getResources().getDisplayMetrics().widthPixels, getResources()
                        .getDimensionPixelOffset(
                                R.dimen.fp_publish_content_layout1_height)));

    }

    @Override
    public void initData() {

        // 提交按钮的监听器
        submitButton.setOnClickListener(new SubmitClickListener(this));

        // 为所有属性的点击设置监听器
        for (int i = 0; i < attributesLayout.getChildCount(); i++) {
            // Each direct child of attributesLayout gets this fragment as its click listener.
            // onClick acts only on the five row ids it knows.
            attributesLayout.getChildAt(i).setOnClickListener(this);
        }
        TextView textView = (TextView) findViewById(R.id.vpa_text_city);
        // The shared city row is relabelled for this screen and the price row is hidden.
        textView.setText("车牌所在地");
        View priceT = findViewById(R.id.vpa_linear_price_layout);
        priceT.setVisibility(View.GONE);
        remarkEdit.setOnFocusChangeListener(new RemarkFocusListener(this));

    }

    @Override
    public void initListener() {
        // Must run before any colour or emission menu reports a choice, because onMenuSelected
        // reads dataCache.
        dataCache = DataCache.getInstance(getActivity());
    }

    @Override
    public Object getLayout() {

        return R.layout.fragment_quick_entry_car_;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        // Inflates the same layout that getLayout names, without attaching it to container.
        View view = inflater.inflate(R.layout.fragment_quick_entry_car_,
                container, false);
        return view;

    }

    /**
     * Branches on the codes that onClick gives the menus: 1 colour, 2 emission, 9 brand and
     * series, and 10 province and city.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onMenuSelected(int menuCode, int... params) {
        switch (menuCode) {
            // color
            case 1:
                MenuItem colorItem;
                // A negative position falls back to the first entry: params[0] of -1 reads
                // getMenus().get(0), while 3 reads get(3).
                if (params[0] < 0) {
                    colorItem = dataCache.getMenus().get(0);
                } else {
                    colorItem = dataCache.getMenus().get(params[0]);
                }
                colorText.setText(colorItem.getTitle());
                this.params.put("color_id", colorItem.getId());
                break;
            // emission
            case 2:
                MenuItem emissionItem;
                // Same fallback as for colour, but read from getSubMenus.
                if (params[0] < 0) {
                    emissionItem = dataCache.getSubMenus().get(0);
                } else {
                    emissionItem = dataCache.getSubMenus().get(params[0]);
                }
                emissionText.setText(emissionItem.getTitle());
                this.params.put("emission_standard_id", emissionItem.getId());
                break;

            // 选择车系
            case 9:
                // Nothing changes until the brand chooser has been opened at least once.
                if (brandChooser != null) {
                    BrandEntity brand = brandChooser.getBrand();
                    SeriesEntity series = brandChooser.getSeries();

                    // A brand alone writes brand_id and shows its name. With a series as well,
                    // series_id is added and the label becomes brand, "|" and series, so "X" and
                    // "Y" read "X|Y". A series without a brand is ignored.
                    if (brand != null) {
                        this.params.put("brand_id", brand.getId());
                        modelsText.setText(brand.getBrand());
                    }

                    if (brand != null && series != null) {
                        this.params.put("series_id", series.getId());
                        modelsText
                                .setText(modelsText.getText() + "|"
                                        + series.getSeries());
                    }
                }
                break;

            // 省市
            case 10:
                // Both branches write licence_addr. With a city it holds the city id and the label
                // reads province|city. With only a province it holds the province id. With no
                // province nothing changes.
                if (cityChooser != null) {
                    ProvinceEntity province = cityChooser.getProvince();
                    CitysEntity citys = cityChooser.getCity();
                    if (province != null && citys != null) {
                        this.params.put("licence_addr", citys.getId());
                        addressText
                                .setText(province.getName() + "|"
                                        + citys.getName());
                    } else {
                        if (province != null) {
                            addressText.setText(province.getName());
                            this.params.put("licence_addr", province.getId());
                        }
                    }
                }
                break;
        }
    }


    @Override
    public void onClick(View v) {
        // super.onClick runs for every click, including children whose ids are not handled below.
        super.onClick(v);
        BottomMenuWindow menu;
        ActivityBottomMenuWindow activityMenu;
        switch (v.getId()) {
            // 颜色
            case R.id.publishcar_attributes_color_ll:
                // Each branch first hides any open keyboard, then shows its popup at the bottom
                // centre of scrollView.
                hideFocusedKeyboard();
                ColorSelectView colorSelectView = new ColorSelectView(getActivity());
                // Code 1 and this fragment as callback match the colour case in onMenuSelected.
                menu = new BottomMenuWindow(getActivity(),
                        1, this);
                menu.addView(colorSelectView).showAtLocation(scrollView,
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            // 排放标准
            case R.id.publishcar_attributes_emission_ll:
                hideFocusedKeyboard();
                EmissionSelectView emissionView = new EmissionSelectView(getActivity());
                menu = new BottomMenuWindow(getActivity(),
                        2, this);
                menu.addView(emissionView).showAtLocation(scrollView,
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;

            // 时间
            case R.id.publishcar_attributes_date_ll:
                hideFocusedKeyboard();
                DatePickerPopup datePickerPopup = new DatePickerPopup(
                        getActivity());
                // The picked date is handled by DatePickedListener, not by onMenuSelected.
                datePickerPopup.setOnDateSelectListener(new DatePickedListener(this));
                datePickerPopup.showAtLocation(scrollView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            //车系
            case R.id.publishcar_attributes_models_ll:
                hideFocusedKeyboard();
                // A new chooser is inflated on every tap and kept in brandChooser, so
                // onMenuSelected reads the one just shown.
                brandChooser = (BrandChooseView_PublishCar) LayoutInflater
                        .from(getActivity()).inflate(
                                R.layout.all_car_view_filter_brand_publishcar,
                                null);
                brandChooser.setmIsShowTotal(false);
                activityMenu = new ActivityBottomMenuWindow(getActivity(),
                        9, this);
                activityMenu.addView(brandChooser).showAtLocation(scrollView,
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            //车所在地
            case R.id.publishcar_attributes_area_ll:
                hideFocusedKeyboard();
                // Likewise a fresh city chooser replaces cityChooser, set up with
                // setHotCityToggle_(false) and setmAllCity(false).
                cityChooser = (CityChooseView_PublishCar) LayoutInflater.from(
                        getActivity()).inflate(
                        R.layout.all_car_view_filter_city_publishcar, null);
                cityChooser.setHotCityToggle_(false);
                cityChooser.setmAllCity(false);
                activityMenu = new ActivityBottomMenuWindow(getActivity(),
                        10, this);
                activityMenu.addView(cityChooser).showAtLocation(scrollView,
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
        }
    }
}
