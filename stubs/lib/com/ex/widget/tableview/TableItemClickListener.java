/*
 * Stand-in for the widget library com.ex.widget (not served by any registry): only the members this app
 * calls. Written from the app's calls.
 */
package com.ex.widget.tableview;

public interface TableItemClickListener {

	/** @param index the row's place, in the order the rows were added */
	void onClick(int index);
}
