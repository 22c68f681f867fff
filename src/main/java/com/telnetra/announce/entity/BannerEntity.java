package com.telnetra.announce.entity;

/**
 * The older banner reply; the home page only names its item type, for a list it never fills.
 */
public class BannerEntity {

    /**
     * It has no fields, so a parsed item holds nothing.
     */
    public static class DataBean {
    }
}
