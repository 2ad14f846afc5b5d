/*
 * Binds CarItemEntity objects to rows of a car list. getView reuses or inflates the row and
 * fetches or creates its CarItemHolder. It then sets the image, badges, price, title and read
 * shading, the slide-out panel margins, the selection toggle, the update time, the source marker
 * and the voice icon. In mode 2 inside the Main activity, it shows the forwarded price and city
 * with the originals struck through. The mode field, set through setListType, changes which
 * timestamp format is parsed and which optional parts appear. Clicks go to SelectClickListener and
 * TransmitClickListener, both built on each bind with the current item.
 */
package com.norrevo.csyj.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;

import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.entity.CarItemEntity;
import com.norrevo.csyj.util2.DateUtils2;
import com.norrevo.csyj.view.activity.Main;
import com.example.zhihuangtongerqi.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CarListAdapter2 extends ArrayAdapter<CarItemEntity> {

	// 1: 显示语音图标; 2: 显示转发车源的价格和城市
	public int mode;
	/**
	 * Parses the compact timestamp used outside mode 2: fourteen digits of year, month, day, hour,
	 * minute and second with no separators. One instance serves every bind of this adapter.
	 */
	SimpleDateFormat dateParser;
	{
		dateParser = new SimpleDateFormat("yyyyMMddHHmmss");
	}

	public CarListAdapter2(Context context, int resource) {
		super(context, resource);
	}

	public int getMode() {
		return mode;
	}

	/**
	 * Writes the same field that getMode reads. It does not call notifyDataSetChanged, so rows
	 * already on screen keep their old layout until they are bound again.
	 */
	public void setListType(int mode) {
		this.mode = mode;
	}

	/**
	 * Calls the base ArrayAdapter removal directly. The overriding remove below forwards here, so
	 * going through super keeps it from looping back into that override.
	 */
	public void removeItem(CarItemEntity entity) {
		super.remove(entity);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CarItemHolder holder;
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.item_car_list, parent, false);
		}
		// The holder is read even for a freshly inflated row. A null result falls through to
		// creating and storing one, so each row view gets a single holder under this key.
		holder = (CarItemHolder) convertView.getTag(R.id.id_item_car);
		if (holder == null) {
			holder = new CarItemHolder(this, convertView);
			convertView.setTag(R.id.id_item_car, holder);
		}

		CarItemEntity item = getItem(position);

		// 设置图片
		holder.image.setDefaultImageResId(R.drawable.iv_car_loading);
		// The placeholder is set before loading so a recycled row does not keep the previous
		// item's picture. An empty URL loads a fixed drawable reference instead.
		if (!TextUtils.isEmpty(item.getTitle_img_url())) {
			AppContext.getInstance().getImageLoader().displayImage(item.getTitle_img_url(), holder.image);
		} else {
			AppContext.getInstance().getImageLoader().displayImage("drawable://2130838138", holder.image);
		}

		if (item.getIs_first() == 1) {
			holder.firstIcon.setVisibility(View.VISIBLE);
		} else {
			holder.firstIcon.setVisibility(View.GONE);
		}

		// Publisher type 1 shows the person badge and type 3 the business badge, and each hides
		// the other.
		if (item.getPublisher_type() == 1) {
			holder.personIcon.setVisibility(View.VISIBLE);
			holder.businessIcon.setVisibility(View.GONE);
		} else if (item.getPublisher_type() == 3) {
			holder.businessIcon.setVisibility(View.VISIBLE);
			holder.personIcon.setVisibility(View.GONE);
		}

		if (item.getIs_cyhz() == 1) {
			holder.logo.setVisibility(View.VISIBLE);
		} else {
			holder.logo.setVisibility(View.GONE);
		}

		// "direct" and "bis" each pick their own degree drawable, and any other value hides the
		// icon. equals is called on the literal, so a null relationship does not throw.
		if ("direct".equals(item.getRelationship())) {
			holder.duIcon.setVisibility(View.VISIBLE);
			holder.duIcon.setImageResource(R.drawable.icon_dynamic_yidu);
		} else if ("bis".equals(item.getRelationship())) {
			holder.duIcon.setVisibility(View.VISIBLE);
			holder.duIcon.setImageResource(R.drawable.icon_dynamic_erdu);
		} else {
			holder.duIcon.setVisibility(View.GONE);
		}

		holder.publishYear.setText(item.getLicense_date());
		holder.city.setText(item.getCity());

		// Unless the price is the negotiable marker, its last character is split off as the unit,
		// so "12.5万" shows "12.5" in the price view and "万" in the unit view. The length check
		// keeps substring(0, -1) from running on an empty price.
		String price = item.getPrice();
		if ("面议".equals(price)) {
			holder.price.setText(price);
			holder.priceUnit.setVisibility(View.GONE);
		} else {
			if (price.length() > 0) {
				holder.price.setText(price.substring(0, price.length() - 1));
				holder.priceUnit.setText(price.substring(price.length() - 1, price.length()));
			} else {
				holder.price.setText("");
			}
			holder.priceUnit.setVisibility(View.VISIBLE);
		}
		holder.title.setText(item.getTitle());

		// A trend of 1 picks the rising background and -1 the falling one, while 0 hides the
		// badge.
		if (item.getPrice_trend() == 0) {
			holder.accelerateText.setVisibility(View.GONE);
		} else if (item.getPrice_trend() == 1) {
			holder.accelerateText.setVisibility(View.VISIBLE);
			holder.accelerateText.setBackgroundResource(R.drawable.accelerate_price_icon);
		} else if (item.getPrice_trend() == -1) {
			holder.accelerateText.setVisibility(View.VISIBLE);
			holder.accelerateText.setBackgroundResource(R.drawable.icon_cardetail_decelerate);
		}

		// Both branches set a colour because row views are recycled. Read items get grey and
		// unread ones white.
		if (item.getIs_read() == 1) {
			convertView.findViewById(R.id.item_car_inforl).setBackgroundColor(Color.parseColor("#e8e8e8"));
		} else {
			convertView.findViewById(R.id.item_car_inforl).setBackgroundColor(Color.WHITE);
		}

		// 处理滑动出来的面板内容
		if (item.getItemState() == 0) {
			// State 0 hides the panel and resets the margins. State 1 shifts the info row right by
			// the panel's layout width and gives it an equal negative right margin so the row
			// keeps its width. For example, a 200px panel gives margins 200 and -200.
			holder.detailLayout.setVisibility(View.GONE);
			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.infoLayout.getLayoutParams();
			lp.leftMargin = 0;
			lp.rightMargin = 0;
			holder.infoLayout.setLayoutParams(lp);
		} else if (item.getItemState() == 1) {
			holder.detailLayout.setVisibility(View.VISIBLE);
			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.infoLayout.getLayoutParams();
			lp.leftMargin = holder.detailLayout.getLayoutParams().width;
			lp.rightMargin = -holder.detailLayout.getLayoutParams().width;
			holder.infoLayout.setLayoutParams(lp);
		}
		// The selection, the link icon and the parent's touch delegate are reset first so a
		// recycled row starts clean. The forwarded-item branch in mode 2 sets the link parts again
		// further down.
		holder.selectIcon.setSelected(false);
		holder.originalLinkIcon.setVisibility(View.GONE);
		((ViewGroup) holder.originalLinkIcon.getParent()).setTouchDelegate(null);
		if (item.getSelect() == 1) {
			holder.selectIcon.setSelected(true);
		} else {
			holder.selectIcon.setSelected(false);
		}
		// A new listener on each bind captures this item, so a tap flips both the view's selected
		// state and this entity's select flag.
		holder.selectIcon.setOnClickListener(new SelectClickListener(this, item));

		if (TextUtils.isEmpty(item.getT2())) {
			// 如果时间为空
			holder.updateTime.setVisibility(View.GONE);
		} else {
			holder.updateTime.setVisibility(View.VISIBLE);

			SimpleDateFormat format2;

			// Mode 2 expects timestamps with separators and builds a new parser on each bind.
			// Other modes use the shared compact parser. Either way, DateUtils2 turns the parsed
			// time into relative text.
			if (getMode() == 2) {
                format2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    Date date2 = format2.parse(item.getT2());
                    String s2 = DateUtils2.formatRelativeDate(date2.getTime());
                    holder.updateTime.setText(s2);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {// 设置相对时间的值
                try {
                    Date date = dateParser.parse(item.getT2());
                    String s = DateUtils2.formatRelativeDate(date.getTime());
                    holder.updateTime.setText(s);
                } catch (Exception e) {
                    // Any failure here, including a parse error, hides the time instead of leaving
                    // the previous row's text.
                    holder.updateTime.setVisibility(View.GONE);
                }
            }
        }

		// 车源类型
		holder.leftImage.setVisibility(View.GONE);
		// The forwarded marker is set after the publisher-type marker, so a forwarded item from a
		// type-1 publisher ends up showing the forwarded drawable.
		if (item.getPublisher_type() == 1) {
			holder.leftImage.setVisibility(View.VISIBLE);
			holder.leftImage.setBackgroundResource(R.drawable.icon_main_list_left1);
		}
		if (!item.getIs_transmit().equals("0")) {
			holder.leftImage.setVisibility(View.VISIBLE);
			holder.leftImage.setBackgroundResource(R.drawable.icon_main_list_left2);
		}

		// 设置语音图标
		holder.voiceIcon.setVisibility(View.GONE);
		// The voice icon appears only in mode 1, and only when the item has an audio URL.
		if (getMode() == 1) {
			if (TextUtils.isEmpty(item.getRemark_audio_url())) {
				holder.voiceIcon.setVisibility(View.GONE);
			} else {
				holder.voiceIcon.setVisibility(View.VISIBLE);
			}
		}

		// Runs only in mode 2 and only when the row's context is the Main activity. Any
		// is_transmit value other than "0" marks the item as forwarded.
		if (getMode() == 2 && (holder.priceUnit.getContext() instanceof Main)) {
			if (!item.getIs_transmit().equals("0")) {
				// 转发的车源: 显示转发价格和城市, 原价格和城市加删除线
				holder.city.setText(item.getTransmit_city());
				// The forwarded price loses its 万 so the unit view can show it styled. For
				// example, forwarded "10万" and original "12万" give price "10" and unit text "万 "
				// in orange, then " 12万 " in grey with a strike-through.
				holder.price.setText(item.getTransmit_price().replaceAll("万", ""));
				SpannableStringBuilder ssb = new SpannableStringBuilder();
				SpannableString ss1 = new SpannableString("万 ");
				SpannableString ss2 = new SpannableString(" " + item.getPrice() + " ");
				ss1.setSpan(new ForegroundColorSpan(holder.priceUnit.getResources().getColor(R.color.orange)), 0, ss1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
				ssb.append(ss1);
				// The struck-through original price is appended only when it is non-empty and the
				// forwarded price is not the text "null".
				if (!TextUtils.isEmpty(item.getPrice()) && !item.getTransmit_price().equals("null")) {
					ss2.setSpan(new StrikethroughSpan(), 0, ss2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
					ss2.setSpan(new ForegroundColorSpan(Color.parseColor("#949494")), 0, ss2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
					ssb.append(ss2);
				}
				holder.priceUnit.setText(ssb);
				ssb = new SpannableStringBuilder();
                // A city name longer than two characters is cut to its first two characters plus
                // "..", so a four-character name keeps two characters and gains "..". Names of two
                // characters or fewer stay whole.
                String s1 = item.getTransmit_city(), s3 = "";
                if (s1.length() > 2) {
                    s3 = s1.substring(0, 2) + "..";
                } else {
                    s3 = s1;
                }
                String s4 = item.getCity(), s5 = "";
                if (s4.length() > 2) {
                    s5 = s4.substring(0, 2) + "..";
                } else {
                    s5 = s4;
                }
                ss1 = new SpannableString(s3 + " ");
                ss2 = new SpannableString(" " + s5 + " ");
                ssb.append(ss1);
                if (!TextUtils.isEmpty(item.getCity()) && !item.getCity().equals("null")) {
                    ss2.setSpan(new StrikethroughSpan(), 0, ss2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    ss2.setSpan(new ForegroundColorSpan(Color.parseColor("#949494")), 0, ss2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    ssb.append(ss2);
                }
                holder.city.setText(ssb);
				holder.originalLinkIcon.setVisibility(View.VISIBLE);
				// Widens the link icon's hit area to a strip at the right edge, spanning the full
				// item height. The strip runs from the screen width minus the icon width and the
				// UI margin up to the screen width, so 1080 - 120 - 30 gives 930 to 1080. Delegate
				// bounds are in the parent's coordinates, so this lines up only when the parent
				// starts at screen x 0.
				int touchLeft = holder.originalLinkIcon.getResources().getDisplayMetrics().widthPixels - holder.originalLinkIcon.getResources().getDimensionPixelOffset(R.dimen.acl_original_link_width)
						- holder.originalLinkIcon.getResources().getDimensionPixelOffset(R.dimen.uiMargin);
				int touchRight = holder.originalLinkIcon.getResources().getDisplayMetrics().widthPixels;
				int touchBottom = holder.originalLinkIcon.getResources().getDimensionPixelOffset(R.dimen.item_height);
				TouchDelegate td = new TouchDelegate(new Rect(touchLeft, 0, touchRight, touchBottom), holder.originalLinkIcon);
				ViewGroup vg = (ViewGroup) holder.originalLinkIcon.getParent();
				vg.setTouchDelegate(td);

				// Tapping the link icon opens the original listing for this item.
				holder.originalLinkIcon.setOnClickListener(new TransmitClickListener(this, item));
			}
		}
		return convertView;
	}

	/**
	 * Routed through removeItem, so both entry points reach the same base removal.
	 */
	@Override
	public void remove(CarItemEntity object) {
		removeItem(object);
	}

}
