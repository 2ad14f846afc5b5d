/*
 * Value-change listener for an Integer PickerView, bound to PublishBuyInfo. Its onValueChanged
 * takes no action on either value.
 */
package com.norrevo.csyj.view.activity;

import com.ex.widget.picker.OnValueChangeListener;
import com.ex.widget.picker.PickerView;

class PublishBuyThirdValueListener
    implements OnValueChangeListener<Integer>
{

    final PublishBuyInfo publishBuyInfoActivity;

    @Override
    public void onValueChanged(PickerView<?> picker, Integer oldValue, Integer newValue)
    {
    }

    PublishBuyThirdValueListener(PublishBuyInfo publishbuyinfo)
    {
        publishBuyInfoActivity = publishbuyinfo;
    }
}
