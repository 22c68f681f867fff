package com.telnetra.announce.event;

public class OptionSelectEvent {

    private String type;
    private String id;
    private String name;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Arguments are the type, the option's id and its name. All are Strings, so a swap still
     * compiles.
     */
    public OptionSelectEvent(String type, String id, String name) {
        this.type = type;
        this.id = id;
        this.name = name;
    }
}
