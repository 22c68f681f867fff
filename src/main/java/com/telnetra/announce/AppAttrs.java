package com.telnetra.announce;

/**
 * Attribute sets read by the app's custom views (declared in res/values/attrs_core.xml).
 */
public class AppAttrs {

    public static class Styleables {

        /**
         * The same array as R.styleable.ExpandableTextView, read with its ExpandableTextView_*
         * indexes.
         */
        public static final int[] ExpandableTextView = R.styleable.ExpandableTextView;
    }
}
