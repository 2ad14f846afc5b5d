/*
 * One website with its list of account rows. The list starts empty, so rows can be added without a
 * null check.
 */
package com.norrevo.csyj.view.activity;

import com.norrevo.csyj.entity.ThirdWebSite;

import java.util.ArrayList;
import java.util.List;

class WebSiteGroup {
	ThirdWebSite site;
	List<SiteChild> children = new ArrayList<SiteChild>();
}
