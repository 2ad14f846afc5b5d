/*
 * Runnable whose run method calls Main.uploadDeviceInfo, on whichever thread executes it.
 */
package com.norrevo.csyj.view.activity;

class MainRefreshRunnable
    implements Runnable
{

    final Main mainActivity;

    MainRefreshRunnable(Main main)
    {
        super();
        mainActivity = main;
    }

    @Override
    public void run()
    {
        mainActivity.uploadDeviceInfo();
    }
}
