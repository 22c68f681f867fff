package com.telnetra.announce.entity;

/**
 * One row of a filter list: its label, the list it belongs to (claId), and either the value sent
 * for it (id) or, for a price row, the upper and lower bounds.
 */
public class ScreenEntity {
    private String name;
    private String claId;
    private String id;
    private String maxPrice;
    private String minPrice;

    /**
     * Use this for a plain row. Here maxPrice and minPrice stay null.
     */
    public ScreenEntity(String name, String claId, String id) {
        this.name = name;
        this.claId = claId;
        this.id = id;
    }

    /**
     * Use this for a price row. Here id stays null. The maximum comes before the minimum, so
     * swapping the arguments silently flips the bounds.
     */
    public ScreenEntity(String name, String claId, String maxPrice, String minPrice) {
        this.name = name;
        this.claId = claId;
        this.maxPrice = maxPrice;
        this.minPrice = minPrice;
    }

    public String getName() {
        return name;
    }

    public String getClaId() {
        return claId;
    }

    public String getId() {
        return id;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public String getMinPrice() {
        return minPrice;
    }
}
