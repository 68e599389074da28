package com.dorromex.baselib.common.update.bean;

import com.dorromex.baselib.base.bean.BaseBean;

/**
 * The update check's answer: need 1 = a newer version exists, must 1 = the update is forced.
 */
public class UpdateBean extends BaseBean {
    private int need;
    private int must;
    private String version;
    private String des;
    private String downloadUrl;

    public int getNeed() {
        return need;
    }

    public int getMust() {
        return must;
    }

    public String getVersion() {
        return version;
    }

    public String getDes() {
        return des;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
