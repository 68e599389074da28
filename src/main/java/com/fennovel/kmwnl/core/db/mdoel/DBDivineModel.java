package com.fennovel.kmwnl.core.db.mdoel;

/**
 * Row of ji_xiong: key "<solar month, 1 = 寅>-<day 干支>", e.g. "1-甲子"; jsyq (吉神宜趋) and xsyj
 * (凶神宜忌) are space-separated god names.
 */
public class DBDivineModel extends DBBaseModel {
    private int id;
    private String key;
    private String jsyq;
    private String xsyj;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getJsyq() {
        return jsyq;
    }

    public void setJsyq(String jsyq) {
        this.jsyq = jsyq;
    }

    public String getXsyj() {
        return xsyj;
    }

    public void setXsyj(String xsyj) {
        this.xsyj = xsyj;
    }

}
