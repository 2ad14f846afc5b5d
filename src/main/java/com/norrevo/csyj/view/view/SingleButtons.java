/*
 * Grid of choice buttons configured from a SingleChoiceOptions. applyConfig copies the texts,
 * column count, default selections, callback and multi-select flag. buildLayout then inflates one
 * item per text, placing item i at row i / columnCount and column i % columnCount with a
 * background chosen from its grid position, and adds one horizontal row per grid row. The
 * itemViews grid and the viewLocations map hold the same views and feed the selection, lookup and
 * delete-mode methods. setState shows or hides the delete icons, and setViewSelect marks one
 * position as selected.
 */
package com.norrevo.csyj.view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.zhihuangtongerqi.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SingleButtons extends LinearLayout
{

    /**
     * Default selected indices; Arrays.asList in buildItemViews needs this set by applyConfig
     * before buildLayout.
     */
    private Integer[] selectedIndexes;
    private String[] itemTexts;
    FilterSelectCallback callback;
    /**
     * Must be positive, since buildItemViews divides and takes the remainder by it.
     */
    int columnCount;
    boolean selectable;
    /**
     * Last position passed to setViewSelect; setState(-1) always shows the delete icon here, even
     * at (0,0).
     */
    int[] selectedLocation;
    /**
     * Item count divided by columnCount, rounded up.
     */
    int rowCount;
    /**
     * [row][column] grid; slots after the last item in the final row stay null, and every scan of
     * a row stops at the first null.
     */
    private View[][] itemViews;

    /**
     * 各个view和其在布局位置的映射
     */
    private HashMap<View, int[]> viewLocations = new HashMap<View, int[]>();
    /**
     * 0表示虚拟状态，-1表示编辑状态
     */
    int state = 0;

    public SingleButtons(Context context) {
        super(context);
        setVerticalLayout();
    }

    public SingleButtons(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalLayout();
    }

    public SingleButtons(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setVerticalLayout();
    }

    /**
     * 创建一行
     */
    private LinearLayout createRow(int rowIndex) {
        LinearLayout ly = new LinearLayout(getContext());
        ly.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        params.weight = 1;
        for (int i = 0; i < itemViews[rowIndex].length; i++) {
            if (itemViews[rowIndex][i] != null) {
                // A real item keeps the layout params from its inflation, with weight forced to 1
                // so every column gets equal width.
                params = (LayoutParams) itemViews[rowIndex][i]
                        .getLayoutParams();
                params.weight = 1;
                ly.addView(itemViews[rowIndex][i], params);
            } else {
                // 填充空位
                ly.addView(new LinearLayout(getContext()), params);
            }
        }
        return ly;
    }

    /**
     * 为单个子项设置背景
     * 
     * @param itemView 子项view
     * @param rowCount 单选项行数
     * @param count 单选项列数
     */
    private void applyBackground(View itemView, int rowCount, int count) {
        // The {row, column} tag set in buildItemViews just before this call.
        int[] location = (int[]) itemView.getTag();
        // 第一行
        if (location[0] == 0) {
            if (location[1] == 0) {
                // 只有一行
                if (rowCount <= 1) {
                    itemView.setBackgroundResource(R.drawable.common_botton_semi_circle_left);
                    setChildVisibility(itemView, false, false, false, true);
                }
                else {
                    itemView.setBackgroundResource(R.drawable.common_grid_item_left_top);
                    setChildVisibility(itemView, false, false, true, true);
                }
            } else if (location[1] > 0 && location[1] < count - 1) {
                if (rowCount <= 1) {
                    itemView.setBackgroundResource(R.drawable.common_grid_item_normal);
                    setChildVisibility(itemView, false, false, false, true);
                }
                else {
                    itemView.setBackgroundResource(R.drawable.common_grid_item_normal);
                    setChildVisibility(itemView, false, false, true, true);
                }
            } else {
                if (rowCount <= 1) {
                    itemView.setBackgroundResource(R.drawable.common_button_semi_cricle_right);
                    setChildVisibility(itemView, false, false, false, false);
                }
                else {
                    itemView.setBackgroundResource(R.drawable.common_grid_item_right_top);
                    setChildVisibility(itemView, false, false, true, false);
                }
            }
        } else if (location[0] > 0 && location[0] < rowCount - 1) {
            if (location[1] == 0) {
                itemView.setBackgroundResource(R.drawable.common_grid_item_normal);
                setChildVisibility(itemView, false, false, true, true);
            } else if (location[1] > 0 && location[1] < count - 1) {
                itemView.setBackgroundResource(R.drawable.common_grid_item_normal);
                setChildVisibility(itemView, false, false, true, true);
            }
            else {
                itemView.setBackgroundResource(R.drawable.common_grid_item_normal);
                setChildVisibility(itemView, false, false, true, false);
            }
        } else {
            if (location[1] == 0) {
                itemView.setBackgroundResource(R.drawable.common_grid_item_left_bottom);
                setChildVisibility(itemView, false, false, false, true);
            } else if (location[1] > 0 && location[1] < count - 1) {
                itemView.setBackgroundResource(R.drawable.common_grid_item_normal);
                setChildVisibility(itemView, false, false, false, true);
            }
            else {
                itemView.setBackgroundResource(R.drawable.common_grid_item_right_bottom);
                setChildVisibility(itemView, false, false, false, false);
            }
        }
    }

    /**
     * 为各个子项的背景图片设置可见性
     */
    private void setChildVisibility(View itemView, boolean topLeft,
            boolean topRight, boolean bottomLeft, boolean bottomRight) {
        ((ViewGroup) itemView).getChildAt(1).setVisibility(
                topLeft ? View.VISIBLE : View.GONE);
        ((ViewGroup) itemView).getChildAt(2).setVisibility(
                topRight ? View.VISIBLE : View.GONE);
        ((ViewGroup) itemView).getChildAt(3).setVisibility(
                bottomLeft ? View.VISIBLE : View.GONE);
        ((ViewGroup) itemView).getChildAt(4).setVisibility(
                bottomRight ? View.VISIBLE : View.GONE);
    }

    /**
     * The inflated item must have its text as child 0 and four corner overlays as children 1 to 4,
     * as the text setter and setChildVisibility index them that way.
     */
    private void buildItemViews() {
        // 子项总数
        int count = itemTexts.length;
        // 行数
        if (count % columnCount == 0) {
            rowCount = count / columnCount;
        } else {
            // Example: 7 items in 3 columns leave remainder 1, so rowCount is 7 / 3 + 1 = 3.
            rowCount = count / columnCount + 1;
        }
        // 子项布局,所有子项
        itemViews = new View[rowCount][columnCount];
        List<Integer> list = Arrays.asList(selectedIndexes);
        // The map is emptied so it only holds views of this build; itemViews is replaced in the
        // same way.
        viewLocations.clear();
        for (int i = 0; i < count; i++) {
            // 取出单个子项的全部子view，即各个子view填充至子项布局了
            final View itemView = LayoutInflater.from(getContext()).inflate(
                    R.layout.common_item_price_gridview, new LinearLayout(
                            getContext()), false);
            // 是几行
            int first = i / columnCount;
            // 是第几列
            int second = i % columnCount;
            int[] location = { first, second };
            itemViews[first][second] = itemView;
            viewLocations.put(itemView, location);
            // The tag must be set before applyBackground, which reads the location back from it.
            itemView.setTag(location);
            applyBackground(itemView, rowCount, columnCount);
            if (list.contains(i)) {
                itemView.setSelected(true);
            }
            itemView.setOnClickListener(new SingleButtonClickListener(this));
            // 设置文字
            ((TextView) ((ViewGroup) itemView).getChildAt(0))
                    .setText(itemTexts[i]);

            // An item with empty text is disabled; setState also skips empty-text items when it
            // shows delete icons.
            if (itemTexts[i].equals("")) {
                itemView.setEnabled(false);
            }
        }
    }

    /**
     * 载入垂直布局
     */
    private void setVerticalLayout() {
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * 清除所有选中项
     */
    final void clearSelection() {
        // Walks the map rather than the grid, covering every item of the latest build.
        for (Map.Entry<View, int[]> entry : viewLocations.entrySet()) {
            entry.getKey().setSelected(false);
        }
    }

    /**
     * 创建控件的所有子项并添加到控件
     */
    public void buildLayout() {
        // Existing rows are not removed, so each call appends a further full set of rows.
        buildItemViews();
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < itemViews.length; i++) {
            LinearLayout itemLyt = createRow(i);
            addView(itemLyt, params);
        }
    }

    /**
     * 设置配置文件
     * 
     * @param options 配置文件
     */
    public void applyConfig(SingleChoiceOptions options) {
        this.itemTexts = options.getItems();
        this.columnCount = options.getColumns();
        this.selectedIndexes = options.getDefaults();
        this.callback = options.getListener();
        this.selectable = options.isMultiSelect();
    }

    /**
     * 根据文本查找对应的元素所在位置
     * 
     * @param text 文本
     * @return 元素位置,未查找到则返回0,0
     */
    public int[] findLocationByText(String text) {
        int[] ints = { 0, 0 };
        for (int i = 0; i < itemViews.length; i++) {
            for (int j = 0; j < itemViews[i].length && itemViews[i][j] != null; j++) {
                // 找到视图的文本对象
                TextView tv = ((TextView) itemViews[i][j]
                        .findViewById(R.id.cipg_text));
                if (tv.getText().equals(text)) {
                    ints[0] = i;
                    ints[1] = j;
                    // break leaves only the column loop and later rows keep scanning, so the last
                    // row holding the text wins; a miss and a match at (0,0) both return {0,0}.
                    break;
                }
            }
        }
        return ints;
    }

    public List<Integer> getDeleteItemIndex() {
        List<Integer> indexs = new ArrayList<>();
        // HashMap iteration order is unspecified, so the indices do not come back in grid order.
        for (Map.Entry<View, int[]> entry : viewLocations.entrySet()) {
            View view = entry.getKey();
            // An item counts as marked when its delete icon is in the selected state, which
            // setState resets to false.
            boolean isDelete = view.findViewById(R.id.cipg_img_delete)
                    .isSelected();
            if (isDelete) {
                int[] value = entry.getValue();
                // Rebuilds the flat index: row 1, column 2 with 3 columns gives 1 * 3 + 2 = 5.
                int index = value[0] * columnCount + value[1];
                // 0号index不能删除
                if (index != 0) {
                    indexs.add(index);
                }
            }
        }
        return indexs;
    }
    public int[] getSelectLocation()
    {
        // Returns {0,0} when nothing is selected; as in findLocationByText, a selected item in a
        // later row overwrites an earlier one.
        int[] index = {0,0};
        for (int i=0;i<itemViews.length;i++){
            for(int j=0;j<itemViews[i].length && itemViews[i][j] != null;j++){
                if(itemViews[i][j].isSelected()){
                    index[0] = i;
                    index[1] = j;
                    break;
                }
            }
        }
        return index;
    }
    public int getState()
    {
        return state;
    }

    public void setState(int state)
    {
        this.state = state;
        // -1 shows an unselected delete icon on every non-empty item except (0,0); any other value
        // hides and unselects every delete icon.
        if (state == -1) {
            // Before buildLayout the grid is null; the state is still stored, but no icon changes.
            if (itemViews != null) {
                for (int i = 0; i < itemViews.length; i++) {

                    for (int j = 0; j < itemViews[i].length && itemViews[i][j] != null; j++) {
                        TextView tv = ((TextView) itemViews[i][j]
                                .findViewById(R.id.cipg_text));
                        if (!tv.getText().equals("")) {
                            // The item at selectedLocation gets the icon even when it is (0,0),
                            // which the else branch would skip.
                            if (selectedLocation != null
                                    && selectedLocation[0] == i
                                    && selectedLocation[1] == j) {
                                itemViews[i][j].findViewById(
                                        R.id.cipg_img_delete).setVisibility(
                                        View.VISIBLE);
                                itemViews[i][j].findViewById(
                                        R.id.cipg_img_delete)
                                        .setSelected(false);
                            } else {
                                if (!(i == 0 && j == 0)) {
                                    itemViews[i][j].findViewById(
                                            R.id.cipg_img_delete)
                                            .setVisibility(View.VISIBLE);
                                    itemViews[i][j].findViewById(
                                            R.id.cipg_img_delete)
                                            .setSelected(false);
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // 进行虚拟处理
            if (itemViews != null) {
                for (int i = 0; i < itemViews.length; i++) {
                    for (int j = 0; j < itemViews[i].length && itemViews[i][j] != null; j++) {
                        itemViews[i][j].findViewById(R.id.cipg_img_delete)
                                .setVisibility(View.GONE);
                        itemViews[i][j].findViewById(R.id.cipg_img_delete)
                                .setSelected(false);
                    }
                }
            }
        }
    }

    /**
     * 设置对应位置元素被选中
     * 
     * @param location 元素位置
     */
    public void setViewSelect(int[] location) {
        // location must be non-null once the grid exists; a position matching no item, such as
        // {-1,-1}, leaves every item unselected.
        this.selectedLocation = location;
        if (itemViews != null) {
            for (int i = 0; i < itemViews.length; i++) {
                for (int j = 0; j < itemViews[i].length && itemViews[i][j] != null; j++) {
                    itemViews[i][j].setSelected(false);
                    if (location[0] == i && location[1] == j) {
                        itemViews[i][j].setSelected(true);
                    }
                }
            }

        }
    }

}
