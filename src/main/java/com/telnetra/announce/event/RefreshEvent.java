/*
 * Carries one boolean flag, which can be read through either getEnabled or isRefresh.
 */
package com.telnetra.announce.event;

public class RefreshEvent {

    private boolean enabled;

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public RefreshEvent(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Returns the same field as getEnabled.
     */
    public boolean isRefresh() {
        return enabled;
    }
}
