/*
 * Owns a ThreeSectionLayout and finds its header, content and footer again by the three ids it was
 * built with. A new helper shows only the content section, setContent puts a view into that
 * section to fill it, and setSectionVisibility switches each section between VISIBLE and GONE.
 */
package com.norrevo.csyj.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * 辅助管理ThreeSectionLayout的顶级view，主要有 获取，设置内容，设置部分或全部区域可视性的功能
 * 
 */
public class RootLayoutHelper {
	private ThreeSectionLayout rootView;
	private int[] sectionIds;

	public RootLayoutHelper(Context context, int[] rootIds) {
		rootView = new ThreeSectionLayout(context, rootIds);
		sectionIds = rootIds;
		// The default leaves the header and footer GONE, so only the content takes space until a
		// caller shows them.
		initDefaults();
	}

	private void addTo(ViewGroup parent, View child,
			RelativeLayout.LayoutParams params) {
		parent.addView(child, params);
	}

	private void initDefaults() {
		setSectionVisibility(false, true, false);
	}

	public RelativeLayout getRootView() {
		return rootView;
	}

	public void setContent(View contentView) {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		// Each call adds another child and keeps the earlier ones, so calling it twice stacks two
		// full-size views in the content section.
		addTo(getContent(), contentView, params);
	}

	public void setSectionVisibility(boolean header, boolean content,
			boolean footer) {
		// GONE rather than INVISIBLE, so a hidden section takes no space and the content can
		// stretch into it.
		int headerVisibility = header ? View.VISIBLE : View.GONE;
		int contentVisibility = content ? View.VISIBLE : View.GONE;
		int footerVisibility = footer ? View.VISIBLE : View.GONE;

		getHeader().setVisibility(headerVisibility);
		getContent().setVisibility(contentVisibility);
		getFooter().setVisibility(footerVisibility);
	}

	public RelativeLayout getHeader() {
		// Index 0 is the header, 1 the content and 2 the footer, matching the order
		// ThreeSectionLayout assigns the ids.
		return (RelativeLayout) rootView.findViewById(sectionIds[0]);
	}

	public RelativeLayout getContent() {
		return (RelativeLayout) rootView.findViewById(sectionIds[1]);
	}

	public RelativeLayout getFooter() {
		return (RelativeLayout) rootView.findViewById(sectionIds[2]);
	}
}
