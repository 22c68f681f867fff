package com.telnetra.announce.mine.entity;

/**
 * Reply of Public/uploadImg: code (or status) 1 when the image was kept, and the path it is
 * served at.
 */
public class UploadImgEntity {

    /**
     * Some replies report success in code and some in status, so check both for 1.
     */
    private int code;
    private int status;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * A path on the server, not a full URL.
         */
        private String path;

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }
}
