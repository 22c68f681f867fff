/*
 * Builds the update prompt as an AlertDialog. newInstance puts the message and the cancelable flag
 * into the fragment arguments and keeps the listener in a field; onCreateDialog reads them back
 * and wires the buttons. The confirm button is always added. When cancelable is false there is no
 * dismiss button and no back-key or outside-touch closing, so confirm is the only choice offered.
 */
package com.telnetra.announce.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;

import frame.dialog.BaseDialogFragment;

/**
 * "New version" dialog: shows the release notes and offers the update; the answer goes to the
 * UploadListener.
 */
public class UploadDialogFragment extends BaseDialogFragment {

    /**
     * Kept only in memory, not in the arguments Bundle, so a fragment the system recreates has it
     * null unless bindListener sets it again; each click handler checks for null first.
     */
    private UploadListener listener;

    public static UploadDialogFragment newInstance(String content, boolean cancelable, UploadListener listener) {
        UploadDialogFragment f = new UploadDialogFragment();
        Bundle args = new Bundle();
        putMessage(args, content);
        putCancelable(args, cancelable);
        f.setArguments(args);
        f.listener = listener;
        return f;
    }

    /**
     * Overrides the base-class hook; a callback of any other DialogCallback type is ignored and
     * leaves the current listener in place.
     */
    @Override
    protected void bindListener(DialogCallback listener) {
        if (listener instanceof UploadListener) {
            this.listener = (UploadListener) listener;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle("应用更新")
                .setMessage(getMessage())
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onUpload();
                        }
                    }
                });
        // Only an update that may be put off can be dismissed.
        if (cancelable) {
            builder.setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (listener != null) {
                        listener.onCancel();
                    }
                }
            });
        }
        // With cancelable false, neither the back key nor a touch outside closes the dialog, so
        // the user can close it only with a button.
        Dialog dialog = builder.create();
        dialog.setCancelable(cancelable);
        return dialog;
    }

    public interface UploadListener extends BaseDialogFragment.DialogCallback {

        void onUpload();

        void onCancel();
    }
}
