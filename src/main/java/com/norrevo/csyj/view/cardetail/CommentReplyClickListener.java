/*
 * When a comment's speaker is tapped, fills the fragment's input with a grey "@name：" prefix, puts
 * the cursor after it and opens the comment input aimed at that speaker.
 */
package com.norrevo.csyj.view.cardetail;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.norrevo.csyj.entity.dynamic.DynamicCommentsInfo;
import com.norrevo.csyj.util2.NoUnderlineSpan;

/**
 * 评论回复点击监听器
 */
class CommentReplyClickListener extends NoUnderlineSpan {

    final CarDetailFragment owner;
    final DynamicCommentsInfo comment;

    CommentReplyClickListener(CarDetailFragment carDetailFragment, DynamicCommentsInfo dynamicCommentsInfo) {
        this.owner = carDetailFragment;
        this.comment = dynamicCommentsInfo;
    }

    @Override
    public void onClick(View v) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableString text = new SpannableString("@"
                + comment.getSpeaker_friend_name() + "：");
        // SPAN_INCLUSIVE_EXCLUSIVE keeps the grey colour from spreading to text typed after the
        // prefix.
        text.setSpan(
                new ForegroundColorSpan(Color
                        .parseColor("#bababa")),
                0, text.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(text);
        owner.inputEdit.setText(builder);
        // SendCommentClickListener looks for this prefix and strips it before posting, so its
        // exact form, including the full-width colon, must stay in step with that class.
        owner.inputEdit.setSelection(text.length());
        owner.showCommentInput(
                comment.getSpeaker_friend_id(),
                comment.getSpeaker_friend_name());
    }
}
