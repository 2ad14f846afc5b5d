/*
 * Calls AppStart.checkLogin when the splash animation ends; the repeat and start events are
 * ignored, so checkLogin runs once for each end event.
 */
package com.norrevo.csyj.view.activity;

import android.view.animation.Animation;

class SplashAnimationListener
        implements Animation.AnimationListener
{
    final AppStart start;

    SplashAnimationListener(AppStart appstart)
    {
        super();
        start = appstart;
    }

    @Override
    public void onAnimationEnd(Animation animation)
    {
        start.checkLogin();
    }

    @Override
    public void onAnimationRepeat(Animation animation)
    {
    }

    @Override
    public void onAnimationStart(Animation animation)
    {
    }
}
