package com.norrevo.csyj.base.adapter;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * ViewHolder Adapter for <code>BaseAdapter</code> classes.
 */
abstract public class ViewHolderAdapter extends BaseAdapter {
	/**
	 * A single holder serves the whole adapter. It tracks only the row last bound or tagged, so
	 * find calls are valid only while that row is being filled.
	 */
	protected final ViewHolder holder = new ViewHolder();

	/**
	 * Bind the specified layout child views hierarchy. The specified views
	 * within the layout will be registered with the internal view holder for
	 * later quick access using methods such as
	 * {@link #findTextView(int)},{@link #findImageView(int)},
	 * and {@link #findView(int, Class)}.
	 * 
	 * @param root
	 *            The root view to retrieve views from.
	 * @param viewIds
	 *            The view IDs array.
	 * 
	 * @return The root view.
	 */
	protected View bindViews(View root, int[] viewIds) {
		// The found views are stored in the root's tag, replacing any earlier tag on that view.
		return holder.bindViews(root, viewIds);
	}

	/**
	 * Find a text view. The text view must be registered previously during
	 * the call to {@link #bindViews(View, int[])}.
	 * 
	 * @param viewId
	 *            The index of the view within the view IDs array.
	 * 
	 * @return The text view within the layout, <code>null</code> if not found.
	 */
	protected TextView findTextView(int viewId) {
		// The index is a position in the id array, not a resource id. For example, with ids
		// {titleId, iconId}, index 1 returns the view found for iconId.
		return holder.getTextView(viewId);
	}

	/**
	 * Set the text of a text view. The text view must be registered
	 * previously during the call to {@link #bindViews(View, int[])}.
	 * 
	 * @param viewId
	 *            The index of the view within the view IDs array.
	 * @param text
	 *            The text to set.
	 * 
	 * @return The TextView.
	 */
	protected TextView setText2(int viewId, CharSequence text) {
		// This throws if the view at that index is null or is not a TextView.
		return holder.setText(viewId, text);
	}

	/**
	 * Find a view. The view must be registered previously during the call to
	 * {@link #bindViews(View, int[])}.
	 * 
	 * @param viewId
	 *            The index of the view within the view IDs array.
	 * 
	 * @return The view within the layout, <code>null</code> if not found.
	 */
	protected <T> T findView(int viewId, Class<T> viewClass) {
		return holder.getView(viewId, viewClass);
	}

	/**
	 * Find an image view. The image view must be registered previously during
	 * the call to {@link #bindViews(View, int[])}.
	 * 
	 * @param viewId
	 *            The index of the view within the view IDs array.
	 * 
	 * @return The image view within the layout, <code>null</code> if not found.
	 */
	protected ImageView findImageView(int viewId) {
		return holder.getImageView(viewId);
	}

	/**
	 * Tag the specified view so it can be held as the last visited view. The
	 * specified view must be a previously registered view during the call to
	 * {@link #bindViews(View, int[])}.
	 * 
	 * @param root
	 *            The view to tag.
	 */
	protected void tagViews(View root) {
		// The views are read from the row's tag, so the row must have been bound first. An
		// untagged row leaves the holder with no views.
		holder.setRootView(root);
	}
}
