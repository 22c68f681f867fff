/*
 * Formats dates through DateFormatter.format, from epoch milliseconds or from a Date, in the
 * default locale.
 */
package frame.util.date;

import java.util.Date;

public class DateUtil extends DateFormatter {

    public static String formatDate(String pattern, long millis) {
        return format(pattern, millis);
    }

    /**
     * As yyyy-MM-dd.
     */
    public static String formatDate(Date date) {
        return format("yyyy-MM-dd", date.getTime());
    }
}
