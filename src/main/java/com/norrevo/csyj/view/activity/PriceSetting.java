/*
 * Lets the user choose which price ranges to follow. initData asks for the full list of ranges,
 * and PriceListCallback handles the reply. The helper methods turn a PriceItem list into button
 * labels, the indexes of subscribed items and their range ids, and createPriceSelectListener
 * supplies the grid's selection listener. previousIds and selectedIds hold the ids before and
 * after editing. The confirm button closes the screen when the two sets match and otherwise sends
 * both sets to the modify endpoint with PriceSaveCallback.
 */
package com.norrevo.csyj.view.activity;

import android.view.View;

import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.util.ApiUrlBuilder;
import com.norrevo.csyj.entity.car.attribute.PriceItem;
import com.norrevo.csyj.data.ApiRequest;
import com.norrevo.csyj.util2.AppUtils;
import com.norrevo.csyj.view.view.FilterSelectCallback;
import com.norrevo.csyj.view.view.SingleButtons;
import com.example.zhihuangtongerqi.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PriceSetting extends BaseActivity {
    private Map<String, Object> params = new HashMap<String, Object>();
    List<PriceItem> priceItems = new ArrayList<PriceItem>();
    /**
     * previousIds holds the subscription as it was, and selectedIds holds the current choice;
     * onClick compares the two.
     */
    Set<String> previousIds = new HashSet<String>();
    Set<String> selectedIds = new HashSet<String>();
    View confirmView;
    SingleButtons singleButtons;

    /**
     * Joins ids with commas: {3, 7} first gives ",3,7", and the leading comma is then cut to give
     * "3,7"; an empty set gives "". The order follows the collection's iterator, which for a
     * HashSet is not fixed.
     */
    private String joinIds(Collection<String> ids) {
        Iterator<String> iterator = ids.iterator();

        String result = "";

        while (iterator.hasNext()) {
            result += ("," + iterator.next());
        }

        return result.length() == 0 ? result : result.substring(1);
    }

    String[] getPriceLabels(List<PriceItem> priceItems) {
        List<String> labels = new ArrayList<String>();
        for (int i = 0; i < priceItems.size(); i++) {
            String min = priceItems.get(i).getMin_price();
            String max = priceItems.get(i).getMax_price();
            // Example: min 10 and max 20 give "10-20" followed by the unit suffix, while a max of
            // "infinite" gives min followed by the open-ended suffix instead. A null max throws
            // here.
            String label = min + (max.equals("infinite") ? "\u4e07\u4ee5\u4e0a" : "-" + max + "\u4e07");
            labels.add(label);
        }

        // Two empty labels follow the ranges, so the array is two entries longer than priceItems.
        labels.add("");
        labels.add("");
        return labels.toArray(new String[labels.size()]);
    }

    /**
     * Only the exact string "1" counts as subscribed, so "0" or any other value leaves the item
     * out; positions come back in list order.
     */
    Integer[] getSubscribedIndexes(List<PriceItem> priceItems) {
        List<Integer> list = new ArrayList<Integer>();
        for (int i = 0; i < priceItems.size(); i++) {
            if (priceItems.get(i).getIs_subscribed().equals("1")) {
                list.add(i);
            }
        }

        return list.toArray(new Integer[list.size()]);
    }

    /**
     * Uses the same "1" test as getSubscribedIndexes but collects range ids instead of positions.
     */
    List<String> getSubscribedRangeIds(List<PriceItem> priceItems) {
        List<String> list = new ArrayList<String>();
        for (int i = 0; i < priceItems.size(); i++) {
            if (priceItems.get(i).getIs_subscribed().equals("1")) {
                list.add(priceItems.get(i).getPrice_range_id());
            }
        }
        return list;
    }

    final FilterSelectCallback createPriceSelectListener() {
        return new PriceGridSelectListener(this);
    }

    @Override
    public void initData() {
        // contains_all=1 goes into the URL as a query parameter.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("contains_all", 1);
        String url = ApiUrlBuilder.buildUrlWithParams("/subscribe/list_price_range", params);

        ApiRequest request = new ApiRequest(0, url, null, new PriceListCallback(this, this));

        AppContext.getInstance().getRequestQueue().a(request);
    }

    private void submitSubscription() {
        // Sends both sets as comma-joined strings, the old one as previous_ids and the new one as
        // ids.
        String url = AppUtils.mergeTemplate("/subscribe/modify_subscribe_new_car_price_range",
                new String[]{
                        "previous_ids",
                        "ids"
                },
                new String[]{
                        joinIds(previousIds),
                        joinIds(selectedIds)
                });

        ApiRequest request = new ApiRequest(1,
                url, null, new PriceSaveCallback(this, this));

        AppContext.getInstance().getRequestQueue().a(request);
    }

    @Override
    public void finish() {
        super.finish();
        // Every finish plays the bottom push animations, including the path where the choice was
        // unchanged.
        overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
    }

    @Override
    public void initViews() {
        setContentLayout(R.layout.widget_listview);
        createTopBar().setBackVisible(true).setTitle("\u5173\u6ce8\u4ef7\u683c\u8bbe\u7f6e");
        confirmView = findViewById(R.id.wl_roundAngle_comform);
        singleButtons = (SingleButtons) findViewById(R.id.vfm_singlebtn_souretype2);
        useContentWrapper = false;
    }

    @Override
    public void initListeners() {
        confirmView.setOnClickListener(this);
    }

    @Override
    public void loadData() {
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.wl_roundAngle_comform:
                // Containment in both directions means the sets are equal: {1,2} against {2,1}
                // closes without a request, while {1} against {1,2} submits.
                boolean contains = previousIds.containsAll(selectedIds);
                boolean equals = selectedIds.containsAll(previousIds);
                if (contains && equals) {
                    finish();
                } else {
                    submitSubscription();
                }
                break;
        }
    }
}
