package com.telnetra.announce.mine.entity;

import frame.mvp.entity.IEntity;

/**
 * Reply of the point total: the user's points, as the server writes them.
 */
public class PointTotalEntity implements IEntity {

    /**
     * The total stays as the server's text.
     */
    private String total;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
