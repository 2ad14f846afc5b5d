/*
 * Tag strip that builds a chip view for each SortItem and flows them with FlowLayout's wrapping.
 * Items fall into area, brand and price groups by their class, and an item of type 1 is shown as a
 * group header instead of a chip. Each group keeps its views so that createPaint can turn every
 * group grey and one group blue. Delete icon clicks go through DeleteClickListener to the
 * OperationListener set here.
 */
package com.norrevo.csyj.view.widget.tagview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrevo.csyj.entity.car.attribute.BrandEntity;
import com.norrevo.csyj.entity.car.attribute.CitysEntitysTemp;
import com.norrevo.csyj.entity.car.attribute.PriceItem;
import com.norrevo.csyj.entity.car.attribute.SortItem;
import com.example.zhihuangtongerqi.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 带有删除功能的标签布局
 */
public class TagListView extends FlowLayout implements View.OnClickListener {

	private int tagViewBackground;
	private int tagViewTextColor;
	private boolean deleteMode;
	/**
	 * Every added item in order, including type-1 items that only produced a header; getTags
	 * returns this same list object.
	 */
	private final List<SortItem> tags = new ArrayList<SortItem>();
	OperationListener operationListener;
	/**
	 * Views of each group for restyling: headers and chips of CitysEntitysTemp, BrandEntity or
	 * PriceItem items. Items of any other SortItem type belong to no group and are never restyled.
	 */
	List<View> areaViews = new ArrayList<View>();
	List<View> brandViews = new ArrayList<View>();
	List<View> priceViews = new ArrayList<View>();

	public TagListView(Context context)
	{
		super(context);
		init();
	}

