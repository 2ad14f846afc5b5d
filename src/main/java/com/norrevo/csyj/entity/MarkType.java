/*
 * Lists the six kinds a MarkEntity can have; MarkEntity.equals compares entities by this kind
 * alone.
 */
package com.norrevo.csyj.entity;

public enum MarkType {
	PARAM, CITY, BRAND, YEAR, MORE, OTHER;
}
