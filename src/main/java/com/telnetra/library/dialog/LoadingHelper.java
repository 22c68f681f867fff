/*
 * Same single progress dialog as LoadingDialog, reached under this name.
 */
package com.telnetra.library.dialog;

public class LoadingHelper extends LoadingDialog {
}
