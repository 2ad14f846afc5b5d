/*
 * Send handler for a reply to an existing comment. It points the adapter at this row's input,
 * reports action code 10, and closes the reply area. It then builds a comment addressed to the
 * original speaker from the typed text minus the reply prefix, and clears the input. If any text
 * remains, it adds the comment to the item and reports action code 3.
 */
package com.norrevo.csyj.adapter;

import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import com.norrevo.csyj.entity.dynamic.DynamicBegBuyInfo;
import com.norrevo.csyj.entity.dynamic.DynamicCommentsInfo;

/** 回复评论 */
class ReplyToCommentListener implements View.OnClickListener {

	final DynamicViewHolder holder;
	final DynamicBegBuyInfo info;
	final DynamicCommentsInfo replyTo;
	/**
	 * Prefix text expected at the start of the input, naming who is being answered; it is cut off
	 * before the reply is stored.
	 */
	final SpannableString prefix;
	final DynamicFeedAdapter adapter;

	ReplyToCommentListener(DynamicFeedAdapter adapter, DynamicViewHolder holder, DynamicBegBuyInfo info,
			DynamicCommentsInfo replyTo, SpannableString prefix) {
		this.adapter = adapter;
		this.holder = holder;
		this.info = info;
		this.replyTo = replyTo;
		this.prefix = prefix;
	}

	@Override
	public void onClick(View v) {
		// Set before the listener is called, so inputView already refers to this row's input when
		// action 10 arrives.
		adapter.inputView = holder.commentInput;
		adapter.listener.onAction(10, info);
		holder.replyLayout.setVisibility(View.GONE);
		holder.commentIcon.setVisibility(View.VISIBLE);
		DynamicCommentsInfo comment = new DynamicCommentsInfo();
		comment.setTo_friend_name(replyTo.getSpeaker_friend_name());
		comment.setTo_friend_id(replyTo.getSpeaker_friend_id());
		// When the prefix appears in the text, that many characters are cut from the front: a
		// 5-character prefix followed by "hello" leaves "hello".
		if (holder.commentInput.getText().toString().contains(prefix))
			comment.setContent(holder.commentInput.getText().toString().substring(prefix.length()));
		else
			comment.setContent(holder.commentInput.getText().toString());
		// An empty reply is not added; the input is always cleared.
		holder.commentInput.setText("");
		if (TextUtils.isEmpty(comment.getContent()))
			return;
		// The comment is appended to the item's list before action 3 is reported, so the listener
		// finds it in the data.
		info.getDetail().getComments().add(comment);
		adapter.listener.onAction(3, info);
	}
}