	public TagListView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init();
	}

	public TagListView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
	}

	// 0: area, 1: brand, 2: price
	public void createPaint(int sign) {
		// Grey is applied first so only the chosen group ends up blue; a sign outside 0 to 2
		// leaves every group grey.
		resetStyles();
		if (sign == 0) {
			applyStyleToAll(areaViews, R.drawable.icon_area_blue, Color.parseColor("#00a9ec"), R.drawable.tag_bg_blue, R.drawable.icon_area_blue, Color.parseColor("#00a9ec"), R.drawable.icon_delete_blue);
		} else if (sign == 1) {
			applyStyleToAll(brandViews, R.drawable.icon_brand_blue, Color.parseColor("#00a9ec"), R.drawable.tag_bg_blue, R.drawable.icon_brand_blue, Color.parseColor("#00a9ec"), R.drawable.icon_delete_blue);
		} else if (sign == 2) {
			applyStyleToAll(priceViews, R.drawable.icon_price_blue, Color.parseColor("#00a9ec"), R.drawable.tag_bg_blue, R.drawable.icon_price_blue, Color.parseColor("#00a9ec"), R.drawable.icon_delete_blue);
		}

	}



	/**
	 * FrameLayout views are styled through the ity_img_icon and ity_text_title ids that
	 * createTagView fills in headers, and only the first two values apply to them. Any other view
	 * must be a ViewGroup whose first three children are an ImageView, a TextView and an
	 * ImageView, or the casts throw.
	 */
	public void applyTagStyle(View tagView, int iconAreaBlueRes, int textColor, int tagBackground, int iconAreaRes, int iconTextColor, int deleteIconRes) {
		if ( (tagView instanceof FrameLayout)){
			ImageView iconArea = (ImageView) tagView.findViewById(R.id.ity_img_icon);
			iconArea.setImageResource(iconAreaBlueRes);
			TextView areaText = (TextView) tagView.findViewById(R.id.ity_text_title);
			areaText.setTextColor(textColor);
		} else {
			tagView.setBackgroundResource(tagBackground);
			ImageView iconArea = (ImageView) ((ViewGroup)tagView).getChildAt(0);
			iconArea.setImageResource(iconAreaRes);
			TextView areaText = (TextView) ((ViewGroup)tagView).getChildAt(1);
			areaText.setTextColor(iconTextColor);
			ImageView del = (ImageView) ((ViewGroup)tagView).getChildAt(2);
			del.setImageResource(deleteIconRes);
		}

	}

	public void addTag(SortItem tag, boolean notify)
	{
		tags.add(tag);
		createTagView(tag, notify);
	}

	public void applyStyleToAll(List<View> tagViews, int iconAreaBlueRes, int textColor, int tagBackground, int iconAreaRes, int iconTextColor, int deleteIconRes) {
		for (View view : tagViews) {
			applyTagStyle(view,  iconAreaBlueRes, textColor, tagBackground, iconAreaRes, iconTextColor, deleteIconRes);
		}
	}

	/**
	 * Clears the views and the item list, then rebuilds the views in the order of the given list.
	 */
	public void replaceTags(List<? extends SortItem> tags, boolean notify)
	{
		removeAllViews();
		this.tags.clear();
		for (int i = 0, len = tags.size(); i < len; i ++)
		{
			addTag(tags.get(i), notify);
		}
	}


	public void resetStyles() {
		applyStyleToAll(areaViews, R.drawable.icon_area_grey, Color.GRAY, R.drawable.tag_bg, R.drawable.icon_area_grey, Color.GRAY, R.drawable.huisechacha);
		applyStyleToAll(brandViews, R.drawable.icon_brand_grey, Color.GRAY, R.drawable.tag_bg, R.drawable.icon_brand_grey, Color.GRAY, R.drawable.huisechacha);
		applyStyleToAll(priceViews, R.drawable.icon_price_grey, Color.GRAY, R.drawable.tag_bg, R.drawable.icon_price_grey, Color.GRAY, R.drawable.huisechacha);
	}

	public List<SortItem> getTags()
	{
		return tags;
	}

	@Override
	public void onClick(View view)
	{
		SortItem tagSet = (SortItem) view.getTag();


	}

	/**
	 * @param deleteMode 删除可用
	 */
	public void setDeleteMode(boolean deleteMode)
	{
		this.deleteMode = deleteMode;
	}

	public void setOnOperationListener(OperationListener listener)
	{
		operationListener = listener;
	}

	public void setTagViewBackgroundRes(int tagViewBackground)
	{
		this.tagViewBackground = tagViewBackground;
	}

	public void setTagViewTextColorRes(int tagViewTextColorRes)
	{
		this.tagViewTextColor = tagViewTextColorRes;
	}

	public void setTags(List<? extends SortItem> tags)
	{
		replaceTags(tags, false);
	}

	private void createTagView(SortItem tag, boolean notify) {
		View layout = View.inflate(getContext(), R.layout.item_setting_button, null);
		TextView tagView = (TextView) layout.findViewById(R.id.item_setting_button);; // 标签名
		ImageView icon = (ImageView) layout.findViewById(R.id.item_setting_label);
		ImageView deleteView = (ImageView) layout.findViewById(R.id.item_setting_delete_icon);

		// The listener holds this item, so a delete click reports it along with the clicked icon.
		deleteView.setOnClickListener(new DeleteClickListener(this, tag));

		if (tag instanceof CitysEntitysTemp) {
			icon.setImageResource(R.drawable.icon_area_grey); 
			//类型为1时，创建一个头部分隔静态标签－－关注区域
			if (tag.getType() == 1) {
				// Inflating against a throwaway LinearLayout without attaching lets the header's
				// root layout attributes be read. The header goes into the layout and its group,
				// and the early return means this item gets no chip, name or delete target.
				View items = LayoutInflater.from(getContext()).inflate(R.layout.item_taglistview_type1, new LinearLayout(getContext()), false);
				addView(items);
				ImageView iconT =  (ImageView) items.findViewById(R.id.ity_img_icon);
				TextView textT =  (TextView) items.findViewById(R.id.ity_text_title);
				iconT.setImageResource(R.drawable.icon_area_grey);
				textT.setText("关注区域");
				layout.setTag(tag);
				areaViews.add(items);

				return;
			} else {
				areaViews.add(layout);
			}
		} else if (tag instanceof BrandEntity) {
			icon.setImageResource(R.drawable.icon_price_grey);
			if (tag.getType() == 1) {
				View items = LayoutInflater.from(getContext()).inflate(R.layout.item_taglistview_type1, new LinearLayout(getContext()), false);			
				addView(items);
				ImageView iconT =  (ImageView) items.findViewById(R.id.ity_img_icon);
				TextView textT =  (TextView) items.findViewById(R.id.ity_text_title);
				iconT.setImageResource(R.drawable.icon_price_grey);
				textT.setText("关注品牌（以下选择项为新车价格的品牌）");
				layout.setTag(tag);
				brandViews.add(items);

				return;
			} else {
				brandViews.add(layout);
			}		
		} else if (tag instanceof PriceItem) {
			icon.setImageResource(R.drawable.icon_brand_grey);
			if (tag.getType() == 1) {
				View items = LayoutInflater.from(getContext()).inflate(R.layout.item_taglistview_type1, new LinearLayout(getContext()), false);
				addView(items);
				ImageView iconT =  (ImageView) items.findViewById(R.id.ity_img_icon);
				TextView textT =  (TextView) items.findViewById(R.id.ity_text_title);
				iconT.setImageResource(R.drawable.icon_brand_grey);
				textT.setText("关注价格（价格匹配新车品牌)");
				layout.setTag(tag);
				priceViews.add(items);

				return;
			} else {
				priceViews.add(layout);
			}					
		}

		// Reached only by non-header items, including SortItem types outside the three groups,
		// which still get a chip.
		tagView.setText(tag.getName());
		layout.setTag(tag);
		addView(layout);

	}
}
