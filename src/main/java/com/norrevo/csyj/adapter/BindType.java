/*
 * Tells bindValue how to write a value: TEXT is handled in BaseBindAdapter and IMG in
 * ImageBindAdapter.
 */
package com.norrevo.csyj.adapter;

public enum BindType {
    TEXT,IMG,STATE;
}
