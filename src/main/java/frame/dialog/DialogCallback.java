package frame.dialog;

/**
 * Marker of a callback handed to a popup dialog (BaseActivity.createDialog).
 */
public interface DialogCallback {
}
