/*
 * Grid adapter that splits the emotion images into pages and serves one page at a time, each page
 * holding up to pageSize images plus a delete button in its final cell. The constructor picks page
 * size, column count and cell size by type and then calls setPage. setPage turns the 1-based page
 * number into a start index and has fillPage copy that slice of ids and tags into emotionIds and
 * emotionTags. getView draws each cell from those arrays and tags the image with its emotion tag
 * string.
 */
package com.norrevo.csyj.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.norrevo.csyj.util2.AppUtils;
import com.norrevo.csyj.util2.EmotionData;
import com.norrevo.csyj.util2.LogUtil;
import com.example.zhihuangtongerqi.R;

public class EmotionPickerAdapter extends BaseAdapter {

    /**
     * Drawable resource ids of the current page; once a page is filled its length is pageSize + 1,
     * the last slot being the delete button.
     */
    private int[] emotionIds;

    /**
     * Tag strings parallel to emotionIds, index for index.
     */
    private String[] emotionTags;
    private Activity context;

    private int type = -1;// 表情类型
    /**
     * Stored 0-based after setPage, although the constructor and setPage take it 1-based.
     */
    private int page = 1;// 表情所处的页号
    private int pageSize = 20;// 一页表情的数量
    /**
     * Total page count, computed only in the type 0 branch of the constructor.
     */
    private int pageCount = 0;
    private int pageStart = -1;
    private int pageEnd;
    private int columns;
    private int itemSize;

    private LayoutInflater inflater;

    /**
     * @param type
     *            表情类型，0 为默认表情
     */
    public EmotionPickerAdapter(int type, int page, Activity context) {
        this.type = type;
        this.page = page;
        this.context = context;
        this.inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        switch (type) {
            case 0:
                this.pageSize = 20;
                this.columns = 7;
                this.itemSize =AppUtils.dpToPx(context, 30.0F);
                // Ceiling division: with 45 emotions and 20 per page, 45 % 20 is 5, so pageCount
                // is 45 / 20 + 1 = 3.
                pageCount = EmotionData.emotionIds.length % pageSize == 0 ? EmotionData.emotionIds.length
                        / pageSize
                        : EmotionData.emotionIds.length / pageSize + 1;
                break;
            case 1:
                this.pageSize = 5;
                this.columns = 3;
                this.itemSize = context
                        .getResources()
                        .getDimensionPixelSize(
                                R.dimen.ex_widget_chat_input_emotion_item_size_medium);
                break;
        }
        // The page passed in is 1-based; setPage converts it.
        setPage(page);
    }

    private void fillPage(int[] ids, String[] tags) {
        // Last index of this page, clipped to the end of the source array: on page 3 of 45 items
        // pageStart is 40, and 40 + 19 = 59 is clipped to 44, giving count 5.
        pageEnd = pageStart + pageSize - 1 > ids.length - 1 ? ids.length - 1
                : pageStart + pageSize - 1;
        int count = pageEnd - pageStart + 1;
        // 为了放置一个删除按钮
        emotionIds = new int[pageSize + 1];
        emotionTags = new String[pageSize + 1];
        for (int i = 0; i < count; i++) {
            emotionIds[i] = ids[pageStart + i];
            emotionTags[i] = tags[pageStart + i];
        }
        // Only the last page is padded: its empty slots before the delete cell get a transparent
        // image and a blank tag, for example slots 5 to 19 in the 45-item case, so the delete
        // button keeps the same cell on every page.
        if (page == pageCount - 1) {
            while (count < emotionIds.length - 1) {
                emotionIds[count] = R.drawable.bg_alpha_zero;
                emotionTags[count] = "tag_emotion_blank";
                count++;
            }
        }
        // The final slot holds the delete button on every page.
        emotionIds[emotionIds.length - 1] = R.drawable.icon_delete_black;
        emotionTags[emotionTags.length - 1] = "tag_emotion_delete";
    }

    /**
     * 获取总页数
     */
    public int getPageCount() {
        return pageCount;
    }

    /**
     * 设置当前页
     */
    public void setPage(int page) {
        // Page 1 becomes 0 and starts at index 0; page 2 starts at pageSize, and so on.
        this.page = page - 1;
        pageStart = this.pageSize * this.page;
        switch (type) {
            case 0:
                fillPage(EmotionData.emotionIds, EmotionData.emotionTags);
                break;
        }
    }

    public int getColumns() {
        return columns;
    }

    public String getEmotionTag(int position) {
        return emotionTags[position];
    }

    @Override
    public int getCount() {
        // Zero until a page has been filled; afterwards pageSize + 1, so the delete cell is
        // counted as an item.
        return emotionIds == null ? 0 : emotionIds.length;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        // The drawable resource id doubles as the item id.
        return emotionIds[position];
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView emotionImage;
        // New cells get a fixed square size of itemSize pixels; recycled cells keep the size they
        // already have.
        if (null == convertView) {
            emotionImage = new ImageView(context);
            emotionImage.setLayoutParams(new AbsListView.LayoutParams(itemSize,
                    itemSize));

        } else {
            emotionImage = (ImageView) convertView;
        }
        LogUtil.debug("emotionImage:::" + emotionIds[position]);
        // Only positive ids are drawn, and the cast means each drawn resource has to be a
        // BitmapDrawable.
        if (emotionIds[position] > 0) {
            Drawable d = context.getResources().getDrawable(
                    emotionIds[position]);
            int size = context.getResources().getDimensionPixelSize(
                    R.dimen.ex_widget_chat_input_emotion_item_show_size_small);
            d.setBounds(0, 0, size, size);
            emotionImage.setImageBitmap(((BitmapDrawable) d).getBitmap());
            emotionImage.setTag(getEmotionTag(position));
        }
        return emotionImage;
    }

}
