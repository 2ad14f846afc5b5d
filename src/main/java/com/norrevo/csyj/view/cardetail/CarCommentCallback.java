/*
 * Receives the car's comment summary from a JSON request and stores it on the fragment. It draws
 * the summary into the fragment's comment layout and only then makes the relation layout
 * clickable.
 */
package com.norrevo.csyj.view.cardetail;

import android.content.Context;

import com.norrevo.csyj.entity.cardetail.CarCommentDetail;
import com.norrevo.csyj.util2.BaseJsonListener;

/**
 * 加载该车评论概要列表监听器
 */
class CarCommentCallback extends BaseJsonListener<CarCommentDetail> {

    final CarDetailFragment owner;

    CarCommentCallback(CarDetailFragment carDetailFragment, Context context) {
        super(context);
        this.owner = carDetailFragment;
    }

    @SuppressWarnings("unchecked")
    public void onCommentLoaded(CarCommentDetail carCommentDetail) {
        super.onSuccess(carCommentDetail);
        owner.commentDetail = carCommentDetail;
        owner.bindCommentSummary(owner.joinCommentLayout, owner.commentDetail);
        owner.relationLayout.setOnClickListener(owner);
    }

    @Override
    public void onSuccess(Object model) {
        // The untyped result is cast, so a response of any other type fails here with
        // ClassCastException.
        this.onCommentLoaded((CarCommentDetail) model);
    }
}
