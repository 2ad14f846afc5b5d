/*
 * Universal Image Loader target that holds its ImageView only through a WeakReference, so a
 * pending load does not keep the view alive. Size queries try, in order, the laid-out size, the
 * layout params and the ImageView's private max size read by reflection; once the view is
 * collected, each query returns 0 or null. Bitmaps pass through BitmapUtils.rotateBitmapByExif
 * with the image key before being set.
 */
package com.norrevo.csyj.util2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

public class WeakImageAware implements ImageAware {
protected boolean useLayoutParams;
    protected Reference<ImageView> viewRef;
	private String imageKey;

	/**
	 * Tries the measured size first; the key is only passed on in setImageBitmap, and the
	 * two-argument constructor leaves it null.
	 */
	public WeakImageAware(ImageView imageView, String imageKey) {
        this(imageView, true);
		this.imageKey = imageKey;
    }

	/**
	 * @param imageView
	 *            {@link ImageView} image aware view
	 * @param useLayoutParams
	 *            If 'true' then the actual view dimensions are tried first,
	 *            before the layout params.<br>
	 *            If 'false' then the layout params are used.
	 */
	public WeakImageAware(ImageView imageView, boolean useLayoutParams) {
		viewRef = new WeakReference<ImageView>(imageView);
		this.useLayoutParams = useLayoutParams;
	}

/**
 * Reads a private int field of ImageView by reflection; any failure, or a value outside 1 to
 * Integer.MAX_VALUE - 1, gives 0.
 */
private static int readMaxDimension(Object imageView, String fieldName) {
	int value = 0;
	try {
        Field maxDimensionField = ImageView.class.getDeclaredField(fieldName);
        maxDimensionField.setAccessible(true);
        int fieldValue;
        fieldValue = (Integer) maxDimensionField.get(imageView);
        if (fieldValue > 0 && fieldValue < Integer.MAX_VALUE) {
            value = fieldValue;
        }
    } catch (Exception e) {
    }
	return value;
}

	public ImageView getImageView() {
		return viewRef.get();
	}

	/** {@inheritDoc} */
	@Override
	public int getHeight() {
		ImageView imageView = getImageView();
		if (imageView != null) {
			final ViewGroup.LayoutParams params = imageView.getLayoutParams();
			int height = 0;
			// Example: MATCH_PARENT before layout gives a measured height of 0, then params.height
			// -1, neither positive, so the max height decides; WRAP_CONTENT skips the measured
			// height entirely.
			if (useLayoutParams && params != null && params.height != ViewGroup.LayoutParams.WRAP_CONTENT)
                height = imageView.getHeight(); // Get actual view height

            if (height <= 0 && params != null)
                height = params.height; // Get layout height parameter

			if (height <= 0)
				height = readMaxDimension(imageView, "mMaxHeight");

			return height;
		}
		return 0;
	}

	/** {@inheritDoc} */
	@Override
	public int getId() {
		ImageView imageView = getImageView();
		// Falls back to this wrapper's own hash once the view is collected, so the id changes at
		// that point.
		return imageView == null ? super.hashCode() : imageView.hashCode();
	}

	/** {@inheritDoc} */
	@Override
	public ViewScaleType getScaleType() {
		ImageView imageView = getImageView();
		return imageView != null ? ViewScaleType.fromImageView(imageView) : null;
	}

	/** {@inheritDoc} */
	@Override
	public int getWidth() {
		ImageView imageView = getImageView();
		if (imageView != null) {
			final ViewGroup.LayoutParams params = imageView.getLayoutParams();
			int width = 0;
			if (useLayoutParams && params != null && params.width != ViewGroup.LayoutParams.WRAP_CONTENT)
                width = imageView.getWidth(); // Get actual view width

            if (width <= 0 && params != null)
                width = params.width; // Get layout width parameter

			if (width <= 0)
				width = readMaxDimension(imageView, "mMaxWidth");

			return width;
		}
		return 0;
	}

	/** {@inheritDoc} */
	@Override
	public View getWrappedView() {
		return getImageView();
	}

	/** {@inheritDoc} */
	@Override
	public boolean isCollected() {
		return viewRef.get() == null;
	}

	@Override
	public boolean setImageBitmap(Bitmap bitmap) {
		ImageView imageView = viewRef.get();
		if (imageView != null) {
			imageView.setImageBitmap(BitmapUtils.rotateBitmapByExif(bitmap, imageKey));
		}
		// Returns false whether or not the bitmap was set.
		return false;
	}

	@Override
	public boolean setImageDrawable(Drawable drawable) {
		boolean flag = false;
		ImageView imageView = viewRef.get();
		if (imageView != null) {
			imageView.setImageDrawable(drawable);
			// Reports true only when a live view received the drawable.
			flag = true;
		}
		return flag;
	}
}
