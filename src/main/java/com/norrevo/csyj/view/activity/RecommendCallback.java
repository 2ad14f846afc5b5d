/*
 * Receives the parsed recommendation entity and lets the base listener handle it first. It then
 * converts the entity with the activity's initRecommendData, merges the result with mergeRecommend
 * and stores it in the activity's recommendData.
 */
package com.norrevo.csyj.view.activity;

import android.content.Context;

import com.norrevo.csyj.entity.Entity_Register_Recommend;
import com.norrevo.csyj.util2.BaseJsonListener;

class RecommendCallback extends BaseJsonListener<Entity_Register_Recommend> {

    final RegisterRecommend outerActivity;

    RecommendCallback(RegisterRecommend outerActivity, Context ctx) {
        super(ctx);
        this.outerActivity = outerActivity;
    }

    public void onRecommendLoaded(Entity_Register_Recommend entityRegisterRecommend) {
        // Calls the base class version directly; calling this.onObjectParsed would loop back into
        // the override below.
        super.onObjectParsed(entityRegisterRecommend);
        outerActivity.recommendData = outerActivity.mergeRecommend(outerActivity.initRecommendData(entityRegisterRecommend));
    }

    @Override
    public void onObjectParsed(Entity_Register_Recommend object) {
        this.onRecommendLoaded(object);

    }
}
