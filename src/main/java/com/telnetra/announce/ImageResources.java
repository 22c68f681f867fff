package com.telnetra.announce;

/**
 * Drawables that screens look up by name through reflection (the banner placeholders).
 */
public class ImageResources {

    public static class Drawables {

        /**
         * Looked up by field name, so each name must match its drawable; a rename breaks the
         * lookup without a compile error.
         */
        public static final int ic_test_0 = R.drawable.ic_test_0;
        public static final int ic_test_1 = R.drawable.ic_test_1;
        public static final int ic_test_2 = R.drawable.ic_test_2;
        public static final int ic_test_3 = R.drawable.ic_test_3;
        public static final int ic_default_adimage = R.drawable.ic_default_adimage;
    }
}
