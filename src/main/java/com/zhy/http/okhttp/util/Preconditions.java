/*
 * fail always throws IllegalArgumentException with the message and never returns normally.
 */
package com.zhy.http.okhttp.util;

public class Preconditions
{
    public static void fail(String mess)
    {
        throw new IllegalArgumentException(mess);
    }

}
