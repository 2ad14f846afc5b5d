/*
 * Pairs one page's grid view with its picker adapter, and sets the grid's column count from the
 * adapter when built.
 */
package com.norrevo.csyj.view.widget.chatinput;

import android.widget.GridView;

import com.norrevo.csyj.adapter.EmotionPickerAdapter;

public class EmotionGrid {

	private GridView gridView;
	private EmotionPickerAdapter adapter;
	private int itemCount;

	public EmotionGrid(GridView gridView, EmotionPickerAdapter adapter) {
		this.gridView = gridView;
		this.adapter = adapter;

		// Holds the adapter's page count, not the number of cells on this page; the panel reads it
		// to decide how many pages to build.
		itemCount = adapter.getPageCount();
		this.gridView.setNumColumns(adapter.getColumns());
	}

	public GridView getGridView() {
		return gridView;
	}

	public int getItemCount() {
		return itemCount;
	}
}
