package com.example.chiefbusiness.utils.time;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date arithmetic and duration text.
 */
public class TimeTransform {

    /**
     * base moved by amount units of calendarField (a Calendar field such as Calendar.MINUTE).
     */
    public static Date getCalendarByAdd(Date base, int calendarField, int amount) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(base);
        calendar.add(calendarField, amount);
        return calendar.getTime();
    }

    /**
     * A duration in milliseconds as HH:mm:ss, e.g. 1110000 gives "00:18:30". Hours are not
     * wrapped at 24; a negative duration gives "00:00:00".
     */
    public static String FormatMiss(long millis) {
        long seconds = Math.max(millis, 0) / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }
}
