/*
 * Handles a tap on one button of SingleButtons, updating selection and then reporting the tapped
 * button's grid position to the callback.
 */
package com.norrevo.csyj.view.view;

import android.view.View;

class SingleButtonClickListener implements View.OnClickListener {

    private final SingleButtons singleButtons;

    SingleButtonClickListener(SingleButtons singleButtons) {

        this.singleButtons = singleButtons;
    }

    @Override
    public void onClick(View v) {

        // With selectable set, each tap toggles this button alone. Otherwise the other buttons are
        // cleared so only this one stays selected. Either change happens only while getState()
        // returns 0.
        if (singleButtons.selectable) {
            if (singleButtons.getState() == 0) {

                if (v.isSelected()) {

                    v.setSelected(false);
                }
                else {
                    v.setSelected(true);
                }
            }

        }
        else {
            //先清除其他按钮的选中状态，再选中当前按钮
            if (singleButtons.getState() == 0) {

                singleButtons.clearSelection();
                v.setSelected(true);
            }
        }


        // The tag must be an int[] of {row, column}. The callback receives onSelect and then
        // onRangeSelect with the grid's row and column counts, even when getState() blocked the
        // selection change.
        int[] position = (int[]) v.getTag();
        if (singleButtons.callback != null) {

            singleButtons.callback.onSelect(v, position[0], position[1]);
            singleButtons.callback.onRangeSelect(v, singleButtons.rowCount, singleButtons.columnCount, position[0], position[1]);
        }
    }
}
