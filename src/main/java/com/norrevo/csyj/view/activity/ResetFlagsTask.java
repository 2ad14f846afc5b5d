/*
 * Timer task that clears Main.exitRequested and sets Main.exitTimerDisabled to true when it fires.
 */
package com.norrevo.csyj.view.activity;

import java.util.TimerTask;

class ResetFlagsTask extends TimerTask
{
	final Main mainActivity;

	@Override
	public void run()
	{
		Main.exitRequested = false;
		Main.exitTimerDisabled = true;
	}

	ResetFlagsTask(Main main)
	{
		super();
		mainActivity = main;
	}
}
