package com.telnetra.announce.entity;

/**
 * A tag to pick: its name and whether it is picked.
 */
public class TagEntity {
    /**
     * There are no setters, so name and select are only filled from parsed data.
     */
    private String name;
    private boolean select;

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }
}
