package com.norrevo.csyj.base.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.NumberFormat;

/**
 * The view holder helps to cache and hold view for an adapter data view. View
 * lookup is performed only once for each data item. The view holder reduces the
 * number of calls to <code>findViewById()</code> and so improves performance.
 */
public class ViewHolder {
	public final static NumberFormat integerFormat = NumberFormat
			.getIntegerInstance();

	/**
	 * This is public, mutable state holding the current row and its views. bindViews and
	 * setRootView replace both fields together.
	 */
	public View rootView;
	public View[] views;

	/**
	 * Bind the specified layout child views hierarchy. The views will be held
	 * internally for later quick access using methods such as
	 * {@link #getTextView(int)}, {@link #getImageView(int)}, and
	 * {@link #getView(int, Class)}.
	 * 
	 * @param root
	 *            The root view to retrieve views from.
	 * @param viewIds
	 *            The view IDs array.
	 * 
	 * @return The root view.
	 */
	public View bindViews(View root, int[] viewIds) {
		// Index i holds the view for viewIds[i], or null where that id is not found under root.
		// For example, ids {x, y} with y absent gives {viewX, null}.
		View[] holding = new View[viewIds.length];

		for (int i = 0; i < viewIds.length; i++) {
			holding[i] = root.findViewById(viewIds[i]);
		}

		// The tag lets a recycled row restore its views through setRootView without another
		// lookup. It overwrites any existing tag on root.
		root.setTag(holding);
		rootView = root;
		views = holding;

		return root;
	}

	/**
	 * Find a text view. The text view must be registered previously during
	 * the call to {@link #bindViews(View, int[])}.
	 * 
	 * @param index
	 *            The index of the view within the view IDs array.
	 * 
	 * @return The text view within the layout, <code>null</code> if not found.
	 */
	public TextView getTextView(int index) {
		// This throws ClassCastException if the view is not a TextView, and
		// ArrayIndexOutOfBoundsException for an index outside the id array.
		return (TextView) views[index];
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
	public TextView setText(int viewId, CharSequence text) {
		TextView view = getTextView(viewId);
		view.setText(text);
		return view;
	}

	/**
	 * Find a view. The view must be registered previously during the call to
	 * {@link #bindViews(View, int[])}.
	 * 
	 * @param index
	 *            The index of the view within the view IDs array.
	 * 
	 * @return The view within the layout, <code>null</code> if not found.
	 */
	public <T> T getView(int index, Class<T> viewClass) {
		// This is an unchecked cast and viewClass is never consulted. A wrong type fails at the
		// caller's assignment, not here.
		return (T) views[index];
	}

	/**
	 * Find an image view. The image view must be registered previously during
	 * the call to {@link #bindViews(View, int[])}.
	 * 
	 * @param index
	 *            The index of the view within the view IDs array.
	 * 
	 * @return The image view within the layout, <code>null</code> if not found.
	 */
	public ImageView getImageView(int index) {
		return (ImageView) views[index];
	}

	/**
	 * Tag the specified view so it can be held as the last visited view. The
	 * specified view must be a previously registered view during the call to
	 * {@link #bindViews(View, int[])}. The views held by the tagged view can
	 * then be retrieved using {@link #getViewAt(int)}.
	 * 
	 * @param root
	 *            The view to tag.
	 */
	public void setRootView(View root) {
		rootView = root;
		// root's tag must be the array set by bindViews. Any other tag type throws
		// ClassCastException, and a missing tag leaves views null.
		views = getTaggedViews(root);
	}

	/**
	 * Get the view at the specified index. The view index is the same index of
	 * it's view ID within the view IDs array filled during the record call to
	 * {@link #bindViews(View, int[])}.
	 * 
	 * @param index
	 *            The view index.
	 * 
	 * @return The view at the specified index, <code>null</code> if not found.
	 */
	public <V extends View> V getViewAt(int index) {
		// This behaves like getView, with the type inferred from the caller's assignment.
		return (V) views[index];
	}

	/**
	 * Get a previously bound array of child views.
	 * 
	 * @param root
	 *            The previously bound root view.
	 * 
	 * @return An array of views, <code>null</code> if the specified view does
	 *         not contain a previously bound handled views.
	 */
	public View[] getTaggedViews(View root) {
		return (View[]) root.getTag();
	}
}
