/*
 * Stand-in for the Netroid HTTP library (not served by any registry): only the members this app
 * calls. ad = Request.Priority; the queue runs higher priorities first.
 */
package com.netroid;

public enum ad {
	NORMAL
}
