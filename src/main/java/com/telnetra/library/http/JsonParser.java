/*
 * Same fastjson parsing as JsonUtils, giving null on failure, under this name.
 */
package com.telnetra.library.http;

public class JsonParser extends JsonUtils {
}
