/*
 * Hook run when saving cities ends; onFinished does nothing by default, so subclasses override it.
 */
package com.norrevo.csyj.view.activity;

public abstract class CityDoneCallback
{

	public CityDoneCallback()
	{
	}

	public void onFinished()
	{
	}
}
