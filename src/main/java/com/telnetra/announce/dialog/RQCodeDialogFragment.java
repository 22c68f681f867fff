/*
 * One-button dialog fragment: newInstance packs the title, message, button text and cancelable
 * flag into the arguments, bindListener keeps the callback, and onCreateDialog builds an
 * AlertDialog whose button forwards the click to it.
 */
package com.telnetra.announce.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;

import frame.dialog.BaseDialogFragment;
import frame.dialog.ConfirmDialogFragment.ConfirmCallback;

/**
 * Result of a scan: a title, the scanned message and one confirm button that reports to the bound
 * ConfirmCallback.
 */
public class RQCodeDialogFragment extends BaseDialogFragment {

    private ConfirmCallback listener;

    public static RQCodeDialogFragment newInstance(String title, String message, String confirmContent, boolean cancelable) {
        RQCodeDialogFragment f = new RQCodeDialogFragment();
        Bundle args = new Bundle();
        putTitle(args, title);
        putMessage(args, message);
        putConfirmContent(args, confirmContent);
        putCancelable(args, cancelable);
        f.setArguments(args);
        return f;
    }

    @Override
    protected void bindListener(DialogCallback listener) {
        // Any other callback type is ignored, which leaves listener null so the button only closes
        // the dialog.
        if (listener instanceof ConfirmCallback) {
            this.listener = (ConfirmCallback) listener;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(getMessage())
                .setPositiveButton(getArguments().getString("extra_dialog_confirm_content"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            // Gets the same dialog and which (BUTTON_POSITIVE) that the platform
                            // listener received.
                            listener.onClick(dialog, which);
                        }
                    }
                }).create();
        dialog.setCancelable(cancelable);
        return dialog;
    }
}
