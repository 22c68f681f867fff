package frame.util.ui;

/**
 * Same as frame.util.helper.LogHelper.
 */
public class LogHelper extends frame.util.helper.LogHelper {
}
