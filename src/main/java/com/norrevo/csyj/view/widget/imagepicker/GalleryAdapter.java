/*
 * Grid adapter that shows local image files as square thumbnails, four across the screen width,
 * with optional selection icons. Items live in an internal list that setItems replaces and
 * prependItems extends at the front. Each item's isSeleted flag holds its selection state:
 * toggleSelection flips it and getSelectedItems collects the selected items. getView recycles
 * cells through a GalleryViewHolder stored as the view tag and loads each thumbnail through
 * ImageLoaderUtils from a file URI.
 */
package com.norrevo.csyj.view.widget.imagepicker;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.norrevo.csyj.util2.AppUtils;
import com.norrevo.csyj.util2.ImageLoaderUtils;
import com.norrevo.csyj.util2.WeakImageAware;
import com.example.zhihuangtongerqi.R;

import java.util.ArrayList;

public class GalleryAdapter extends BaseAdapter
{
    private Context context;
    private ArrayList<CustomGallery> items = new ArrayList<CustomGallery>();
    private LayoutInflater inflater;
    private boolean multiSelect;
    private int itemSize;

    public GalleryAdapter(Context context) {
        this.inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        // The cell edge is a quarter of the display width minus the 2dp border; for example, a
        // 1080px-wide display gives 270px before the border is subtracted. The context must be an
        // Activity, or this cast fails.
        itemSize = ((Activity) this.context).getWindowManager().getDefaultDisplay()
                .getWidth() / 4 - AppUtils.dpToPx(this.context, 2.0F); // 图片的边框
    }

    public CustomGallery getItemAt(int position)
    {
        return items.get(position);
    }

    public ArrayList<CustomGallery> getSelectedItems()
    {
        ArrayList<CustomGallery> dataT = new ArrayList<CustomGallery>();

        for (int i = 0; i < items.size(); i++)
        {
            if (items.get(i).isSeleted)
            {
                dataT.add(items.get(i));
            }
        }

        return dataT;
    }

    /**
     * Flips the flag and updates the given cell's icon at once. The view must be a cell returned
     * by getView, because its tag is cast to GalleryViewHolder.
     */
    public void toggleSelection(View view, int position)
    {
        if (items.get(position).isSeleted)
        {
            items.get(position).isSeleted = false;
        }
        else
        {
            items.get(position).isSeleted = true;
        }

        GalleryViewHolder holder = (GalleryViewHolder) view.getTag();
        holder.selectIcon.setSelected(items.get(position).isSeleted);
    }

    /**
     * Replaces the contents. A failure, such as files being null after the clear, is only logged
     * and leaves the list empty, and the view is still notified.
     */
    public void setItems(ArrayList<CustomGallery> files)
    {
        try {
            items.clear();
            items.addAll(files);
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    /**
     * Applies only to cells inflated after the call; recycled cells keep the icon visibility they
     * were given when they were created.
     */
    public void setMultiSelect(boolean multiSelect)
    {
        this.multiSelect = multiSelect;
    }

    public void prependItems(ArrayList<CustomGallery> files)
    {
        try {
            items.addAll(0, files);
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so every id shifts when prependItems inserts items at the
        // front.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        GalleryViewHolder holder;
        if (convertView == null) {

            convertView = inflater.inflate(R.layout.widget_gallery_item, parent, false);
            holder = new GalleryViewHolder(this);
            holder.imageView = (ImageView) convertView.findViewById(R.id.imgQueue);
            convertView.setLayoutParams(new AbsListView.LayoutParams(itemSize, itemSize));
            holder.selectIcon = (ImageView) convertView.findViewById(R.id.imgQueueMultiSelected);

            if (multiSelect)
            {
                holder.selectIcon.setVisibility(View.VISIBLE);
            }
            else
            {
                holder.selectIcon.setVisibility(View.GONE);
            }

            convertView.setTag(holder);
        } else {
            holder = (GalleryViewHolder) convertView.getTag();
        }
        CustomGallery item = items.get(position);
        holder.imageView.setTag(position);

        String path = item.path;

        ImageLoaderUtils.displayImage("file://" + path, new WeakImageAware(holder.imageView, path), R.drawable.iv_car_loading);

        if (multiSelect)
        {
            holder.selectIcon.setSelected(items.get(position).isSeleted);
        }

        return convertView;
    }
}
