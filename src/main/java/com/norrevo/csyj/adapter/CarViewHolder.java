/*
 * Caches the child views of one inflated car row, so CarListAdapter.getView can rebind a recycled
 * row without searching the view tree again.
 */
package com.norrevo.csyj.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.zhihuangtongerqi.R;
import com.netroid.image.NetworkImageView;

class CarViewHolder {
    /**
     * Back-reference to the adapter that created this holder.
     */
    final CarListAdapter adapter;
    NetworkImageView image;
    TextView title;
    TextView price;
    TextView area;
    TextView publishYear;
    ImageView isFirst;
    ImageView isPerson;
    ImageView isBusiness;
    ImageView duIcon;
    ImageView logo;
    TextView priceUnit;
    TextView accelerateText;

    /**
     * Looks up each cached view once from the given row. The voice icon and update-time text are
     * not held here, so getView finds those on each bind.
     */
    public CarViewHolder(CarListAdapter adapter, View convertView) {
        this.adapter = adapter;
        image = (NetworkImageView) convertView.findViewById(R.id.item_car_info_image);
        title = (TextView) convertView.findViewById(R.id.item_car_info_title);

        price = (TextView) convertView.findViewById(R.id.item_car_info_price);
        area = (TextView) convertView.findViewById(R.id.item_car_info_area);
        publishYear = (TextView) convertView.findViewById(R.id.item_car_info_publish_year);

        isFirst = (ImageView) convertView.findViewById(R.id.item_car_info_isfirst);
        isPerson = (ImageView) convertView.findViewById(R.id.item_car_info_isperson);
        isBusiness = (ImageView) convertView.findViewById(R.id.item_car_info_isbusiness);
        duIcon  = (ImageView) convertView.findViewById(R.id.c_item_car_info_du);
        logo = (ImageView) convertView.findViewById(R.id.item_car_info_logo);
        priceUnit = (TextView) convertView.findViewById(R.id.item_car_info_price_unit);
        accelerateText = (TextView)convertView.findViewById(R.id.icl_text_accelerateprice);
    }
}
