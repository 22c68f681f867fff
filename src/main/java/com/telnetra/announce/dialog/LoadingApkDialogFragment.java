/*
 * newInstance stores the starting percent and the cancelable flag in the arguments, and
 * onCreateDialog builds a horizontal ProgressDialog from them, so a recreated fragment restores
 * its bar from those arguments.
 */
package com.telnetra.announce.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;

import frame.dialog.BaseDialogFragment;

/**
 * Download progress of the new app version, in percent.
 */
public class LoadingApkDialogFragment extends BaseDialogFragment {

    private static final String KEY_PROGRESS = "extra_dialog_progress";

    public static LoadingApkDialogFragment newInstance(int progress, boolean cancelable) {
        LoadingApkDialogFragment f = new LoadingApkDialogFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_PROGRESS, progress);
        putCancelable(args, cancelable);
        f.setArguments(args);
        return f;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setMessage("正在下载新版本");
        // With a max of 100, the percent maps directly: 40 fills 40 percent of the bar.
        dialog.setMax(100);
        dialog.setProgress(getArguments().getInt(KEY_PROGRESS));
        dialog.setCancelable(cancelable);
        return dialog;
    }
}
