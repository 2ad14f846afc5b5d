/*
 * Horizontal bar of equal-width text items separated by thin grey vertical dividers. applyConfig
 * must run before buildItems: it copies labels, text color, listener, background resource and
 * preselected indices from an OptionsBuilder. buildItems then adds one weighted TextView per
 * label, each with a SearchConditionClickListener that carries the item's index. Each buildItems
 * call adds a new set of children without removing earlier ones.
 */
package com.norrevo.csyj.view.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrevo.csyj.util2.AppUtils;
import com.example.zhihuangtongerqi.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索框顶部栏
 *
 */
public class SeachConditionView extends LinearLayout
{
    private List<String> itemTexts = new ArrayList<>();
    private int itemBackground;
    private int textColor;
    OnOptionSelectListener style;
    private List<Integer> selectedIndexes;

    public SeachConditionView(Context context) {
        super(context);
        setOrientation(LinearLayout.HORIZONTAL);
    }

    public SeachConditionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.HORIZONTAL);

    }

    private TextView createItemView(String text, int index) {
        TextView view = new TextView(getContext());
        // selectedIndexes is set only by applyConfig, so this needs applyConfig to have run; an
        // index listed there starts selected.
        if (selectedIndexes.contains(index)) {
            view.setSelected(true);
        }
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundResource(itemBackground);
        view.setTextColor(textColor);
        view.setOnClickListener(new SearchConditionClickListener(this, view, index));
        return view;
    }

    /**
     * 创建各个子项，并添加到控件
     */
    public void buildItems() {
        // Width 0 with weight 1 splits the width evenly among items, while dividers keep a fixed
        // 1dp width and no weight.
        LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        params.weight = 1;
        for (int i = 0; i < itemTexts.size(); i++) {
            addView(createItemView(itemTexts.get(i), i), params);
            // No divider follows the last item: 3 labels give item, divider, item, divider, item,
            // which is 5 children.
            if (i == itemTexts.size() - 1) {
                continue;
            }
            LayoutParams p = new LayoutParams(
                    AppUtils.dpToPx(getContext(), 1), LayoutParams.MATCH_PARENT);
            // Divider top and bottom margins come from dimension resources, so the divider is
            // shorter than the bar.
            p.topMargin = getResources().getDimensionPixelOffset(
                    R.dimen.ish_search_toppaddingtop);
            p.bottomMargin = getResources().getDimensionPixelOffset(
                    R.dimen.ish_search_toppaddingbottom);
            TextView tv = new TextView(getContext());
            tv.setBackgroundColor(Color.parseColor("#bfbfc4"));
            tv.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    getResources().getDimension(
                            R.dimen.ish_search_top_text_size));
            addView(tv, p);
        }
    }

    public void applyConfig(OptionsBuilder builder) {
        this.itemTexts = builder.getLabels();
        // The text color is taken from getColumns and the background resource from
        // getSelectedPosition, so those builder values must hold a color and a drawable id.
        this.textColor = builder.getColumns();
        this.style = builder.getListener();
        this.itemBackground = builder.getSelectedPosition();
        this.selectedIndexes = builder.getSelected();
    }
}
