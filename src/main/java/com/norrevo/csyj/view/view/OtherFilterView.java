/*
 * A filter panel with three single-choice, three-column button grids: publisher type, freshness
 * order and price range. onFinishInflate configures and lays out the grids. setCurrentSelectIndex
 * selects a {row, column} in each grid and writes the matching publisher_type, fresh_order,
 * min_price and max_price into params, which getParam and getParam_2 return. getCurrentSelectIndex
 * reads the locations back in the same order, so its result can be passed to
 * setCurrentSelectIndex. collapse and expand do nothing.
 */
package com.norrevo.csyj.view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.example.zhihuangtongerqi.R;
import com.norrevo.csyj.view.widget.filter.ExpandableTabItem;

import java.util.HashMap;

public class OtherFilterView extends LinearLayout implements ExpandableTabItem {
    private SingleButtons typeButtons;
    private SingleButtons freshButtons;
    private SingleButtons priceButtons;

    /**
     * Returned without copying, so callers see every later write.
     */
    HashMap<String, Object> params = new HashMap<>();

    private String[] publisherOptions = new String[]{"重点", "个人卖主", "商家卖主"};
    private String[] freshOptions = new String[]{"最新发布", "刚刷新", "调价车"};
    /**
     * Fifteen cells form five rows of three; the trailing "" fills the last row. A cell's index is
     * row * 3 + column.
     */
    private String[] priceOptions = new String[]{"不限", "0-5万", "5-8万", "8-10万",
            "10-15万", "15-20万", "20-25万", "25-35万", "35-50万", "50-70万",
            "70-100万", "100-150万", "150-300万", "300万以上", ""};

    public OtherFilterView(Context context) {
        super(context);
    }

    public OtherFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OtherFilterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Selecting {0, 0} everywhere writes publisher_type "care", fresh_order
     * "just_published_and_price_changed", and "infinite" for both price bounds.
     */
    public void resetSelection() {
        setCurrentSelectIndex(new int[][]{
                new int[]{0, 0},
                new int[]{0, 0},
                new int[]{0, 0}
        });
    }

    @Override
    public void collapse() {

    }

    @Override
    public void expand() {

    }

    public int[][] getCurrentSelectIndex() {
        return new int[][]{
                typeButtons.getSelectLocation(),
                freshButtons.getSelectLocation(),
                priceButtons.getSelectLocation()
        };
    }

    public Object getParam() {
        return getParam_2();
    }

    public HashMap<String, Object> getParam_2() {
        return params;
    }

    @Override
    protected void onFinishInflate() {
        // The three grids must exist in the inflated layout under these IDs before they are
        // configured.
        typeButtons = (SingleButtons) findViewById(R.id.vfm_singlebtn_souretype);
        freshButtons = (SingleButtons) findViewById(R.id.vfm_singlebtn_souretype1);
        priceButtons = (SingleButtons) findViewById(R.id.vfm_singlebtn_souretype2);

        typeButtons.applyConfig(new SingleChoiceOptions().setItems(publisherOptions)
                .setColumns(3).setListener(new PublisherTypeFilter(this)));

        freshButtons.applyConfig(new SingleChoiceOptions().setItems(freshOptions)
                .setColumns(3).setListener(new FreshOrderFilter(this)));

        priceButtons.applyConfig(new SingleChoiceOptions().setItems(priceOptions)
                .setColumns(3).setListener(new PriceRangeFilter(this)));
        typeButtons.buildLayout();
        freshButtons.buildLayout();
        priceButtons.buildLayout();

        super.onFinishInflate();
    }

    /**
     * locations[0] applies to the type grid, [1] to freshness and [2] to price. Publisher and
     * freshness values depend only on the column, so {1, 2} and {0, 2} both give "c" and
     * "price_changed". Any exception, such as an array that is too short, is caught and printed,
     * and the keys already written stay in params.
     */
    public void setCurrentSelectIndex(int[][] locations) {
        try {
            if (typeButtons != null) {
                typeButtons.setViewSelect(locations[0]);
                if (locations[0][1] == 0) {
                    params.put("publisher_type", "care");
                } else if (locations[0][1] == 1) {
                    params.put("publisher_type", "p");
                } else if (locations[0][1] == 2) {
                    params.put("publisher_type", "c");
                }
            }

            if (freshButtons != null) {
                freshButtons.setViewSelect(locations[1]);

                if (locations[1][1] == 0) {
                    params.put("fresh_order", "just_published_and_price_changed");
                } else if (locations[1][1] == 1) {
                    params.put("fresh_order", "er");
                } else if (locations[1][1] == 2) {
                    params.put("fresh_order", "price_changed");
                }

            }


            if (priceButtons != null) {
                priceButtons.setViewSelect(locations[2]);

                // Example: {2, 1} gives position 7, which is "25-35万".
                int position = locations[2][0] * 3 + locations[2][1];
                if (position < priceOptions.length) {
                    String price = priceOptions[position];

                    int hIndex = price.indexOf("-");
                    int mIndex = price.indexOf("万");

                    String minPrice;
                    String maxPrice;
                    // "25-35万" splits at '-' (index 2) and '万' (index 5) into min "25" and max
                    // "35". "300万以上" gives min "300" and an empty max. "不限" contains neither
                    // character and falls to the last branch, where the ternaries give "infinite"
                    // for both bounds.
                    if (price.equals("300万以上")) {
                        minPrice = "300";
                        maxPrice = "";
                    } else if (hIndex == -1 && mIndex != -1) {
                        minPrice = "infinite";
                        maxPrice = price.equals("不限") ? "infinite" : price.substring(0, mIndex);
                    } else {
                        minPrice = price.equals("不限") ? "infinite" : price.substring(0, hIndex);
                        maxPrice = price.equals("不限") ? "infinite" : price.substring(hIndex + 1, mIndex);
                    }

                    params.put("min_price", minPrice);
                    params.put("max_price", maxPrice);
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
