/*
 * Fluent settings for a button grid: item labels, column count, a selection callback, default
 * selected indexes and a multi-select flag. Each setter stores the value as given and returns this
 * for chaining.
 */
package com.norrevo.csyj.view.view;

public class SingleChoiceOptions {

    /**
     * Null until setItems is called.
     */
    private String[] items;

    /**
     * One column unless setColumns says otherwise.
     */
    private int columns = 1;

    private FilterSelectCallback listener;

    /**
     * The first item is preselected by default. setDefaults replaces the whole array, and null is
     * accepted.
     */
    private Integer[] defaults = new Integer[]{0};

    /**
     * Single selection unless setMultiSelect(true) is called.
     */
    private boolean multiSelect = false;

    public SingleChoiceOptions setColumns(int columns) {

        this.columns = columns;
        return this;
    }

    public SingleChoiceOptions setListener(FilterSelectCallback listener) {

        this.listener = listener;
        return this;
    }


    public SingleChoiceOptions setMultiSelect(boolean multiSelect) {

        this.multiSelect = multiSelect;
        return this;
    }

    public SingleChoiceOptions setDefaults(Integer[] defaults) {

        this.defaults = defaults;
        return this;
    }


    public SingleChoiceOptions setItems(String[] items) {

        this.items = items;
        return this;
    }

    public String[] getItems() {

        return items;
    }

    public int getColumns() {

        return columns;
    }

    public Integer[] getDefaults() {

        return defaults;
    }

    public FilterSelectCallback getListener() {

        return listener;
    }

    public boolean isMultiSelect() {

        return multiSelect;
    }
}
