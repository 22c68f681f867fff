/*
 * Empty subclass exposing the toast helpers in this package.
 */
package com.telnetra.library.util;

import com.telnetra.library.screen.ToastUtil;

public class ToastHelper extends ToastUtil {
}
