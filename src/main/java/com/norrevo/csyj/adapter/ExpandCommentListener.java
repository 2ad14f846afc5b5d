/*
 * Clickable text span, colored through NoUnderlineSpan, that asks the adapter to open the reply
 * input for comment number index on the clicked feed item.
 */
package com.norrevo.csyj.adapter;

import android.view.View;

import com.norrevo.csyj.entity.dynamic.DynamicBegBuyInfo;
import com.norrevo.csyj.util2.NoUnderlineSpan;

/** 展开更多评论 */
class ExpandCommentListener extends NoUnderlineSpan {

	final DynamicViewHolder holder;

	final DynamicBegBuyInfo info;
	final int index;
	final DynamicFeedAdapter adapter;

	ExpandCommentListener(DynamicFeedAdapter adapter, int color, DynamicViewHolder holder, DynamicBegBuyInfo info, int index) {
		super(color);
		this.adapter = adapter;
		this.holder = holder;
		this.info = info;
		this.index = index;
	}

	@Override
	public void onClick(View widget) {
		// The span's own click handling runs before the adapter opens the input.
		super.onClick(widget);
		adapter.openReplyInput(holder, info, index);
	}
}
