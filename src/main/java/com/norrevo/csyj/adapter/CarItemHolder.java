/*
 * Caches the child views of one car-list row so the adapter looks each one up by id only once per
 * row view, not on every bind. CarListAdapter2 builds a holder the first time it meets a row view
 * that has none under its tag key and stores it on that view. On later binds it reads these fields
 * back to set text, icons, visibility and margins for the current item. The holder keeps only view
 * references and the adapter that created it.
 */
package com.norrevo.csyj.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.zhihuangtongerqi.R;
import com.netroid.image.NetworkImageView;

class CarItemHolder {
    NetworkImageView image;
    TextView title;
    TextView price;
    TextView city;
    TextView publishYear;
    ImageView firstIcon;
    ImageView personIcon;
    ImageView businessIcon;
    ImageView duIcon;
    ImageView logo;
    TextView priceUnit;
    TextView accelerateText;
    FrameLayout detailLayout;
    RelativeLayout infoLayout;
    ImageView selectIcon;
    TextView updateTime;
    ImageView leftImage;
    ImageView voiceIcon;//声音的小喇叭
    ImageView originalLinkIcon;
    final CarListAdapter2 adapter;

    /**
     * Each lookup assumes the inflated layout has a view of the matching type under that id. A
     * view of another type makes the cast throw ClassCastException, and a missing id leaves the
     * field null.
     */
    public CarItemHolder(CarListAdapter2 adapter, View convertView) {
        this.adapter = adapter;
        this.image = (NetworkImageView) convertView.findViewById(R.id.item_car_info_image);
        this.title = (TextView) convertView.findViewById(R.id.item_car_info_title);
        this.price = (TextView) convertView.findViewById(R.id.item_car_info_price);
        this.city = (TextView) convertView.findViewById(R.id.item_car_info_area);
        this.publishYear = (TextView) convertView.findViewById(R.id.item_car_info_publish_year);
        this.firstIcon = (ImageView) convertView.findViewById(R.id.item_car_info_isfirst);
        this.personIcon = (ImageView) convertView.findViewById(R.id.item_car_info_isperson);
        this.businessIcon = (ImageView) convertView.findViewById(R.id.item_car_info_isbusiness);
        this.duIcon = (ImageView) convertView.findViewById(R.id.c_item_car_info_du);
        this.logo = (ImageView) convertView.findViewById(R.id.item_car_info_logo);
        this.priceUnit = (TextView) convertView.findViewById(R.id.item_car_info_price_unit);
        this.accelerateText = (TextView) convertView.findViewById(R.id.icl_text_accelerateprice);
        this.detailLayout = (FrameLayout) convertView.findViewById(R.id.icl_frame_detate_layout);
        this.infoLayout = (RelativeLayout) convertView.findViewById(R.id.item_car_inforl);
        this.selectIcon = (ImageView) convertView.findViewById(R.id.icl_img_select);
        this.updateTime = (TextView) convertView.findViewById(R.id.item_car_info_updata_time);
        this.leftImage = (ImageView) convertView.findViewById(R.id.icl_img_leftimg);
        this.voiceIcon = (ImageView) convertView.findViewById(R.id.icl_img_voice);
        this.originalLinkIcon = (ImageView) convertView.findViewById(R.id.c_item_car_orginal_link);

    }
}
