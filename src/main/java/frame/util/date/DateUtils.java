/*
 * Offers DateFormatter.format under this class name and adds nothing.
 */
package frame.util.date;

public class DateUtils extends DateFormatter {
}
