package com.telnetra.announce.mine.entity;

import frame.mvp.entity.IEntity;

/**
 * Reply of wallet/totalMoney: the user's balance, as the server writes it.
 */
public class WEntity implements IEntity {

    /**
     * The balance stays as the server's text, so it is shown unrounded.
     */
    private String total;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
