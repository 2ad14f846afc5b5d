/*
 * Binds FriendCarItem rows into a recycled car list row. getView inflates the row once and caches
 * its views in a CarViewHolder stored under a keyed tag. It then fills the image, price, title,
 * city, license date, update time and a relationship badge. Items come from the inherited items
 * list, which appendItems extends.
 */
package com.norrevo.csyj.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.base.BaseListAdapter;
import com.norrevo.csyj.entity.FriendCarItem;
import com.norrevo.csyj.util2.DateUtils2;
import com.example.zhihuangtongerqi.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class CarListAdapter<T> extends BaseListAdapter {

    public CarListAdapter(Context context) {
        super(context);
    }

    /**
     * Adds to the inherited items list and triggers no redraw itself, so a caller needs
     * notifyDataSetChanged before the new rows show.
     */
    public void appendItems(List<T> list) {
        for (T t : list) {
            items.add(t);
        }
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        CarViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_car_list, parent, false);
            holder = new CarViewHolder(this, convertView);
            // The holder is stored under a resource-id key, so it does not collide with any plain
            // setTag value on the same view.
            convertView.setTag(R.id.id_item_car, holder);
        } else {
            holder = (CarViewHolder) convertView.getTag(R.id.id_item_car);
        }
        // Rows are recycled, so this voice icon and the flag views below are hidden on each bind
        // rather than relying on a freshly inflated state.
        convertView.findViewById(R.id.icl_img_voice).setVisibility(View.GONE);
        FriendCarItem item = (FriendCarItem) getItem(position);
        holder.image.setDefaultImageResId(R.drawable.iv_car_loading);
        String imgUrl = item.getTitle_img_url();
        if (!TextUtils.isEmpty(imgUrl)) {
            AppContext.getInstance().getImageLoader().displayImage(imgUrl, holder.image);
        } else {
            String uri = "drawable://2130838138";
            AppContext.getInstance().getImageLoader().displayImage(uri, holder.image);
        }
        holder.isFirst.setVisibility(View.GONE);
        holder.isBusiness.setVisibility(View.GONE);
        holder.isPerson.setVisibility(View.GONE);
        holder.logo.setVisibility(View.GONE);
        holder.publishYear.setText(item.getLicense_date());
        holder.area.setText(item.getCity());
        String price = item.getPrice();
        // 如果是面议，单位的位置显示空
        if ("面议".equals(price)) {
            holder.price.setText(price);
            holder.priceUnit.setVisibility(View.GONE);
        } else {
            // Otherwise the last character is taken as the unit: a price of "15A" puts "15" in the
            // price field and "A" in the unit field.
            holder.price.setText(price.substring(0, price.length() - 1));
            holder.priceUnit.setText(price.substring(price.length() - 1, price.length()));
            holder.priceUnit.setVisibility(View.VISIBLE);
        }
        holder.title.setText(item.getTitle());
        holder.accelerateText.setVisibility(View.GONE);
        // 信息更新时间
        TextView updateTime = (TextView) convertView.findViewById(R.id.item_car_info_updata_time);
        if (!TextUtils.isEmpty(item.getT2())) {
            // T2 must match this pattern; on a parse failure the stack trace is printed and the
            // field keeps its earlier text.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                long specifyTime = formatter.parse(item.getT2()).getTime();
                updateTime.setText(DateUtils2.formatRelativeDate(specifyTime));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // 人脉关系判断
        if (item.getRelationship().equals("direct")) {
            holder.duIcon.setVisibility(View.VISIBLE);
            holder.duIcon.setBackgroundResource(R.drawable.icon_dynamic_yidu);
        } else if (item.getRelationship().equals("bis")) {
            holder.duIcon.setVisibility(View.VISIBLE);
            holder.duIcon.setBackgroundResource(R.drawable.icon_dynamic_erdu);
        } else {
            holder.duIcon.setVisibility(View.GONE);
        }
        return convertView;
    }
}
