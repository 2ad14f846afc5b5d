/*
 * Shared click handler for SingleChoiceAdapter rows: it reads the position that getView stored as
 * the view's tag, has the adapter select and redraw that item, then notifies any selection
 * listener.
 */
package com.norrevo.csyj.adapter;

import android.view.View;

class SingleChoiceClickListener implements View.OnClickListener {
	final SingleChoiceAdapter adapter;

	SingleChoiceClickListener(final SingleChoiceAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public void onClick(final View v) {
		this.adapter.selectedPosition = (int)((Integer)v.getTag());
		this.adapter.selectItem(this.adapter.selectedPosition);
		if (this.adapter.selectionListener != null) {
			this.adapter.selectionListener.onItemSelected(v, this.adapter.selectedPosition);
		}
	}
}
