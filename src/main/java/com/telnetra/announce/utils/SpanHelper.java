package com.telnetra.announce.utils;

import java.util.List;

/**
 * Shortens web addresses in text to the "🔗网页链接" label that ExpandableTextView turns into a
 * link.
 */
public class SpanHelper {

    public static final String LINK_LABEL = "🔗网页链接";

    /**
     * Every occurrence of each URL is replaced, in list order. Neither text nor urls may be null.
     */
    public static CharSequence replaceUrls(String text, List<String> urls) {
        for (String url : urls) {
            text = text.replace(url, LINK_LABEL);
        }
        return text;
    }
}
