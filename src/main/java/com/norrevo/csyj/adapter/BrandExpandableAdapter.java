/*
 * Shows brands in an expandable list grouped by their letter, with each group header showing one
 * letter and each child row showing one brand. setBrands builds the sorted, de-duplicated letter
 * list that serves as the groups. Child lookups filter the whole brand list against a group's
 * letter each time, through the two predicates. Rows highlight the brand whose id equals
 * selectedId, and each row gets a click listener that carries its group and child positions.
 */
package com.norrevo.csyj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrevo.csyj.entity.car.attribute.BrandEntity;
import com.norrevo.csyj.entity.car.attribute.SortItem;
import com.example.zhihuangtongerqi.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;

/**
 * 品牌/车系展开
 * 
 */
public class BrandExpandableAdapter extends BaseExpandableListAdapter {

	private Context context;
	private List<BrandEntity> brands;
	/**
	 * Scratch set used only by setBrands to drop duplicate letters before they are copied into
	 * groupLetters.
	 */
	private Set<String> letters = new HashSet<String>();
	/**
	 * Group order: index i is the letter of group i, sorted by ContactNameComparator.
	 */
	List<String> groupLetters = new ArrayList<String>();

	private boolean showBadge = false;

	OnAltSortItemClickListener selectListener;

	String selectedId;

	public void setSelectListener(OnAltSortItemClickListener selectListener) {
		this.selectListener = selectListener;
	}

	public void setSelectedId(String selectedId) {
		this.selectedId = selectedId;
	}

	public BrandExpandableAdapter(Context context,
			List<BrandEntity> sorts) {
		this.context = context;
		setBrands(sorts);
	}

	/**
	 * The first call keeps the caller's list itself, and later calls refill that same list in
	 * place.
	 */
	public void setBrands(List<BrandEntity> brands) {
		letters.clear();
		for (SortItem sort : brands) {
			letters.add(sort.getLetter());
		}
		groupLetters.clear();
		groupLetters.addAll(letters);
		Collections.sort(groupLetters, new ContactNameComparator());

		if (this.brands != null) {
			// The incoming list is copied before clear() because it may be the very list held in
			// this.brands; clearing first would empty both, and addAll would then add nothing.
			List<BrandEntity> copy = new ArrayList<BrandEntity>(brands);
			this.brands.clear();
			this.brands.addAll(copy);
			// Only later calls notify the list, since the first call comes from the constructor
			// before the adapter is attached.
			this.notifyDataSetChanged();
		} else {
			this.brands = brands;
		}
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Linear scan that rebuilds the group's brand list on every call; the child index is taken
		// within that filtered list, in the order of brands.
		final List<?> chars = (List<?>) CollectionUtils.select(brands,
				new LetterMatchPredicate(groupPosition));
		return chars.get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		AltSortViewHolder itemHolder;
		if (convertView == null) {
			itemHolder = new AltSortViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.widget_choose_item_badge, parent, false);
			itemHolder.titleView = (TextView) convertView
					.findViewById(R.id.textView2);
			itemHolder.badgeView = (TextView) convertView
					.findViewById(R.id.badgeview);
			itemHolder.iconView = (ImageView) convertView
					.findViewById(R.id.wci_img_icon);

			convertView.setTag(itemHolder);
		} else {
			itemHolder = (AltSortViewHolder) convertView.getTag();
		}
		// Reset first because a recycled row may still show the icon from an earlier selected row.
		itemHolder.iconView.setVisibility(View.GONE);
		
		// select selectedId
		if (selectedId != null
				&& selectedId.equals(((SortItem) getChild(groupPosition,
						childPosition)).getId())) {
			itemHolder.titleView.setTextColor(context.getResources().getColor(
					R.color.orange));
			convertView.setBackgroundDrawable(context.getResources()
					.getDrawable(R.drawable.choose_item_selected));
			
			// The icon marks a selected brand that has no series.
			if(((BrandEntity)getChild(groupPosition, childPosition)).getSeries() == null){
				convertView.findViewById(R.id.wci_img_icon).setVisibility(View.VISIBLE);
			}
		} else {
			itemHolder.titleView.setTextColor(context.getResources().getColor(
					R.color.black));
			convertView.setBackgroundDrawable(context.getResources()
					.getDrawable(R.drawable.choose_eara_item_selector));
		}

