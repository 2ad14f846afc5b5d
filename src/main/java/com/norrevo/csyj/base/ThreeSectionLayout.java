/*
 * RelativeLayout split into a header, a content section and a footer, each a child RelativeLayout
 * whose id comes from the array passed in. The header and footer take the height of the
 * ex_widget_header_height dimension, and the content is placed below the header and above the
 * footer, so it fills whatever space lies between them.
 */
package com.norrevo.csyj.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.RelativeLayout;

import com.example.zhihuangtongerqi.R;

import java.util.Arrays;

/**
 * 三个区域： header,content,footer
 * 
 */
public class ThreeSectionLayout extends RelativeLayout {
	private int[] sectionIds = { 1, 2, 3 };
	private RelativeLayout headerLayout, contentLayout, footerLayout;

	@SuppressLint("NewApi")
	public ThreeSectionLayout(Context context, int[] sectionIds) {
		super(context);
		if (sectionIds == null) {
			throw new RuntimeException("rootview制定id不能为空");
		}
		// Exactly three ids are needed, one per section; a shorter or longer array is rejected.
		if (sectionIds.length != 3) {
			throw new RuntimeException("rootview制定id数量不足");
		}
		// The ids are copied here, so later changes to the caller's array do not change the ids
		// the sections get.
		this.sectionIds = Arrays.copyOf(sectionIds, 3);
		initLayout();
	}

	private LayoutParams createParams(int height) {
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
				height);
		return params;
	}

	private void initLayout() {
		headerLayout = new RelativeLayout(getContext());
		contentLayout = new RelativeLayout(getContext());
		footerLayout = new RelativeLayout(getContext());

		// The ids must be set before the content's BELOW and ABOVE rules, which refer to the
		// header and footer by these ids.
		headerLayout.setId(sectionIds[0]);
		contentLayout.setId(sectionIds[1]);
		footerLayout.setId(sectionIds[2]);

		// 请注意LayoutParams与getLayoutParams的不同，前者用于创建，后者用于已存在
		LayoutParams headerParams, contentParams, footerParams;

		headerParams = createParams(getResources().getDimensionPixelSize(
				R.dimen.ex_widget_header_height));
		headerParams.addRule(ALIGN_TOP);

		contentParams = createParams(LayoutParams.MATCH_PARENT);
		contentParams.addRule(RelativeLayout.BELOW, sectionIds[0]);
		contentParams.addRule(RelativeLayout.ABOVE, sectionIds[2]);

		footerParams = createParams(getResources().getDimensionPixelSize(
				R.dimen.ex_widget_header_height));
		// The footer is pinned to the parent's bottom; the content sits above it.
		footerParams.addRule(ALIGN_PARENT_BOTTOM);

		// The content is laid out against the header and footer by id, so all three must be
		// children of this same layout.
		addView(headerLayout, headerParams);
		addView(contentLayout, contentParams);
		addView(footerLayout, footerParams);
	}
}
