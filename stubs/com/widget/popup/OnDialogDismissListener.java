// Replacement for the com.widget.popup dialog library, written for this project (not the original library).
package com.widget.popup;

public interface OnDialogDismissListener {
    void onDismiss(PopupDialog dialog);
}
