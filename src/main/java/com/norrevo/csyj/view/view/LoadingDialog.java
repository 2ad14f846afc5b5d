/*
 * A loading dialog that replaces the standard progress layout with a vertical stack: a
 * frame-animated spinner above a white caption. The views are built once in the constructor. show
 * attaches them as the content view after the base show and starts the animation. dismiss stops
 * the animation and prints, rather than throws, any exception.
 */
package com.norrevo.csyj.view.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrevo.csyj.util2.AppUtils;
import com.example.zhihuangtongerqi.R;

public class LoadingDialog extends ProgressDialog {

    ImageView spinner;

    TextView label;

    LinearLayout layout;

    AnimationDrawable animation;

    public LoadingDialog(Context context) {

        super(context, ProgressDialog.THEME_HOLO_LIGHT);
        // Views are built here rather than in show, so setLoadingText works before the dialog is
        // first shown.
        initViews();
    }

    private void initViews() {

        layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        spinner = new ImageView(getContext());
        label = new TextView(getContext());
        spinner.setBackgroundResource(R.drawable.progressdialog2);
        // The progressdialog2 background must be an AnimationDrawable, or this cast throws.
        animation = (AnimationDrawable) spinner.getBackground();
        // The spinner is a 64dp square centred horizontally, and the caption spans the full width
        // below it.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(AppUtils.dpToPx(getContext(), 64), AppUtils.dpToPx(getContext(), 64));
        params.gravity = Gravity.CENTER_HORIZONTAL;
        layout.addView(spinner, 0, params);
        layout.addView(label, 1, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        label.setText("加载中...");
        label.setTextColor(Color.WHITE);
        label.setTextSize(16);
        label.setGravity(Gravity.CENTER);
    }

    public void setLoadingText(String text) {

        label.setText(text);
    }

    @Override
    public void dismiss() {
        // The animation stops only if the base dismiss returns normally. A failure in either call
        // is printed and not rethrown.
        try {
            super.dismiss();
            animation.stop();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void show() {

        super.show();
        // ProgressDialog installs its own layout when it is first created during show, so the
        // custom layout is set afterwards to replace it.
        setContentView(layout);
        animation.start();
    }
}
