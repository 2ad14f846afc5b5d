/*
 * Shows the publishing history of one car as a list, either fetched from "/car/history" or built
 * locally when the car has no id. initViews2 reads ids and a caller tag from the intent. initData
 * then replaces the ids with those of the serialized car detail and either calls loadHistory,
 * whose CarHistoryCallback feeds showHistory, or builds a single entry itself. Tapping an entry
 * marked as a link opens its URL in a web view and reports the visit. Going back reopens the car
 * detail screen when the caller tag is "carlist".
 */
package com.norrevo.csyj.view.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.norrevo.csyj.adapter.HistoryListAdapter;
import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.data.ApiRequest;
import com.norrevo.csyj.entity.CarHistory;
import com.norrevo.csyj.entity.CarHistory_Item;
import com.norrevo.csyj.entity.cardetail.CarDetailInfo;
import com.norrevo.csyj.util.ApiUrlBuilder;
import com.norrevo.csyj.util.ApiRequests;
import com.norrevo.csyj.util.Navigator;
import com.example.zhihuangtongerqi.R;
import com.netroid.image.NetworkImageView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CarReleaseHistory extends BaseActivity implements AdapterView.OnItemClickListener {
    ListView historyList;
    HistoryListAdapter historyAdapter;
    CarDetailInfo carDetail;
    CarHistory carHistory;
    NetworkImageView carImage;
    TextView carType;
    TextView carPrice;
    TextView dateText;
    TextView locationText;
    ImageView typeIcon;
    ImageView statusIcon;

    String carId;
    String transmitId;
    String sourceFrom;

    void showHistory(CarHistory historyData) {
        // Items are added to what the adapter already holds, so each call appends rather than
        // replaces.
        historyAdapter.addItems(historyData.getHistory());
        historyAdapter.notifyDataSetChanged();
    }

    private void loadHistory() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("car_id", carId);
        params.put("transmit_id", transmitId);
        // car_id and transmit_id are sent as query parameters of the history endpoint.
        String url = ApiUrlBuilder.buildUrlWithParams("/car/history", params);

        ApiRequest request = new ApiRequest(0, url, null, new CarHistoryCallback(this, this));
        AppContext.getInstance().getRequestQueue().a(request);

    }

    @Override
    public void initViews2() {
        getTitleBar().setTitle("发布历史").setRightText("").setLeftText(R.string.createcircle_top_left).setVisibility(View.VISIBLE);
        setContentLayout(R.layout.activity_carreleasehistory);

        historyList = (ListView) findViewById(R.id.history_listview);
        useContentWrapper = false;
        historyAdapter = new HistoryListAdapter<>(this);

        carId = getIntent().getStringExtra("car_id");
        transmitId = getIntent().getStringExtra("transmit_id");
        // Tag of the opening screen, compared in onBackPressed to decide where to return.
        sourceFrom = getIntent().getStringExtra("comefrom");
        carImage = (NetworkImageView) findViewById(R.id.carimg);
        carType = (TextView) findViewById(R.id.cartype);
        carPrice = (TextView) findViewById(R.id.carprice);

        dateText = (TextView) findViewById(R.id.cardate);
        locationText = (TextView) findViewById(R.id.car_location);
        typeIcon = (ImageView) findViewById(R.id.car_img_ge);
        statusIcon = (ImageView) findViewById(R.id.car_img_shou);
    }

    @Override
    public void bindListeners() {
        historyList.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // These ids override the ones read from plain extras in initViews2. The "cardetail" extra
        // must be present, since it is dereferenced at once.
        carDetail = (CarDetailInfo) getIntent().getSerializableExtra("cardetail");
        carId = carDetail.getCar_id();
        transmitId = carDetail.getTransmit_id();
        historyList.setAdapter(historyAdapter);

        if (!TextUtils.isEmpty(carId)) {
            loadHistory();
        } else {
            // Without a car id, the list shows one entry built from the detail's last update date
            // and price. Setting is_link to "0" means onItemClick ignores taps on it, and site is
            // "-1" with is_first "1".
            CarHistory history = new CarHistory();
            List<CarHistory_Item> temps = new ArrayList<>();
            CarHistory_Item item = new CarHistory_Item();
            item.setPublish_date(carDetail.getLast_update_date());
            item.setPrice(carDetail.getPrice());
            item.setIs_link("0");
            item.setSite("-1");
            item.setIs_first("1");
            temps.add(item);
            history.setHistory(temps);
            showHistory(history);
        }
    }


    @Override
    public void leftClick(View v) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Only the "carlist" caller gets the car detail screen reopened; "detail" and any other
        // tag simply finish.
        if (!sourceFrom.equals("detail")) {
            if (sourceFrom.equals("carlist")) {
                Navigator.openCarDetail((Context) this, carId, transmitId);
            }
        }
        finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CarHistory_Item item = (CarHistory_Item) historyAdapter.getItem(position);
        // Only entries whose is_link is exactly "1" react to taps.
        if (item.getIs_link().equals("1")) {
            Navigator.openWebView(this, item.getUrl(), carHistory.getTitle());

            try {
                // The URL is percent-encoded as UTF-8 before being sent as a parameter. UTF-8
                // support is guaranteed on every Java platform, so the catch is not expected to
                // run.
                String originUrl = URLEncoder.encode(item.getUrl(), "utf-8");
                ApiRequests.requestBrowseOriginUrl(carId, originUrl, new CarReleaseHistoryCallback(this, this));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }
}
