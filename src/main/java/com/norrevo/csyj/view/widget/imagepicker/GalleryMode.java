/*
 * Two display modes for local images: grid or path.
 */
package com.norrevo.csyj.view.widget.imagepicker;

/**
 * 本地图片模式
 *
 */
public enum GalleryMode
{

    GRID,

    PATH

}
