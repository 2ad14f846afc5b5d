/*
 * After a comment is posted, builds a local comment entry from the signed-in user's id and name
 * plus the reply target and text. It appends the entry to the fragment's comment detail and
 * redraws the comment summary, so the new comment shows without a reload.
 */
package com.norrevo.csyj.view.cardetail;

import android.content.Context;

import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.entity.dynamic.DynamicCommentsInfo;
import com.norrevo.csyj.util2.BaseJsonListener;

import java.util.ArrayList;
import java.util.List;

class CommentCallback extends BaseJsonListener<Object> {

    final CarDetailFragment owner;
    final String replyToId;
    final String replyToName;
    final String content;

    CommentCallback(CarDetailFragment carDetailFragment, Context context, String s, String s1, String s2) {
        super(context);
        this.owner = carDetailFragment;
        this.replyToId = s;
        this.replyToName = s1;
        this.content = s2;
    }

    @Override
    public void onSuccess(Object carId) {
        super.onSuccess(carId);
        // 创建评论实体类对象，刷新评论缩略区
        DynamicCommentsInfo comment = new DynamicCommentsInfo();
        comment.setSpeaker_friend_id(AppContext.getInstance()
                .getAccessStore().getUserId());
        // A missing user name becomes an empty string, so the speaker name is never null.
        comment.setSpeaker_friend_name(AppContext.getInstance()
                .getAccessStore().getAccessInfo().getUser_name() == null ? ""
                : AppContext.getInstance().getAccessStore()
                .getAccessInfo().getUser_name());
        // Target id "0" marks a plain comment with no reply target, so only the id is set and the
        // target name stays unset; any other id also records the name being replied to.
        if (replyToId.equals("0")) {
            comment.setTo_friend_id(replyToId);
        } else {
            comment.setTo_friend_name(replyToName);
            comment.setTo_friend_id(replyToId);
        }
        comment.setContent(content);
        // commentDetail must already be loaded; a null comments list is replaced by a new one-item
        // list.
        if (owner.commentDetail.getComments() == null) {
            List<DynamicCommentsInfo> comments = new ArrayList<DynamicCommentsInfo>();
            comments.add(comment);
            owner.commentDetail.setComments(comments);
        } else {
            owner.commentDetail.getComments().add(comment);
        }
        owner.bindCommentSummary(owner.joinCommentLayout, owner.commentDetail);
    }

    @Override
    public void handleErrorCode(String errorStr) {
        super.handleErrorCode(errorStr);
    }
}
