/*
 * Formats a millisecond duration as mm:ss, or adds an hour field once the duration reaches one
 * hour.
 */
package kaixin1.yinyue2.utils;

import android.text.format.DateFormat;

import java.util.Calendar;
import java.util.Date;

public class VSTimeUtil {

    public static CharSequence formatLong(long duration) {

        // Clearing resets the calendar to the epoch in the local zone, so after the duration is
        // added the date's clock fields equal the elapsed time.
        Calendar localCalendar = Calendar.getInstance();
        localCalendar.clear();
        localCalendar.add(Calendar.MILLISECOND, (int) duration);
        Date localDate = localCalendar.getTime();
        // For example, 3,725,000 ms gives value 1 and uses the hour pattern, while 125,000 ms
        // gives 0 and prints 02:05.
        int value = (int) (duration / 1000 / 60 / 60);
        if (value > 0) {
            return DateFormat.format("kk:mm:ss", localDate);
        }

        return DateFormat.format("mm:ss", localDate);
    }

    public static CharSequence formatInt(int duration) {

        Calendar localCalendar = Calendar.getInstance();
        localCalendar.clear();
        localCalendar.add(Calendar.MILLISECOND, duration);


        Date localDate = localCalendar.getTime();
        int value = duration / 1000 / 60 / 60;
        if (value > 0) {
            return DateFormat.format("kk:mm:ss", localDate);
        }

        return DateFormat.format("mm:ss", localDate);
    }
}
