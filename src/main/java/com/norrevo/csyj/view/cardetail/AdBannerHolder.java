/*
 * An empty abstract type with no members; SearchResultFragment keeps a reference to one through
 * its setter.
 */
package com.norrevo.csyj.view.cardetail;

@Deprecated
public abstract class AdBannerHolder {
}
