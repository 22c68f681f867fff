package com.telnetra.announce.entity;

/**
 * Reply whose payload is a single string, e.g. an uploaded image URL or a balance.
 */
public class BaseDataEntity extends BaseResponse {

    /**
     * Always text, even when it holds a number such as a balance. Callers parse it themselves.
     */
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
