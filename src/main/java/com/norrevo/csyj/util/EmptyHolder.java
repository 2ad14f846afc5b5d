/*
 * Declares an empty class with no state or behaviour of its own.
 */
package com.norrevo.csyj.util;

public class EmptyHolder {

}
