/*
 * Expandable list of SortItems grouped by letter, with one selected item and optional count
 * badges. setSortItems builds the sorted group letters. Children of a group are found on every
 * call by filtering the whole list with that group's letter, so a child position is its rank among
 * same-letter items in list order. getChildView highlights the item whose id equals selectedId and
 * gives each row a SortChildClickListener, which changes selectedId and refreshes.
 */
package com.norrevo.csyj.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrevo.csyj.entity.car.attribute.SortItem;
import com.norrevo.csyj.util2.AppUtils;
import com.example.zhihuangtongerqi.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;

@TargetApi(Build.VERSION_CODES.CUPCAKE)
public class SortExpandableAdapter<T> extends BaseExpandableListAdapter{
		private Context context;
		/**
		 * Scratch set for removing duplicate letters; groups holds the sorted result.
		 */
		private Set<String> letters = new HashSet<String>();
		private List<SortItem> items;
		String selectedId;
		private boolean showChildCount = false;
		/**
		 * Sorted distinct letters; group positions and the predicates index this list.
		 */
		List<String> groups = new ArrayList<String>();
		OnSortItemClickListener listener;//表示被选中的监听器

		public SortExpandableAdapter(Context context, List<SortItem> items) {
			this.context = context;
			// This runs while items is still null, so the passed list is adopted as it is and no
			// refresh is sent.
			setSortItems(items);
		}

		private ShapeDrawable createBadgeBackground(){
            int  r= AppUtils.dpToPx(context,8);
			// RoundRectShape takes an x and a y radius for each of the four corners, so eight
			// equal values round every corner alike; with no inset the shape is filled.
			float[] outerR = new float[]{r, r, r, r, r, r, r, r};
			RoundRectShape rr = new RoundRectShape(outerR,null,null);
			ShapeDrawable drawable = new ShapeDrawable(rr);
			//指定填充颜色
			drawable.getPaint().setColor(context.getResources().getColor(R.color.orange));
			return drawable;
		}

		public void setOnSortItemClickListener(OnSortItemClickListener listener) {
			this.listener = listener;
		}
		public void setSortItems(List<SortItem> items){
			
			letters.clear();
			for (SortItem city : items) {
				letters.add(city.getLetter());
			}

			groups.clear();
			groups.addAll(letters);
			// 因为Set不能保证插入顺序，故重新对城市索引（A → Z）进行排序
			Collections.sort(groups, new LetterComparator(this));
			// The copy is made before clearing so that passing the adapter's own list keeps its
			// contents; after the first call, the caller's list is copied in, not adopted.
			if (this.items!=null) {
				List<SortItem> newItems = new ArrayList<SortItem>(items);
				this.items.clear();
				this.items.addAll(newItems);
				notifyDataSetChanged();
			}else{
				this.items=items;
			}
		}
		public void setShowChildCount(boolean showChildCount){
			this.showChildCount=showChildCount;
		}
		@Override
		public Object getChild(final int groupPosition, int childPosition) {
			// Filters the whole list on every call, and getChildView calls this several times per
			// row; a childPosition past the group's size throws IndexOutOfBoundsException.
			return ((List) CollectionUtils.select(items, new LetterSelectPredicate(this, groupPosition))).get(childPosition);
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			return childPosition;
		}

		@Override
		public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
				View convertView, ViewGroup parent) {
			final SortViewHolder holder;
			if (convertView == null) {
				holder = new SortViewHolder(this);
				convertView = LayoutInflater.from(context).inflate(R.layout.widget_choose_item_badge, parent, false);
				holder.titleView=(TextView)convertView.findViewById(R.id.textView2);
				holder.badgeView=(TextView)convertView.findViewById(R.id.badgeview);
				// The badge background is set once, when the row is inflated, and recycled rows
				// keep it.
				holder.badgeView.setBackground(createBadgeBackground());
				holder.iconView = (ImageView)convertView.findViewById(R.id.wci_img_icon);
				convertView.setTag(holder);
			} else {
				holder = (SortViewHolder) convertView.getTag();
			}
			holder.iconView.setVisibility(View.GONE);//默认都不现实选中图标
			//如果是选中的
			if(selectedId!=null&&selectedId.equals(((SortItem)getChild(groupPosition, childPosition)).getId())){
				
				// Text color and background are set in both branches because a recycled row may
				// still show the previous selection.
				holder.titleView.setTextColor(context.getResources().getColor(R.color.orange));
				convertView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.choose_item_selected));
			}else{
				//未被选中的情况默认
				holder.titleView.setTextColor(context.getResources().getColor(R.color.black));
				convertView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.choose_eara_item_selector));
			}
			// A child count of 3 shows a badge reading "3" when showChildCount is on; otherwise
			// the badge is hidden, so recycled rows lose old counts.
			if(showChildCount&&((SortItem)getChild(groupPosition, childPosition)).getChildCount()>0){
				holder.badgeView.setVisibility(View.VISIBLE);
				holder.badgeView.setText((((SortItem)getChild(groupPosition, childPosition)).getChildCount() + ""));
				holder.titleView.setTextColor(context.getResources().getColor(R.color.orange));
			}else{
				holder.badgeView.setVisibility(View.GONE);
			}
			holder.titleView.setText(((SortItem)getChild(groupPosition, childPosition)).getName());
			// A new listener per bind captures this row's current positions.
			convertView.setOnClickListener(new SortChildClickListener(this, groupPosition, childPosition));
			return convertView;
		}

		@Override
		public int getChildrenCount(final int groupPosition) {
			int count = CollectionUtils.countMatches(items, new LetterCountPredicate(this, groupPosition));
			return count;
		}

		@Override
		public Object getGroup(int groupPosition) {
			// A position equal to the group count returns the last group; with groups [A, B],
			// positions 1 and 2 both give B.
			return groups.size() == groupPosition ? groups
					.get(groupPosition - 1) : groups.get(groupPosition);
		}

		@Override
		public int getGroupCount() {
			return groups.size();
		}

		@Override
		public long getGroupId(int groupPosition) {
			return groupPosition;
		}

		@Override
		public View getGroupView(int groupPosition, boolean isExpanded,
				View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.widget_choose_item, parent, false);
				convertView.setBackgroundColor(context.getResources().getColor(R.color.filter_group_color));
			}
			TextView titleView = (TextView) convertView.findViewById(R.id.textView2);
			titleView.setText(groups.get(groupPosition));
			// The "#" group's header is hidden by giving it zero height, and other headers get
			// their height back because views are recycled.
			if (groups.get(groupPosition).equals("#")) {
				titleView.setVisibility(View.GONE);
				//设置高度为0
				convertView.getLayoutParams().height=0;
			}else{
				titleView.setVisibility(View.VISIBLE);
				convertView.getLayoutParams().height=AppUtils.dpToPx(context, 40);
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
	}
