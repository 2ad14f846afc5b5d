/*
 * Fluent settings for an option list: labels, column count, one selected position, a list of
 * selected positions and a selection listener. Every setter stores the value as given and returns
 * this for chaining.
 */
package com.norrevo.csyj.view.view;

import java.util.ArrayList;
import java.util.List;

public class OptionsBuilder {

    /**
     * Starts as an empty list, so getLabels returns null only after setLabels(null).
     */
    private List<String> labels = new ArrayList<String>();

    /**
     * Defaults to 0 when setColumns is never called.
     */
    private int columns;

    /**
     * Defaults to 0, the first option, until setSelectedPosition is called.
     */
    private int selectedPosition;

    /**
     * Null until setSelected is called, so readers must handle a missing list.
     */
    private List<Integer> selected;


    private com.norrevo.csyj.view.view.OnOptionSelectListener listener;

    public OptionsBuilder setSelectedPosition(int selectedPosition) {

        this.selectedPosition = selectedPosition;
        return this;
    }

    public OptionsBuilder setListener(com.norrevo.csyj.view.view.OnOptionSelectListener listener) {

        this.listener = listener;
        return this;
    }

    public OptionsBuilder setSelected(List<Integer> selected) {

        this.selected = selected;
        return this;
    }

    public List<Integer> getSelected() {

        return selected;
    }

    public int getSelectedPosition() {

        return selectedPosition;
    }

    public OptionsBuilder setColumns(int columns) {

        this.columns = columns;
        return this;
    }

    public OptionsBuilder setLabels(List<String> labels) {

        this.labels = labels;
        return this;
    }

    public List<String> getLabels() {

        return labels;
    }

    public int getColumns() {

        return columns;
    }

    public com.norrevo.csyj.view.view.OnOptionSelectListener getListener() {

        return listener;
    }
}
