/*
 * Shows provinces in an expandable list grouped by letter, with at most one highlighted selection.
 * setProvinces derives the sorted group letters from the items. Group counts and children come
 * from filtering the whole list by the group's letter on every call, so a child position is its
 * rank among same-letter items in list order. getChildView marks the row whose id equals
 * selectedId and attaches a fresh click listener; a "#" group gets a zero-height header.
 */
package com.norrevo.csyj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrevo.csyj.entity.car.attribute.ProvinceEntity;
import com.norrevo.csyj.entity.car.attribute.SortItem;
import com.example.zhihuangtongerqi.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;

public class ProvinceExpandableAdapter extends BaseExpandableListAdapter {

    private Context context;

    private List<ProvinceEntity> provinces;

    OnItemActionListener listener;//表示被选中的监听器

    /**
     * Scratch set for removing duplicate letters before they are copied into groups.
     */
    private Set<String> letters = new HashSet<String>();

    /**
     * Id of the highlighted item, compared with each child's getId; null highlights nothing.
     */
    String selectedId;

    private boolean showChildCount = false;

    /**
     * Distinct item letters in String order; group positions and the predicates index this list.
     */
    List<String> groups = new ArrayList<String>();

    public ProvinceExpandableAdapter(Context context,
                                     List<ProvinceEntity> provinces) {
        this.context = context;
        // This runs while provinces is still null, so the passed list itself is adopted and no
        // refresh is sent.
        setProvinces(provinces);
    }

    public void setOnProvinceItemClickListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
    }

    public void setProvinces(List<ProvinceEntity> provinces) {
        letters.clear();
        for (SortItem city : provinces) {
            letters.add(city.getLetter());
        }

        groups.clear();
        groups.addAll(letters);
        // 因为Set不能保证插入顺序，故重新对城市索引（A → Z）进行排序
        Collections.sort(groups, new ProvinceLetterComparator(this));
        // The copy is taken before clearing so that passing the adapter's own list keeps its
        // contents; after the first call, the caller's list is copied in, not adopted.
        if (this.provinces != null) {
            List<ProvinceEntity> copy = new ArrayList<ProvinceEntity>(provinces);
            this.provinces.clear();
            this.provinces.addAll(copy);
            notifyDataSetChanged();
        } else {
            this.provinces = provinces;
        }
    }

    @Override
    public Object getChild(final int groupPosition, int childPosition) {
        // Each call filters the whole list, and getChildView calls this several times per row; a
        // childPosition past the group's size throws IndexOutOfBoundsException.
        return ((List) CollectionUtils.select(provinces, new LetterMatchPredicate2(this, groupPosition))).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        final SortItemHolder holder;
        // The holder is made once per inflated view and kept in its tag, so each bind below must
        // reset every state it sets.
        if (convertView == null) {
            holder = new SortItemHolder(this);
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.widget_choose_item_badge, parent, false);
            holder.firstText = (TextView) convertView
                    .findViewById(R.id.textView2);
            holder.secondText = (TextView) convertView
                    .findViewById(R.id.badgeview);
            holder.icon = (ImageView) convertView
                    .findViewById(R.id.wci_img_icon);
            convertView.setTag(holder);
        } else {
            holder = (SortItemHolder) convertView.getTag();
        }
        holder.icon.setVisibility(View.GONE);// 默认都不显示选中图标
        // 如果是选中的
        if (selectedId != null
                && selectedId.equals(((SortItem) getChild(groupPosition,
                childPosition)).getId())) {

            // Both branches set the text color and background because a recycled row may still
            // show the previous selection.
            holder.firstText
                    .setTextColor(context.getResources().getColor(
                            R.color.orange));
            convertView.setBackgroundDrawable(context.getResources()
                    .getDrawable(R.drawable.choose_item_selected));
            //没有下级的话才显示选择的icon
            if(((ProvinceEntity) getChild(groupPosition,childPosition)).getCity()==null||((ProvinceEntity) getChild(groupPosition,childPosition)).getCity().size()==0){
                convertView.findViewById(R.id.wci_img_icon).setVisibility(
                        View.VISIBLE);
            }
        } else {
            // 未被选中的情况默认
            holder.firstText.setTextColor(context.getResources().getColor(
                    R.color.black));
            convertView.setBackgroundDrawable(context.getResources()
                    .getDrawable(R.drawable.choose_eara_item_selector));
        }
        // The badge and orange text appear only when showChildCount is set and the item reports a
        // positive count; otherwise the badge is hidden, so a recycled row drops an old count.
        if (showChildCount
                && ((SortItem) getChild(groupPosition, childPosition))
                .getChildCount() > 0) {
            holder.secondText.setVisibility(View.VISIBLE);
            holder.secondText.setText(((SortItem) getChild(groupPosition,
                    childPosition)).getChildCount() + "");
            holder.firstText
                    .setTextColor(context.getResources().getColor(
                            R.color.orange));
        } else {
            holder.secondText.setVisibility(View.GONE);
        }
        holder.firstText.setText(((SortItem) getChild(groupPosition,
                childPosition)).getName());
        // A new listener per bind captures this row's current positions.
        convertView.setOnClickListener(new SortItemClickListener(this,
                groupPosition, childPosition));
        return convertView;
    }

    @Override
    public int getChildrenCount(final int groupPosition) {
        int count = CollectionUtils.countMatches(provinces, new ProvinceCountPredicate(this, groupPosition));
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
            // Inflating against parent without attaching gives the row layout params, which the
            // height changes below rely on.
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.widget_choose_item, parent, false);
            convertView.setBackgroundColor(context.getResources().getColor(
                    R.color.filter_group_color));
        }
        TextView titleView = (TextView) convertView
                .findViewById(R.id.textView2);
        titleView.setText(groups.get(groupPosition));
        // The "#" header is hidden and collapsed to zero height, so that group's header takes no
        // space; other headers get the dimension height back, since views are recycled.
        if (groups.get(groupPosition).equals("#")) {
            titleView.setVisibility(View.GONE);

            convertView.getLayoutParams().height = 0;

        } else {
            titleView.setVisibility(View.VISIBLE);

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
}
