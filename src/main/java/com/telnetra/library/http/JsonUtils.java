package com.telnetra.library.http;

import com.alibaba.fastjson.JSON;

/**
 * Parses a JSON reply into a bean with fastjson. An empty or unparsable reply gives null.
 */
public class JsonUtils {

    /**
     * Errors are printed and swallowed, so callers must check the result for null.
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        try {
            return JSON.parseObject(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Both names below parse exactly as fromJson does.
     */
    public static <T> T parse(String json, Class<T> clazz) {
        return fromJson(json, clazz);
    }

    public static <T> T parseObject(String json, Class<T> clazz) {
        return fromJson(json, clazz);
    }
}
