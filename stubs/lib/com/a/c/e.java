/*
 * Stand-in for the upload SDK that the app carries under the obfuscated package com.a (not served
 * by any registry): the options of one upload. Only the members this app calls.
 */
package com.a.c;

import java.util.Map;

public class e {

	/**
	 * Extra form fields sent with the file, name to value.
	 */
	public Map<String, String> a;
}
