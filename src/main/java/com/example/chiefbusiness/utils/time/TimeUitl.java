package com.example.chiefbusiness.utils.time;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Time comparisons and time lists. The compare methods answer 1 when end is before start, 2 when
 * they are equal, 3 when end is after start, and 0 when either text does not parse.
 */
public class TimeUitl {

    /**
     * Dates as yyyy-MM-dd; any text after the date (such as " HH:mm") is ignored.
     */
    public static int getTimeCompareSize(String startTime, String endTime) {
        return compare(startTime, endTime, "yyyy-MM-dd");
    }

    /**
     * Clock times as HH:mm.
     */
    public static int getTimeCompareSize3(String startTime, String endTime) {
        return compare(startTime, endTime, "HH:mm");
    }

    /**
     * Date and time as yyyy-MM-dd HH:mm:ss.
     */
    public static int getTimeCompareSize4(String startTime, String endTime) {
        return compare(startTime, endTime, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * "HH:mm" points from start to end, stepMinutes apart; end itself is the last point even when
     * the step does not reach it exactly. ("00:00", "24:00", 30) gives 00:00, 00:30, ... 23:30,
     * 24:00. A step below 1 gives only the start.
     */
    public static List<String> getIntervalTimeList(String start, String end, Integer stepMinutes) {
        List<String> list = new ArrayList<>();
        int startMinutes = toMinutes(start);
        int endMinutes = toMinutes(end);
        if (stepMinutes < 1) {
            list.add(toText(startMinutes));
            return list;
        }
        for (int m = startMinutes; m < endMinutes; m += stepMinutes) {
            list.add(toText(m));
        }
        list.add(toText(endMinutes));
        return list;
    }

    private static int compare(String startTime, String endTime, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        format.setLenient(false);
        try {
            Date start = format.parse(startTime);
            Date end = format.parse(endTime);
            if (end.before(start)) {
                return 1;
            } else if (end.equals(start)) {
                return 2;
            }
            return 3;
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    private static int toMinutes(String time) {
        String[] parts = time.split(":");
        return Integer.parseInt(parts[0].trim()) * 60 + Integer.parseInt(parts[1].trim());
    }

    private static String toText(int minutes) {
        return String.format(Locale.US, "%02d:%02d", minutes / 60, minutes % 60);
    }
}
