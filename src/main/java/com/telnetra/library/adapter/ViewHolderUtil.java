/*
 * Same cached child-view lookup as ViewHolder, reached under this name.
 */
package com.telnetra.library.adapter;

public class ViewHolderUtil extends ViewHolder {
}
