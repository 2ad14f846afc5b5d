package com.norrevo.csyj.util2;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils2 {

    /**
     * 获取相对的日期格式
     * 
     */
    public static String formatRelativeDate(long time) {
        return formatRelativeDate(new Date(time), new Date());
    }

    /**
     * 获取相对的日期格式
     * 
     */
    public static String formatRelativeDate(Date then, Date now) {
        // Formatters are created per call, so no state is shared between threads.
        SimpleDateFormat dateDf = new SimpleDateFormat("MM月dd日");
        SimpleDateFormat timeDf = new SimpleDateFormat("HH:mm");
        String ret = "";
        Calendar thenCal = Calendar.getInstance();
        thenCal.setTime(then);
        Calendar nowCal = Calendar.getInstance();
        nowCal.setTime(now);

        if (thenCal.get(Calendar.YEAR) == nowCal.get(Calendar.YEAR)) {
            if (thenCal.get(Calendar.MONTH) == nowCal.get(Calendar.MONTH)) {
                if (thenCal.get(Calendar.DAY_OF_MONTH) == nowCal
                        .get(Calendar.DAY_OF_MONTH)) {
                    ret = timeDf.format(then);
                } else {
                    int delta = nowCal.get(Calendar.DAY_OF_MONTH)
                            - thenCal.get(Calendar.DAY_OF_MONTH);
                    if (delta == 1) {
                        ret = "昨天";
                    } else if (delta == 2) {
                        ret = "前天";
                    } else {
                        ret = dateDf.format(then);
                    }
                }
            } else {
                ret = dateDf.format(then);
            }
        } else {
            ret = dateDf.format(then);
        }
        return ret;
    }
    
    //判断时间是否为今天
    public static boolean isToday(long when) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(when);
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DATE);
        Calendar t = Calendar.getInstance();
        t.setTimeInMillis(System.currentTimeMillis());
        int years = t.get(Calendar.YEAR);
        int months = t.get(Calendar.MONTH);
        int days = t.get(Calendar.DATE);
        return year == years && month == months && day == days;
    }
}
