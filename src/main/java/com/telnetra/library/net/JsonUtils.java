/*
 * Same static parsers as http.JsonUtils, reachable from the net package.
 */
package com.telnetra.library.net;

public class JsonUtils extends com.telnetra.library.http.JsonUtils {
}
