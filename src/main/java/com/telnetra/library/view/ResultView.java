package com.telnetra.library.view;

/**
 * Holds only the Listener interface.
 */
public class ResultView {

    /**
     * Told the user picked as the target to mention.
     */
    public interface Listener {
        void setMentionTarget(String target);
    }
}
