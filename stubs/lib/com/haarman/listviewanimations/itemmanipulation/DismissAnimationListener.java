/*
 * Stand-in for ListViewAnimations before 2.6 (package com.haarman; Central serves only
 * com.nhaarman 2.6.0 with another API): drives one row's dismissal. Each frame shrinks and fades
 * the row; at the end the callback is told and the row gets its size back for reuse.
 */
package com.haarman.listviewanimations.itemmanipulation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

class DismissAnimationListener extends AnimatorListenerAdapter implements ValueAnimator.AnimatorUpdateListener {

	final AnimateDismissAdapter<?> owner;
	final View row;
	final int position;
	final int startHeight;
	final int originalLayoutHeight;

	DismissAnimationListener(AnimateDismissAdapter<?> owner, View row, int position) {
		this.owner = owner;
		this.row = row;
		this.position = position;
		this.startHeight = row.getHeight();
		this.originalLayoutHeight = row.getLayoutParams().height;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		int height = (Integer) animation.getAnimatedValue();
		ViewGroup.LayoutParams params = row.getLayoutParams();
		params.height = height;
		row.setLayoutParams(params);
		row.setAlpha(startHeight == 0 ? 0f : (float) height / startHeight);
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		owner.callback.onDismiss(owner.listView, new int[] { position });
		ViewGroup.LayoutParams params = row.getLayoutParams();
		params.height = originalLayoutHeight;
		row.setLayoutParams(params);
		row.setAlpha(1f);
	}
}

