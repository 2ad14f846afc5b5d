/*
 * Runs after the city choices are saved from the back button: it reloads AttentionSetting if an
 * instance exists, then closes the CitySetting screen.
 */
package com.norrevo.csyj.view.activity;

class BackSaveCallback extends CityDoneCallback
{

	final CitySettingBackListener parent;

	public void onFinished()
	{
		super.onFinished();
		if (AttentionSetting.instance != null)
		{
			AttentionSetting.instance.loadData();
		}
		parent.setting.finish();
	}

	BackSaveCallback(CitySettingBackListener citysettingbacklistener)
	{
		super();
		parent = citysettingbacklistener;
	}
}
