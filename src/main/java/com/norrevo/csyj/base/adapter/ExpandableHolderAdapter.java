/*
 * Expandable-list adapter base that keeps one ViewHolder for group rows and another for child
 * rows, so the two row layouts with their different id arrays never share cached views. A freshly
 * inflated row is bound once, which stores its found views in the row's tag. Each later use of a
 * row is tagged, which points the holder at that row's cached views, and the find methods then
 * read views by their index in the id array.
 */
package com.norrevo.csyj.base.adapter;

import android.view.View;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

/**
 * 配合BaseExpandableListAdapter使用
 * 
 */
public abstract class ExpandableHolderAdapter extends
		BaseExpandableListAdapter {
	private ViewHolder groupHolder = new ViewHolder();
	private ViewHolder childHolder = new ViewHolder();

	// 作用与bindviews相同
	public View bindGroupViews(View root, int[] viewIds) {
		return groupHolder.bindViews(root, viewIds);
	}

	public TextView findGroupTextView(int location) {
		return findGroupView(location, TextView.class);
	}

	public <T> T findGroupView(int location, Class<T> viewClass) {
		// location is an index into the id array given to bindGroupViews, not a view id; the cast
		// to viewClass is unchecked.
		return groupHolder.getView(location, viewClass);
	}

	public void tagGroupView(View root) {
		groupHolder.setRootView(root);
	}

	// 作用与bindviews相同
	public View bindChildViews(View root, int[] viewIds) {
		return childHolder.bindViews(root, viewIds);
	}

	public TextView findChildTextView(int location) {
		return findChildView(location, TextView.class);
	}

	public <T> T findChildView(int location, Class<T> viewClass) {
		return childHolder.getView(location, viewClass);
	}

	public void tagChildView(View root) {
		childHolder.setRootView(root);
	}

	public View findChildItem(int location) {
		// Returns the child view at that index without any cast.
		return findChildView(location, View.class);
	}

}
