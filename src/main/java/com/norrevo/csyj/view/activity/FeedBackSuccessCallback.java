/*
 * Shows a short thank-you toast when the feedback request succeeds and ignores the body;
 * shouldShowDialog returns false for this request.
 */
package com.norrevo.csyj.view.activity;

import android.content.Context;
import android.widget.Toast;

import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.util2.BaseJsonListener;

class FeedBackSuccessCallback extends BaseJsonListener {
    final FeedBackToGlobal global;

    FeedBackSuccessCallback(FeedBackToGlobal global, Context context) {
        super(context);
        this.global = global;
    }

    @Override
    public void onDataString(String dataString) {
        // The toast uses the application context, so it does not need the activity to still be
        // alive.
        Toast.makeText(AppContext.getInstance(), "意见已发送。感谢您的意见，我们会持续改进我们的产品和服务。请随时提出宝贵建议。谢谢您！",
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean shouldShowDialog() {
        return false;
    }
}
