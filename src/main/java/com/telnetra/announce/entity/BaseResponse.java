package com.telnetra.announce.entity;

/**
 * Common reply of the HTTP API: result code, status flag and message.
 */
public class BaseResponse {

    /**
     * code and status are separate ints. The subclasses' comments read success from code.
     */
    private int code;
    private int status;
    /**
     * Server text, which can be null when the reply has none.
     */
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
