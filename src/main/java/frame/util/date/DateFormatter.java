package frame.util.date;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats epoch milliseconds with a SimpleDateFormat pattern.
 */
public class DateFormatter {

    public static String format(String pattern, long millis) {
        // A new SimpleDateFormat per call, since that class is not thread-safe.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
