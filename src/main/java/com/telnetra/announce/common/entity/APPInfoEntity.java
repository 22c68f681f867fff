/*
 * Bean holding the update check reply: version code, remark text, APK URL and the forced-update
 * flag.
 */
package com.telnetra.announce.common.entity;

/**
 * Latest app version as Public/checkUpdate returns it.
 */
public class APPInfoEntity {

    /**
     * A string, so comparing it with the installed version code needs a parse first.
     */
    private String version_code;
    private String remark;
    private String url;
    /**
     * ApkInstaller treats only "1" as forced; any other value, null included, is optional.
     */
    private String forcedUpdate;

    public String getVersion_code() {
        return version_code;
    }

    public void setVersion_code(String version_code) {
        this.version_code = version_code;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getForcedUpdate() {
        return forcedUpdate;
    }

    public void setForcedUpdate(String forcedUpdate) {
        this.forcedUpdate = forcedUpdate;
    }
}
