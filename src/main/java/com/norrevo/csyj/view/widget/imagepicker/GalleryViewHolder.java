/*
 * Caches a grid cell's image and selection-icon views so that recycled cells skip findViewById.
 */
package com.norrevo.csyj.view.widget.imagepicker;

import android.widget.ImageView;

public class GalleryViewHolder{

    ImageView imageView;
    ImageView selectIcon;
    final GalleryAdapter adapter;


    public GalleryViewHolder(GalleryAdapter adapter) {
        this.adapter = adapter;
    }
}
