/*
 * Enumerates three effect kinds: grid, solid colour and blur.
 */
package com.norrevo.csyj.view.widget.imagepicker;

/**
 * 描绘者类别
 *
 */
public enum EffectType
{

    GRID, COLOR, BLUR
}
