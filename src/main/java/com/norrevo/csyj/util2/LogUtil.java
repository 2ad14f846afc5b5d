/*
 * Writes Android log lines tagged with caller file, line and method. Each of debug, info and error
 * prints when debugEnabled is set, or when the access info's debug level equals exactly 2, 3 or 5
 * respectively, so no level enables more than one of them.
 */
package com.norrevo.csyj.util2;

import android.text.TextUtils;
import android.util.Log;

import com.norrevo.csyj.base.AppContext;

import java.util.regex.Pattern;

public final class LogUtil
{

	public static boolean debugEnabled = false;

	/**
	 * Returns the caller file name, line number and method name.
	 * 
	 * @return String
	 */
	public static String getCallerInfo()
	{
		// Element 0 is getCallerInfo itself and element 1 the method that called it, giving text
		// like [Foo.java | 42 | bar()].
		final StackTraceElement[] stackTraceElements = new Exception().getStackTrace();

		final StackTraceElement element = stackTraceElements[1];
		final StringBuffer elementBuffer = new StringBuffer("[")
				.append(element.getFileName())
				.append(" | ")
				.append(element.getLineNumber())
				.append(" | ")
				.append(element.getMethodName())
				.append("()").append("]");
		return elementBuffer.toString();
	}

	public static void debug(String msg)
	{
		if (debugEnabled)
		{
			// Tag and message are wrapped in ANSI escape codes that switch to red and back.
			Log.d("CYHZ::" + "\033[0;31m" + getCallerInfo(), msg + "\033[0m");
		} else {
			if (getLogLevel() == 2) {
				Log.d("CYHZ::" + "\033[0;31m" + getCallerInfo(), msg + "\033[0m");
			}
		}

	}

	/**
	 * 获取log的级别；为空或不是数字时返回0。
     */
	public static int getLogLevel() {
		// Empty, null or non-digit text such as "-1" yields 0; digit strings beyond int range make
		// Integer.valueOf throw NumberFormatException to the caller.
		String debugLevel = AppContext.getInstance().getAccessStore().getAccessInfo().getDebug_log_level();
		int level = 0;
		if (!TextUtils.isEmpty(debugLevel)) {
			if (Pattern.matches("[0-9]*", debugLevel)) {
				level = Integer.valueOf(debugLevel);
			}
		}

		return level;
	}

	public static void info(String msg)
	{
		if (debugEnabled)
		{
			Log.i("CYHZ::" + "\033[0;31m" + getCallerInfo(), msg + "\033[0m");
		} else {
			if (getLogLevel() == 3) {
				Log.i("CYHZ::" + "\033[0;31m" + getCallerInfo(), msg + "\033[0m");
			}
		}
	}

	public static void error(String msg)
	{
		if (debugEnabled)
		{
			Log.e("CYHZ:: : " + getCallerInfo(), msg);
		} else {
			if (getLogLevel() == 5) {
				Log.e("CYHZ:: : " + getCallerInfo(), msg);
			}
		}

	}


}
