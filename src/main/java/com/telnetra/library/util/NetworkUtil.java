/*
 * Empty subclass exposing the screen network checks in this package.
 */
package com.telnetra.library.util;

public class NetworkUtil extends com.telnetra.library.screen.NetworkUtil {
}
