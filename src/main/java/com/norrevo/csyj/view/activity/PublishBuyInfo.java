/*
 * Collects the criteria for a wanted-car demand and posts it together with the chosen recipients.
 * Tapping an attribute row opens a bottom sheet: a brand picker, a city picker, an emission list
 * or a range seek bar. Each sheet carries a window id that comes back to onMenuSelected, which
 * sets the row text and puts the matching keys into params. The OK button or the title-bar right
 * button opens contact selection. onActivityResult turns the returned friends and groups into id
 * lists in extraParams and calls sendDemand, which merges everything, finishes the screen and
 * queues the request.
 */
package com.norrevo.csyj.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.base.DataCache;
import com.norrevo.csyj.data.ApiRequest;
import com.norrevo.csyj.entity.ContactInfo;
import com.norrevo.csyj.entity.MenuItem;
import com.norrevo.csyj.entity.car.attribute.BrandEntity;
import com.norrevo.csyj.entity.car.attribute.CitysEntity;
import com.norrevo.csyj.entity.car.attribute.ProvinceEntity;
import com.norrevo.csyj.entity.car.attribute.SeriesEntity;
import com.norrevo.csyj.util.ApiUrlBuilder;
import com.norrevo.csyj.util.Navigator;
import com.norrevo.csyj.util2.AppUtils;
import com.norrevo.csyj.view.view.BrandChooseView_PublishCar;
import com.norrevo.csyj.view.view.CityChooseView_PublishCar;
import com.norrevo.csyj.view.view.EmissionSelectView;
import com.norrevo.csyj.view.view.RoundAngleTextView;
import com.norrevo.csyj.view.widget.common.ActivityBottomMenuWindow;
import com.norrevo.csyj.view.widget.common.BottomMenuCallback;
import com.norrevo.csyj.view.widget.common.BottomMenuWindow;
import com.ex.widget.range.RangeSeekBar;
import com.example.zhihuangtongerqi.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @title：发布求购
 */
@SuppressLint("InflateParams")
public class PublishBuyInfo extends BaseActivity implements BottomMenuCallback {
    /**
     * Holds the attribute rows; initListeners makes this activity the click listener of every
     * direct child, so onClick tells the rows apart by view id.
     */
    private LinearLayout attributeContainer;
    /** 排放标准 */
    private TextView emissionText, dateText, modelsText, colorAddressText;

    /**
     * Free-text displacement value; sendDemand copies its text as is into the emissions parameter.
     */
    private EditText emissionInput;

    /**
     * Shows the chosen mileage range; a tap on it is forwarded to the mileage row in onClick.
     */
    private TextView mileageText;
    /**
     * Shows the chosen price range; a tap on it is forwarded to the price row in onClick.
     */
    private TextView priceText;
    RoundAngleTextView okButton;
    EditText otherDesEdit;
    private LayoutInflater inflater;
    /**
     * Reused by the date, price and mileage sheets: each opening empties it and adds one
     * RangeSeekBar, which onMenuSelected reads back as child 0.
     */
    private FrameLayout rangeContainer;
    /**
     * Its getSubMenus list supplies the emission standards that onMenuSelected case 2 indexes
     * into.
     */
    private DataCache emissionStandardData;
    /**
     * Inflated anew each time the brand sheet opens and read by menu 9; it stays null until the
     * sheet is first opened.
     */
    private BrandChooseView_PublishCar brandChooseView;
    /**
     * Inflated anew each time the area sheet opens and read by menu 10; it stays null until the
     * sheet is first opened.
     */
    private CityChooseView_PublishCar cityChooseView;
    private ScrollView scrollView;

    /**
     * Recipient id strings from contact selection (friend_ids, friend_group_ids); they reach
     * params only when sendDemand runs.
     */
    private Map<String, Object> extraParams = new HashMap<String, Object>();
    /** 网络请求的参数 */
    private Map params = new HashMap();

