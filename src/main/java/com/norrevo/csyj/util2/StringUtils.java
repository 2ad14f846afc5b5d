package com.norrevo.csyj.util2;

import java.text.SimpleDateFormat;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.regex.Pattern;

public class StringUtils {

    private static final Pattern EMAIL_PATTERN = Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");
    /**
     * Every concatObjects call clears and reuses this builder, so it must be used from one thread
     * at a time.
     */
    private static StringBuilder sharedBuilder = new StringBuilder();
    private static final ThreadLocal<SimpleDateFormat> FULL_DATE_FORMAT = new FullDateFormatHolder();
    private static final ThreadLocal<SimpleDateFormat> SHORT_DATE_FORMAT = new ShortDateFormatHolder();

    /**
     * ds is in seconds. With sf 10, hours are split off and control falls through to 12. With sf
     * 12, minutes may exceed 59. Any other sf gives "0秒". For example, 3725 gives 1小时2分5秒 with sf
     * 10 and 62分5秒 with sf 12.
     */
    public static String formatDuration(long ds, int sf) {
        String hour = "0";
        String minute = "0";
        String second = "0";
        switch (sf) {
        case 10: // 算到小时
            hour = "" + ds / 3600;
            ds = ds % 3600;
        case 12: // 算到分钟
            minute = "" + ds / 60;
            second = "" + ds % 60;
            break;
        default:
            break;
        }
        String ret = "";
        if ("0".equals(hour) && "0".equals(minute)) {
            ret = concatObjects(new Object[] { second, "秒" });
        }
        else if ("0".equals(hour)) {
            ret = concatObjects(new Object[] { minute, "分", second, "秒" });
        }
        else {
            ret = concatObjects(new Object[] { hour, "小时", minute, "分", second, "秒" });
        }
        return ret;
    }

    /**
     * Keys and values are appended unencoded, in the map's iteration order. A null or empty map
     * gives "".
     */
    public static String buildQueryString(Map<String, Object> params) {
        if (params == null) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        Set<Entry<String, Object>> paramEntries = params.entrySet();
        for (Entry<String, Object> param : paramEntries) {
            sb.append(param.getKey() + "=" + param.getValue());
            sb.append("&");
        }

        String paramString = sb.toString();
        if (paramString.endsWith("&")) {
            paramString = paramString.substring(0, paramString.length() - 1);
        }
        return paramString;
    }

    /**
     * Null elements are skipped and a null array gives "". The returned String is a copy, so later
     * calls do not change it.
     */
    public static String concatObjects(Object[] objects) {
        sharedBuilder.delete(0, sharedBuilder.length());
        if (null != objects) {
            for (Object object : objects) {
                if (null != object) {
                    sharedBuilder.append(object.toString());
                }
            }
        }

        return sharedBuilder.toString();
    }

    /**
     * Only space, tab, CR and LF count as blank. Other objects are tested through their toString.
     */
    public static boolean isBlank(Object str) {
        int strLen;
        if (str == null || (strLen = str.toString().length()) == 0 || "".equals(str))
            return true;
        for (int i = 0; i < strLen; i++) {
            char ch = str.toString().charAt(i);
            if (ch != ' ' && ch != '\t' && ch != '\r' && ch != '\n') {
                return false;
            }
        }
        return true;
    }

    public static boolean isBlank(String str) {
        int strLen;
        if (str == null || (strLen = str.length()) == 0 || "".equals(str))
            return true;
        for (int i = 0; i < strLen; i++) {
            char ch = str.charAt(i);
            if (ch != ' ' && ch != '\t' && ch != '\r' && ch != '\n') {
                return false;
            }
        }
        return true;
    }
}
