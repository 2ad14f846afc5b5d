/*
 * Shows a mixed chart of a car's statistics and two text lines that describe whichever point is
 * chosen. loadData fetches the data for the car passed in the "cardetail" extra, and
 * MixedCarResponseCallback handles the reply. layoutDateLabels places the first and last dates
 * under the chart's edges. The chart reports a chosen point through evenCallBack, which rebuilds
 * both text lines from the same MixedCar and index.
 */
package com.norrevo.csyj.view.activity;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.data.ApiRequest;
import com.norrevo.csyj.entity.cardetail.CarDetailInfo;
import com.norrevo.csyj.util.ApiUrlBuilder;
import com.norrevo.csyj.util2.AppUtils;
import com.norrevo.csyj.view.widget.mixed.MixedCar;
import com.norrevo.csyj.view.widget.mixed.MixedCarItem;
import com.norrevo.csyj.view.widget.mixed.MixedHistogram;
import com.norrevo.csyj.view.widget.mixed.MixedView;
import com.example.zhihuangtongerqi.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * 类型发布的车辆在本市的发布情况和有牌照情况曲线统计图
 */
public class CarCurve extends BaseActivity implements MixedHistogram.EventCallBack {
    public CarDetailInfo carDetailInfo;

    MixedView curveView;

    TextView txtCityInfo;
    TextView txtLicenceInfo;

    //曲线图对应的时间
    TextView startTimeText, endTimeText;


    /**
     * Builds city, month/day date, "发布的", series and "数量：" in one color, followed by that day's
     * volume in a second color; position must be a valid index into stat_info.
     */
    private SpannableStringBuilder buildCityText(MixedCar model, int position) {
        MixedCarItem theCity = model.getStat_info().get(position);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableString textPart1 = new SpannableString(model.getCity() + formatDate(theCity.getStat_date())
                + "发布的" + model.getSeries() + "数量：");
        SpannableString textPart2 = new SpannableString(theCity.getVolume());
        // Each span covers its whole part, and INCLUSIVE_EXCLUSIVE keeps text inserted at a part's
        // start inside the span.
        textPart1.setSpan(new ForegroundColorSpan(Color.parseColor("#000000"))
                ,0,textPart1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        textPart2.setSpan(new ForegroundColorSpan(Color.parseColor("#40a2f5"))
                ,0,textPart2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(textPart1);
        builder.append(textPart2);
        return builder;
    }

    void layoutDateLabels(MixedCar modle) {
        // An empty stat_info leaves both labels untouched.
        if(modle.getStat_info().size() > 0) {

            String firstDate = formatDate(modle.getStat_info().get(0).getStat_date());
            String lastDate = formatDate(modle.getStat_info().get(modle.getStat_info().size() - 1).getStat_date());
            Paint p = new Paint();
            // Both dates are measured with a 14dp paint, and those widths drive the centering
            // below.
            p.setTextSize(AppUtils.dpToPx(this,14.0F));
            Rect firstDateBound = new Rect();
            Rect lastDateBound = new Rect();
            p.getTextBounds(firstDate, 0, firstDate.length(), firstDateBound);
            p.getTextBounds(lastDate, 0, lastDate.length(), lastDateBound);

            LinearLayout.LayoutParams carcurveParams = (LinearLayout.LayoutParams) curveView.getLayoutParams();
            // Shifting the start label back by half its width centers it on the chart's left edge:
            // leftMargin 20 with a 40 px label gives 0.
            int firstDateCenter = carcurveParams.leftMargin - firstDateBound.width() / 2;
            // Centers the end label on the chart's right edge. The result is only useful after the
            // chart is laid out, because getWidth() is 0 before that. With leftMargin 20, width
            // 600 and a 40 px label the margin is 600.
            int lastDateCenter = carcurveParams.leftMargin + curveView.getWidth() - lastDateBound.width()  / 2;

            FrameLayout.LayoutParams p1 = (FrameLayout.LayoutParams) startTimeText.getLayoutParams();
            p1.leftMargin = firstDateCenter;
            startTimeText.setLayoutParams(p1);
            startTimeText.setText(firstDate);

            FrameLayout.LayoutParams p2 = (FrameLayout.LayoutParams) endTimeText.getLayoutParams();
            p2.leftMargin = lastDateCenter;
            endTimeText.setLayoutParams(p2);
            endTimeText.setText(lastDate);

        }
    }

    /**
     * Builds "其中，", the licence year and "的有：", followed by that day's volume_ly in the second
     * color; the same index rule as buildCityText applies.
     */
    private SpannableStringBuilder buildLicenceText(MixedCar model, int position) {
        MixedCarItem theCity = model.getStat_info().get(position);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableString textPart1 = new SpannableString("其中，" + model.getLicence_year() + "的有：");
        SpannableString textPart2 = new SpannableString(theCity.getVolume_ly());
        textPart1.setSpan(new ForegroundColorSpan(Color.parseColor("#000000"))
                ,0,textPart1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        textPart2.setSpan(new ForegroundColorSpan(Color.parseColor("#40a2f5"))
                ,0,textPart2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(textPart1);
        builder.append(textPart2);
        return builder;
    }

    /**
     * Parses a yyyy-MM-dd string and returns month + 月 + day + 日. Calendar.MONTH is zero-based,
     * hence the +1, so a month field of 03 parses to 2 and prints as 3.
     */
    public String formatDate(String dateOrigin) {
        SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        Calendar cal = Calendar.getInstance();
        try {
            date = format.parse(dateOrigin);
            cal.setTime(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);
        return month + "月" + day + "日";
    }

    @Override
    public void initView() {
        createTopBar().setTitle(R.string.curve_top_contre).setBackEnabled(true);
        setContentLayout(R.layout.activity_carcurve);
        txtCityInfo = (TextView) findViewById(R.id.txt1);
        txtLicenceInfo = (TextView) findViewById(R.id.txt2);
        curveView = (MixedView) findViewById(R.id.car_details_curve);
        startTimeText = (TextView) findViewById(R.id.ac_text_starttime);
        endTimeText = (TextView) findViewById(R.id.ac_text_endtime);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        this.useContentWrapper = false;
        // The extra may be absent, in which case loadData sends no request.
        carDetailInfo = (CarDetailInfo) getIntent().getSerializableExtra("cardetail");
    }

    @Override
    public void loadData() {
        super.loadData();
        if (carDetailInfo != null) {
            HashMap<String, Object> params = new HashMap();
            // The car id is the only query parameter.
            params.put("car_id", carDetailInfo.getCar_id());
            String url = ApiUrlBuilder.buildUrlWithParams("/statistics/daily_stat_b_s_city_mixed",
                    params);
            ApiRequest request = new ApiRequest(0, url, null,
                    new MixedCarResponseCallback(this, this));
            AppContext.getInstance().getRequestQueue().a(request);
        }
    }

    @Override
    public void evenCallBack(MixedCar modle, int position) {
        txtCityInfo.setText(buildCityText(modle, position));
        txtLicenceInfo.setText(buildLicenceText(modle, position));
    }
}
