/*
 * Shows one wanted-car demand passed in the launching Intent, with bottom buttons to contact,
 * forward or open a chat. initViews unpacks the serialized demand into its detail and car parts.
 * initData turns them into label/value rows for the list and the body text. When a selection comes
 * back with transmitRequestCode, onActivityResult builds the recipient id lists and posts the
 * forward request through sendRequest.
 */
package com.norrevo.csyj.view.activity;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.data.ApiRequest;
import com.norrevo.csyj.entity.ContactInfo;
import com.norrevo.csyj.entity.Item;
import com.norrevo.csyj.entity.dynamic.DynamicBegBuyInfo;
import com.norrevo.csyj.entity.dynamic.DynamicCarInfo;
import com.norrevo.csyj.entity.dynamic.DynamicDetailBegBuyInfo;
import com.norrevo.csyj.util.ApiUrlBuilder;
import com.norrevo.csyj.util2.AppUtils;
import com.example.zhihuangtongerqi.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/***
 * 求购详情
 */
@SuppressWarnings("deprecation")
public class Purchase_Details extends BaseActivity {

    /**
     * onActivityResult compares this value to recognise the recipient selection made for
     * forwarding.
     */
    int transmitRequestCode = 300;

    /** 结果条目 */
    ListView infoList;
    /** 底部条 */
    LinearLayout bottomFrame;

    /** 底部条左按钮 */
    RelativeLayout leftBottomButton;

    /** 底部条右按钮 */
    RelativeLayout rightBottomButton;
    /** 中按钮 */
    RelativeLayout middleBottomButton;
    TextView contentText;
    /** 结果listview ad */
    DetailItemAdapter adapter;

    /**
     * Read from the Intent extra Purchase_Details; initViews takes detailInfo and carInfo from it,
     * and initData and onActivityResult use them.
     */
    DynamicBegBuyInfo begBuyInfo;

    DynamicDetailBegBuyInfo detailInfo;

    DynamicCarInfo carInfo;

    /**
     * Queues a request to url with the given params and a TransmitSuccessCallback;
     * onActivityResult uses it for the forward call.
     */
    private void sendRequest(String url, HashMap<String, Object> params) {
        ApiRequest request = new ApiRequest(1, ApiUrlBuilder.buildUrlWithParams(url, params), null, new TransmitSuccessCallback(this, this));
        AppContext.getInstance().getRequestQueue().a(request);
    }

    /**
     * Follows the same pattern but with a ChatRoomCallback3 that also receives nick_name; it is
     * package-private, so other classes in this package can call it.
     */
    void sendTransmitRequest(String url, HashMap<String, Object> params, String nick_name) {
        ApiRequest request = new ApiRequest(1, ApiUrlBuilder.buildUrlWithParams(url, params), null, new ChatRoomCallback3(this, this, nick_name));
        AppContext.getInstance().getRequestQueue().a(request);
    }

    /**
     * Builds one list row: icon resource, label on the left, value on the right.
     */
    public Item buildItem(int picId, String left, String right) {
        Item item = new Item();
        item.setPicId(picId);
        item.setLeft(left);
        item.setRight(right);
        return item;
    }

    @Override
    public void initViews() {
        setContentLayout(R.layout.activity_purchase_details);
        getTitleBar().setTitleText("求购详情").showBackButton(true);
        infoList = (ListView) findViewById(R.id.aed_listview_infos);
        useContentWrapper = false;
        contentText = (TextView) findViewById(R.id.aed_text_content);
        // begBuyInfo, its detail and its car must all be present, because the next lines and
        // initData dereference them without checks.
        begBuyInfo = (DynamicBegBuyInfo) getIntent().getSerializableExtra("Purchase_Details");
        detailInfo = begBuyInfo.getDetail();
        carInfo = detailInfo.getCar();
        adapter = new DetailItemAdapter(this, this, R.layout.item_enquiry);
        bottomFrame = (LinearLayout) findViewById(R.id.aed_frame_bottom);
        // Buttons are taken by child position (0 left, 1 right, 2 middle), so the child order in
        // aed_frame_bottom decides which listener each one gets.
        leftBottomButton = (RelativeLayout) bottomFrame.getChildAt(0);
        rightBottomButton = (RelativeLayout) bottomFrame.getChildAt(1);
        middleBottomButton = (RelativeLayout) bottomFrame.getChildAt(2);
        infoList.setAdapter(adapter);
    }

    @Override
    public void initListeners() {
        leftBottomButton.setOnClickListener(new ContactClickListener(this));
        rightBottomButton.setOnClickListener(new TransmitClickListener(this));
        middleBottomButton.setOnClickListener(new ChatRoomClickListener(this));
    }

    @Override
    public void initData() {
        List<Item> list = new ArrayList<Item>();
        // Brand and series name are joined with no separator.
        list.add(buildItem(R.drawable.icon_publishcar_attribute_models, "车型", carInfo.getBrand() + carInfo.getSeries_name()));
        list.add(buildItem(R.drawable.icon_publishcar_attribute_displacement, "排量", (carInfo.getEmissions() + "L")));
        list.add(buildItem(R.drawable.icon_publishcar_attribute_emission, "排放", carInfo.getEmission_standard()));
        // Shows min and max joined by a dash: 5 and 10 give 5-10.
        list.add(buildItem(R.drawable.icon_publishcar_attribute_selling_price, "价格范围", carInfo.getMin_price() + "-" + carInfo.getMax_price()));
        // "infinite" on either bound is shown as 不限: a minimum of infinite and a maximum of 2015
        // give 不限-2015.
        list.add(buildItem(R.drawable.icon_publishcar_attribute_time, "上牌时间", (carInfo.getMin_licence_year().equals("infinite") ? "不限" : carInfo.getMin_licence_year()) + "-" + (carInfo.getMax_licence_year().equals("infinite") ? "不限" : carInfo.getMax_licence_year())));
        // Same mapping for mileage: a minimum of 3 and a maximum of infinite give 3-不限.
        list.add(buildItem(R.drawable.icon_publishcar_attribute_mileage, "行驶里程（万公里）", (carInfo.getMin_mileage().equals("infinite") ? "不限" : carInfo.getMin_mileage()) + "-" + (carInfo.getMax_mileage().equals("infinite") ? "不限" : carInfo.getMax_mileage())));
        list.add(buildItem(R.drawable.icon_publishcar_attribute_address, "信息发布地区", carInfo.getCity()));
        adapter.addItems(list);
        contentText.setText(detailInfo.getContent());
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Needs the matching request code, a positive result code and a loaded detail.
        if (requestCode == transmitRequestCode && resultCode > 0 && detailInfo != null) {
            // 转发求购
            List<ContactInfo> contacts = (List<ContactInfo>) data.getSerializableExtra("contactselectbackkey");
            List<ContactInfo> circles = (List<ContactInfo>) data.getSerializableExtra("circleselectbackkey");
            HashMap<String, Object> params = new HashMap<String, Object>();
            // transmit_id and demand_id come from the detail; friend_ids and friend_group_ids are
            // built by AppUtils.joinMethodResults from getFriend_id and getFriend_group_id over
            // each returned list.
            params.put("transmit_id", detailInfo.getTransmit_id());
            params.put("friend_ids", AppUtils.joinMethodResults(ContactInfo.class, contacts, "getFriend_id"));
            params.put("friend_group_ids", AppUtils.joinMethodResults(ContactInfo.class, circles, "getFriend_group_id"));
            params.put("demand_id", detailInfo.getDemand_id());
            sendRequest("/action/transmit_demand", params);
        }
    }
}
