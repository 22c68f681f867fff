/*
 * Data holder for a single activity_code string, exposed as an IEntity through a getter and
 * setter.
 */
package com.telnetra.announce.mine.entity;

import frame.mvp.entity.IEntity;

public class CreateActivityEntity implements IEntity{

    private String activity_code;

    public String getActivity_code() {
        return activity_code;
    }

    public void setActivity_code(String activity_code) {
        this.activity_code = activity_code;
    }
}
