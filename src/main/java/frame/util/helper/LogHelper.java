package frame.util.helper;

import frame.util.toast.ToastUtil;

/**
 * Shows messages to the user as toasts (same as ToastUtil).
 */
public class LogHelper extends ToastUtil {
}
