/*
 * Adds image loading to the reflective binding: the base class runs first for TEXT, then an IMG
 * value is treated as an image URI and shown through the app's shared image loader.
 */
package com.norrevo.csyj.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.norrevo.csyj.base.AppContext;

public abstract class ImageBindAdapter<T> extends BaseBindAdapter<T> {

    public ImageBindAdapter(Context context, Class itemClass) {
        super(context, itemClass);
    }

    @Override
    public void bindValue(BindType bindType, View view, String value) {
        super.bindValue(bindType, view, value);
        switch (bindType) {
            case IMG:
               ImageView imageView = (ImageView) view;
                // A null or empty value falls back to a fixed drawable URI, so a recycled view
                // does not keep its previous image.
                if (TextUtils.isEmpty(value))
                    AppContext.getInstance().getImageLoader().displayImage("drawable://2130837911", imageView);
                else
                    AppContext.getInstance().getImageLoader().displayImage(value, imageView);
                break;
        }
    }

}