		if (showBadge
				&& ((SortItem) getChild(groupPosition, childPosition))
						.getChildCount() > 0) {
			itemHolder.badgeView.setVisibility(View.VISIBLE);
			itemHolder.badgeView.setText(""
					+ ((SortItem) getChild(groupPosition, childPosition))
							.getChildCount());
			itemHolder.titleView.setTextColor(context.getResources().getColor(
					R.color.orange));
		} else
			itemHolder.badgeView.setVisibility(View.GONE);
		itemHolder.titleView.setText(((SortItem) getChild(groupPosition,
				childPosition)).getName());
		// A new listener is attached on every bind so a recycled row reports its current
		// positions, not the ones it was created with.
		convertView.setOnClickListener(new AltSortChildClickListener(this,
				groupPosition, childPosition));
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Counts brands whose letter equals this group's letter; a position past the last group
		// counts zero because the predicate rejects it.
		return CollectionUtils.countMatches(brands, new SortLetterPredicate(
				groupPosition));
	}

	@Override
	public Object getGroup(int groupPosition) {
		// a position one past the end maps to the last letter
		if (groupLetters.size() == groupPosition)
			return groupLetters.get(groupPosition - 1);
		return groupLetters.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return groupLetters.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.widget_choose_item, parent, false);
			convertView.setBackgroundColor(context.getResources().getColor(
					R.color.filter_group_color));
		}

		TextView textView = (TextView) convertView
				.findViewById(R.id.textView2);

		// The "#" group still occupies a position but is collapsed to zero height, so its children
		// appear without a visible header.
		textView.setText(groupLetters.get(groupPosition));

		if (groupLetters.get(groupPosition).equals("#")) {
			textView.setVisibility(View.GONE);
			// getLayoutParams is non-null here because the row was inflated with parent passed and
			// attachToRoot false.
			convertView.getLayoutParams().height = 0;
		} else {
			textView.setVisibility(View.VISIBLE);
			convertView.getLayoutParams().height = (int) context.getResources()
					.getDimension(R.dimen.city_list_group_title_padding);
		}
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	class LetterMatchPredicate implements org.apache.commons.collections.Predicate {
		int groupPosition;

		LetterMatchPredicate(int groupPosition) {
			this.groupPosition = groupPosition;

		}

		@Override
		public boolean evaluate(Object arg0) {
		    // Guards getGroup, which would throw for positions beyond the one-past-end case it
		    // maps.
		    if(groupPosition >= getGroupCount()){
		        return false;
		    }
			return ((SortItem) arg0).getLetter().equals(
					getGroup(groupPosition));
		}
	}

	class SortLetterPredicate implements org.apache.commons.collections.Predicate {
		int groupPosition;

		SortLetterPredicate(int groupPosition) {
			this.groupPosition = groupPosition;

		}

		@Override
		public boolean evaluate(Object arg0) {
		    if(groupPosition >= getGroupCount()){
		        return false;
		    }
			return ((SortItem) arg0).getLetter().equals(
					getGroup(groupPosition));
		}
	}

	class AltSortViewHolder {
		ImageView iconView;
		TextView badgeView;
		TextView titleView;
	}
	
	/**
	 * Puts "@" before every letter and "#" after every letter, and otherwise uses plain string
	 * order; for example {"B","#","A","@"} sorts to "@","A","B","#".
	 */
	class ContactNameComparator implements Comparator<String> {
		public int compare(String lhs, String rhs) {
			if (lhs.equals("@") || rhs.equals("#")) {
				return -1;
			} else if (lhs.equals("#") || rhs.equals("@")) {
				return 1;
			} else {
				return lhs.compareTo(rhs);
			}
		}
	}
}