    // 隐藏软键盘
    public static boolean hideKeyboard(View v) {
        // Passes v's window token with flag 0 and returns whatever hideSoftInputFromWindow
        // reports.
        return ((InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Stores the trimmed description as a UTF-8 URL-encoded remark, then opens contact selection;
     * the request itself is queued later by sendDemand, which is reached from onActivityResult.
     */
    private void submit(){
        if(validate()) {
            try {
                params.put("remark", URLEncoder.encode(otherDesEdit.getText().toString().trim(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            Navigator.openTransmitSelectContact(this);
        }
    }
    /**
     * Must run after extraParams holds the recipients: putAll copies them into params, which
     * already holds remark and the values set by onMenuSelected.
     */
    private void sendDemand(){
        params.putAll(extraParams);
        params.put("emissions", emissionInput.getText().toString());
        params.put("contains_transmit", "1");
        // The activity is finished before the request is queued, and the callback is still built
        // with this activity for both arguments.
        finish();
        ApiRequest request = new ApiRequest(1, ApiUrlBuilder.buildUrlWithParams("/action/demand", params), null, new PublishBuyCallback(this, this));
        AppContext.getInstance().getRequestQueue().a(request);

    }

    /** 验证输入数据 */
    private boolean validate() {
        return true;
    }

    @Override
    public void initFlags() {
        useContentWrapper = false;
    }

    @Override
    public void initViews() {
        setContentLayout(R.layout.activity_buy_info);
        getTitleBar().setTitleRes(R.string.top_title_buyinfo).showBackButton(true);
        scrollView = (ScrollView) findViewById(R.id.publishcar_attributes_scrollview);
        okButton = (RoundAngleTextView) findViewById(R.id.publishcar_ok);
        otherDesEdit = (EditText) findViewById(R.id.publishcar_other_des_tv);
        emissionText = (TextView) findViewById(R.id.publishcar_attributes_emission_tv);
        dateText = (TextView) findViewById(R.id.publishcar_attributes_date_tv);
        modelsText = (TextView) findViewById(R.id.publishcar_attributes_models_tv);
        colorAddressText = (TextView) findViewById(R.id.publishcar_attributes_color_address);
        // 排气量输入框
        emissionInput = (EditText) findViewById(R.id.publishcar_attributes_emission_paiinput);

        mileageText = (TextView) findViewById(R.id.publishcar_attributes_mileage_et);
        priceText = (TextView) findViewById(R.id.publishcar_attributes_price_et);
        attributeContainer = (LinearLayout) findViewById(R.id.publishcar_all_attributes_ll);
        // 使其可扩大else无法输入
        AppUtils.setTouchArea(otherDesEdit, new Rect(0, 0, getResources().getDisplayMetrics().widthPixels, getResources().getDimensionPixelOffset(R.dimen.fp_publish_content_layout1_height)));

        // Uses the same touch rectangle as the description box: full display width by the
        // fp_publish_content_layout1_height dimension.
        AppUtils.setTouchArea(emissionInput, new Rect(0, 0, getResources().getDisplayMetrics().widthPixels, getResources().getDimensionPixelOffset(R.dimen.fp_publish_content_layout1_height)));

    }

    @Override
    public void initListeners() {
        priceText.setOnClickListener(this);
        mileageText.setOnClickListener(this);
        okButton.setOnClickListener(this);
        for (int i = 0; i < attributeContainer.getChildCount(); i++) {
            attributeContainer.getChildAt(i).setOnClickListener(this);
        }
        // Only the description box gets a FocusHintListener, which is built with this activity.
        otherDesEdit.setOnFocusChangeListener(new FocusHintListener(this));

    }

    @SuppressLint("ResourceAsColor")
    @SuppressWarnings("unchecked")
    @Override
    public void initData() {
        inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // The temporary LinearLayout only supplies layout params, and attachToRoot false leaves
        // the FrameLayout without a parent so it can be added to each bottom window; this must run
        // before any range row is tapped.
        rangeContainer = (FrameLayout) inflater.inflate(R.layout.widget_seekbar, new LinearLayout(this), false);
        emissionStandardData = DataCache.getInstance(this);

    }

    /**
     * Opens contact selection directly, without going through validate and without storing a
     * remark.
     */
    @Override
    public void rightClick(View v) {
        super.rightClick(v);
        Navigator.openTransmitSelectContact(this);

    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bundle bundle;
        // Only request code 4 with non-null data is handled; the extras contactselectbackkey and
        // circleselectbackkey carry the chosen friends and groups.
        if (requestCode == 4 && data != null) {
            bundle = data.getExtras();
            List<ContactInfo> friendlist = (List<ContactInfo>) bundle.get("contactselectbackkey");
            List<ContactInfo> groups = (List<ContactInfo>) bundle.get("circleselectbackkey");
            // Each id is added with a leading comma and the first character is then cut: groups
            // with ids 3 and 7 give ",3,7", which becomes "3,7".
            String groupstr = "";
            // A null or empty list adds no key, so an entry left by an earlier result stays in
            // extraParams.
            if (groups != null && groups.size() > 0) {
                for (ContactInfo c : groups) {
                    groupstr += "," + c.getFriend_group_id();
                }
                groupstr = groupstr.substring(1);
                extraParams.put("friend_group_ids", groupstr);
            }
            if (friendlist != null && friendlist.size() > 0) {
                String str = "";
                for (ContactInfo c : friendlist) {
                    str += "," + c.getFriend_id();
                }
                str = str.substring(1);
                extraParams.put("friend_ids", str);
            }
            // sendDemand runs only when extraParams holds at least one entry; with no recipients
            // from this or an earlier result, the form stays open and nothing is sent.
            if (extraParams != null && extraParams.size() > 0) {
                sendDemand();
            }
        }
    }

    // 隐藏软键盘
    private void hideKeyboardForFocus() {
        // Checks the four inputs in this order and hides the keyboard only for the first one that
        // has focus; if none has focus nothing happens.
        if (emissionInput.isFocused()) {
            hideKeyboard(emissionInput);
        } else if (mileageText.isFocused()) {
            hideKeyboard(mileageText);
        } else if (priceText.isFocused()) {
            hideKeyboard(priceText);
        } else if (otherDesEdit.isFocused()) {
            hideKeyboard(otherDesEdit);
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onClick(View v) {

        // Each sheet is shown at the bottom of scrollView with this activity as callback and a
        // window id that onMenuSelected switches on: 9 brand, 10 area, 2 emission, 6 date, 7
        // price, 8 mileage.
        switch (v.getId()) {
            case R.id.publishcar_ok:
                submit();
                break;
            case R.id.publishcar_attributes_models_ll:
                hideKeyboardForFocus();
                // A fresh picker each time, inflated without a parent, so menu 9 reads the
                // selection from the latest sheet only.
                brandChooseView = (BrandChooseView_PublishCar) LayoutInflater.from(this).inflate(R.layout.all_car_view_filter_brand_publishcar, null);
                brandChooseView.setmIsShowTotal(false);
                ActivityBottomMenuWindow menuWin = new ActivityBottomMenuWindow(this, 9, this);
                menuWin.addView(brandChooseView).showAtLocation(scrollView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;

            case R.id.publishcar_attributes_area_ll:
                hideKeyboardForFocus();
                cityChooseView = (CityChooseView_PublishCar) LayoutInflater.from(this).inflate(R.layout.all_car_view_filter_city_publishcar, null);
                cityChooseView.setHotCityToggle_(false);
                cityChooseView.setmAllCity(false);

                ActivityBottomMenuWindow menuCity = new ActivityBottomMenuWindow(this, 10, this);
                menuCity.addView(cityChooseView).showAtLocation(scrollView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.publishcar_attributes_emission_ll:
                hideKeyboardForFocus();
                // onMenuSelected reads the emission index picked in this list from ids[0].
                new BottomMenuWindow(this, 2, this).addView(new EmissionSelectView(this)).showAtLocation(scrollView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.publishcar_attributes_date_ll:
            {
                hideKeyboardForFocus();
                // Clearing first keeps exactly one child, which onMenuSelected reads with
                // getChildAt(0).
                rangeContainer.removeAllViews();
                Calendar c = Calendar.getInstance();
                c.setTime(new Date());
                int year = c.get(Calendar.YEAR);
                // The range runs from 1990 to the current year, with 2008 up to the current year
                // preselected; the result comes back as window id 6.
                RangeSeekBar seekBar = new RangeSeekBar(1990, year, this);
                seekBar.setSelectedMinValue(2008);
                seekBar.setSelectedMaxValue(year);
                seekBar.setMaxValueString(String.valueOf(year) + "年");
                seekBar.setShowUnit("年");
                seekBar.setOnRangeSeekBarChangeListener(new PublishBuyValueListener(this));
                rangeContainer.addView(seekBar, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                BottomMenuWindow minMenu = new BottomMenuWindow(this, 6, this);
                minMenu.addView(rangeContainer).showAtLocation(scrollView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
                break;
            case R.id.publishcar_attributes_price_et:
                // performClick runs whatever listener the price row has; in onClick that is the
                // vpa_linear_price_layout case.
                findViewById(R.id.vpa_linear_price_layout).performClick();
                break;
            case R.id.vpa_linear_price_layout:

            {
                hideKeyboardForFocus();
                rangeContainer.removeAllViews();
                // The price range runs from 0 to 100 (unit 万), with 0 to 60 preselected; the
                // result comes back as window id 7.
                RangeSeekBar seekBar = new RangeSeekBar(0, 100, this);
                seekBar.setSelectedMinValue(0);
                seekBar.setSelectedMaxValue(60);
                seekBar.setMaxValueString("100万");
                seekBar.setShowUnit("万");
                seekBar.setOnRangeSeekBarChangeListener(new PublishBuySecondValueListener(this));
                rangeContainer.addView(seekBar);
                new BottomMenuWindow(this, 7, this).addView(rangeContainer).showAtLocation(scrollView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
                break;
            case R.id.publishcar_attributes_mileage_et:
                // Forwards to the mileage row in the same way as the price text.
                findViewById(R.id.abi_linear_licheng).performClick();
                break;
            case R.id.abi_linear_licheng:
            {
                hideKeyboardForFocus();
                rangeContainer.removeAllViews();
                // The mileage range runs from 0 to 100 (unit 万公里), with 0 to 60 preselected; the
                // result comes back as window id 8.
                RangeSeekBar seekBar = new RangeSeekBar(0, 100, this);
                seekBar.setSelectedMinValue(0);
                seekBar.setSelectedMaxValue(60);
                seekBar.setMaxValueString("100万公里");
                seekBar.setShowUnit("万公里");
                seekBar.setOnRangeSeekBarChangeListener(new PublishBuyThirdValueListener(this));
                rangeContainer.addView(seekBar);
                new BottomMenuWindow(this, 8, this).addView(rangeContainer).showAtLocation(scrollView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
                break;

            default:
                break;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onMenuSelected(int menuId, int... ids) {
        // menuId is the id given to each bottom window in onClick; the range cases read the seek
        // bar held as child 0 of rangeContainer.
        switch (menuId) {
            case 6: // 上牌时间
                // Choosing 2010 to 2015 shows 2010~2015年 and stores min_licence_year 2010 and
                // max_licence_year 2015.
                dateText.setText(((RangeSeekBar) rangeContainer.getChildAt(0)).getSelectedMinValue() + "~" + ((RangeSeekBar) rangeContainer.getChildAt(0)).getSelectedMaxValue() + "年");
                params.put("min_licence_year", ((RangeSeekBar) rangeContainer.getChildAt(0)).getSelectedMinValue());
                params.put("max_licence_year", ((RangeSeekBar) rangeContainer.getChildAt(0)).getSelectedMaxValue());
                break;
            case 8: // 里程
                mileageText.setText(((RangeSeekBar) rangeContainer.getChildAt(0)).getSelectedMinValue() + "~" + ((RangeSeekBar) rangeContainer.getChildAt(0)).getSelectedMaxValue() + "万公里");
                params.put("min_mileage", ((RangeSeekBar) rangeContainer.getChildAt(0)).getSelectedMinValue());
                params.put("max_mileage", ((RangeSeekBar) rangeContainer.getChildAt(0)).getSelectedMaxValue());
                break;
            case 2: // 排放标准
                // A negative index falls back to the first standard: ids[0] of -1 reads entry 0,
                // and ids[0] of 2 reads entry 2.
                MenuItem item = ids[0] < 0 ? emissionStandardData.getSubMenus().get(0) : emissionStandardData.getSubMenus().get(ids[0]);
                emissionText.setText(item.getTitle());
                params.put("emission_standard_id", item.getId());
                break;
            case 7: // 价格
                // Choosing 10 to 30 shows 10~30万元 and stores min_price 10 and max_price 30.
                priceText.setText(((RangeSeekBar) rangeContainer.getChildAt(0)).getSelectedMinValue() + "~" + ((RangeSeekBar) rangeContainer.getChildAt(0)).getSelectedMaxValue() + "万元");
                params.put("min_price", ((RangeSeekBar) rangeContainer.getChildAt(0)).getSelectedMinValue());
                params.put("max_price", ((RangeSeekBar) rangeContainer.getChildAt(0)).getSelectedMaxValue());
                break;
            case 9: // 品牌车系
                // Null until the brand sheet has been opened at least once.
                if (brandChooseView != null) {
                    BrandEntity brand = brandChooseView.getBrand();
                    SeriesEntity series = brandChooseView.getSeries();
                    if (brand != null) {
                        params.put("brand_id", brand.getId());
                        modelsText.setText(brand.getBrand());

                    }
                    // When a series is also chosen, series_id is added and the text becomes the
                    // brand name and series name joined by |, replacing the brand-only text.
                    if (series != null) {
                        params.put("series_id", series.getId());
                        modelsText.setText(brand.getName() + "|" + series.getName());
                    }
                }
                break;
            case 10: // 地区
                if (cityChooseView != null) {
                    ProvinceEntity province = cityChooseView.getProvince();
                    CitysEntity city = cityChooseView.getCity();
                    // geo_code first takes the province id; when a city is also chosen it is
                    // overwritten with the city id, so the one key holds the finest level chosen.
                    if (province != null) {
                        colorAddressText.setText(province.getName());
                        params.put("geo_code", province.getId());
                    }
                    if (province != null && city != null) {
                        params.put("geo_code", city.getId());
                        colorAddressText.setText(province.getName() + "|" + city.getName());
                    }
                }
                break;

            default:
                break;
        }

    }

}
