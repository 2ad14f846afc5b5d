/*
 * Stand-in for the widget library com.ex.widget (not served by any registry): a helper of PhotoView,
 * not called by the app.
 */
package com.ex.widget.photos;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * Turns PhotoView's gestures into zoom, pan and click.
 */
class PhotoGestureListener extends GestureDetector.SimpleOnGestureListener
		implements ScaleGestureDetector.OnScaleGestureListener {

	final PhotoView view;

	PhotoGestureListener(PhotoView view) {
		this.view = view;
	}

	@Override
	public boolean onScale(ScaleGestureDetector detector) {
		view.zoom(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
		return true;
	}

	@Override
	public boolean onScaleBegin(ScaleGestureDetector detector) {
		return true;
	}

	@Override
	public void onScaleEnd(ScaleGestureDetector detector) {
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		// At the picture's edge the drag is left to the parent (the pager turns the page).
		if (!view.pan(-distanceX, -distanceY) && view.getParent() != null) {
			view.getParent().requestDisallowInterceptTouchEvent(false);
		}
		return true;
	}

	@Override
	public boolean onDoubleTap(MotionEvent e) {
		view.stepZoom(e.getX(), e.getY());
		return true;
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		return view.performClick();
	}
}
