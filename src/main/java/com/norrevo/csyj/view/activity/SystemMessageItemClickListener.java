package com.norrevo.csyj.view.activity;

import android.view.View;
import android.widget.AdapterView;

import com.norrevo.csyj.util.Navigator;

/**
 * Opens the detail screen for a tapped system message, passing only its summary text.
 */
class SystemMessageItemClickListener implements AdapterView.OnItemClickListener {
	final SystemMessageActivity activity;

	SystemMessageItemClickListener(SystemMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long id) {
		// The list position is one ahead of the message index, for example position 1 opens
		// messages.get(0).
		Navigator.openSystemMessageDetail(activity, activity.messages.get(position - 1).getSummary());
	}
}
