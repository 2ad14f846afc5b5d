/*
 * Send handler for a new top-level comment. It points the adapter at this row's input and reports
 * action code 10. It then either warns about empty input or appends a comment with target id "0"
 * and reports action code 3. Either way the reply area closes and the comment icon shows again.
 */
package com.norrevo.csyj.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.norrevo.csyj.entity.dynamic.DynamicBegBuyInfo;
import com.norrevo.csyj.entity.dynamic.DynamicCommentsInfo;

/** 发送评论 */
class SendCommentListener implements OnClickListener {

	final DynamicViewHolder holder;
	final DynamicBegBuyInfo info;
	final DynamicFeedAdapter adapter;

	SendCommentListener(DynamicFeedAdapter adapter, DynamicViewHolder holder, DynamicBegBuyInfo info) {
		this.adapter = adapter;
		this.holder = holder;
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		adapter.inputView = holder.commentInput;
		adapter.listener.onAction(10, info);
		// Empty text only shows a toast and adds nothing; the reply area is still closed below.
		if (TextUtils.isEmpty(holder.commentInput.getText().toString())) {
			Toast.makeText(v.getContext(), "请输入评论内容", Toast.LENGTH_SHORT).show();
		} else {
			DynamicCommentsInfo comment = new DynamicCommentsInfo();
			// Target id "0" is used here, while replies carry the original speaker's id.
			comment.setTo_friend_id("0");
			comment.setContent(holder.commentInput.getText().toString());
			// Appended before action 3 is reported, so the listener sees the new comment in the
			// item.
			info.getDetail().getComments().add(comment);
			adapter.listener.onAction(3, info);
		}
		holder.replyLayout.setVisibility(View.GONE);
		holder.commentIcon.setVisibility(View.VISIBLE);
	}
}
