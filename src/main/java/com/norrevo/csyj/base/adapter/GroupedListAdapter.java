/*
 * Expandable list adapter that keeps group data and child data in two parallel lists, where
 * children.get(i) holds the children of groups.get(i). Row views are inflated only when none is
 * recycled; each row is then tagged so the holder points at its cached views, and fillGroup or
 * fillChild writes the data at that position.
 */
package com.norrevo.csyj.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * list的分组Adapter
 * 
 * @param <K>
 *            组数据类型
 * @param <V>
 *            子数据类型
 */
public abstract class GroupedListAdapter<K, V> extends ExpandableHolderAdapter {
	private List<K> groups = new ArrayList<K>();
	/**
	 * Must stay the same length as groups: getChildrenCount(i) reads children.get(i), so a group
	 * without a matching child list throws IndexOutOfBoundsException.
	 */
	private List<List<V>> children = new ArrayList<List<V>>();
	private final LayoutInflater inflater;
	private final int groupLayoutId;
	private final int childLayoutId;

	private final int[] groupIds;
	private final int[] childIds;

	public GroupedListAdapter(Context context, int groupLayoutId,
			int childLayoutId) {
		this.groupLayoutId = groupLayoutId;
		this.childLayoutId = childLayoutId;
		this.inflater = LayoutInflater.from(context);
		// These abstract methods run from this constructor before any subclass constructor body,
		// so their results must not depend on subclass instance fields.
		groupIds = getGroupIds();
		childIds = getChildIds();
	}

	/**
	 * 设置组视图,组看做一行
	 * 
	 * @param group
	 *            组数据
	 * @param groupPosition
	 *            组位置
	 */
	public abstract void fillGroup(K group, int groupPosition);

	/**
	 * 设置子视图,子看做格子,在一行内
	 * 
	 * @param child
	 *            子数据
	 * @param groupPosition
	 *            组位置
	 * @param childPosition
	 *            子位置
	 */
	public abstract void fillChild(V child, int groupPosition, int childPosition);

	/**
	 * Appends without notifying and does not check that the count matches the groups added through
	 * addGroups.
	 */
	public void addChildren(Collection<List<V>> childs) {
		this.children.addAll(childs);
	}

	public void addGroups(List<K> groups) {
		this.groups.addAll(groups);
	}

	public abstract int[] getGroupIds();

	public abstract int[] getChildIds();

	public void clearGroups() {
		groups.clear();
	}

	public void clearChildren() {
		children.clear();
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return null;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return 0;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// A recycled convertView already carries its bound views in its tag, so inflating and
			// binding happen only for new rows.
			convertView = bindChildViews(
					inflater.inflate(childLayoutId, parent, false), childIds);
		}

		// Switches the child holder to this row's views before fillChild runs, so findChildView(0)
		// reads from the row being drawn and not from the one drawn last.
		tagChildView(convertView);

		// For example, group 1, child 2 passes children.get(1).get(2) to fillChild.
		fillChild(children.get(groupPosition).get(childPosition), groupPosition,
				childPosition);

		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return children.get(groupPosition).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return null;
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return 0;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = bindGroupViews(
					inflater.inflate(groupLayoutId, parent, false), groupIds);
		}
		tagGroupView(convertView);

		fillGroup(groups.get(groupPosition), groupPosition);
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		// The group and child ids here are all 0, so they cannot be reported as stable.
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}
}
