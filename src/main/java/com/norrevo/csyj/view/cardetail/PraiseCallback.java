/*
 * After the server accepts a like, adds the current user to the front of the comment detail's like
 * list and redraws the comment summary. If the user is already in that list, a toast says so
 * instead and nothing is added.
 */
package com.norrevo.csyj.view.cardetail;

import android.content.Context;

import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.entity.cardetail.CarCommentDetail;
import com.norrevo.csyj.entity.dynamic.DynamicPraiseInfo;
import com.norrevo.csyj.util2.BaseJsonListener;

/**
 * 设置点赞监听器
 */
class PraiseCallback extends BaseJsonListener {

    final CarDetailFragment owner;
    final CarCommentDetail detail;

    PraiseCallback(CarDetailFragment carDetailFragment, Context context, CarCommentDetail carCommentDetail) {
        super(context);
        this.owner = carDetailFragment;
        this.detail = carCommentDetail;
    }

    @Override
    public void onDataString(String dataStr) {
        //本地添加赞
        DynamicPraiseInfo temp = new DynamicPraiseInfo();
        // The entry is built before the check but is added only when no match is found.
        temp.setFriend_id(AppContext.getInstance().getAccessStore()
                .getAccessInfo().getUser_id());
        temp.setFriend_name(AppContext.getInstance().getAccessStore()
                .getAccessInfo().getUser_name());
        boolean isAdd = true;

        // Linear scan by user id; the like list must be non-null, and the first match ends the
        // search.
        for (int i = 0; i < detail.getPraise_friend().size(); i++) {
            if (detail.getPraise_friend()
                    .get(i)
                    .getFriend_id()
                    .equals(AppContext.getInstance().getAccessStore()
                            .getAccessInfo().getUser_id())) {
                owner.showToast("您已点赞");
                isAdd = false;
                break;
            }
        }

        if (isAdd) {
            // Inserting at index 0 puts the newest like first.
            detail.getPraise_friend().add(0, temp);
            // 刷新数据
            owner.bindCommentSummary(owner.joinCommentLayout, detail);
        }
    }

}
