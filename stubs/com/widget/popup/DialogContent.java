// Replacement for the com.widget.popup dialog library, written for this project (not the original library).
package com.widget.popup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** What a PopupDialog shows: makes its view inside the dialog's frame. */
public interface DialogContent {
    View getView(LayoutInflater inflater, ViewGroup parent);
}
