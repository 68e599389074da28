package com.fennovel.kmwnl.core.db.mdoel;

/**
 * Row of huangli: 宜 (column yi, appropriate) and 忌 (column ji, taboo) of a day, keyed by jx
 * (day officer + 2, mod 12, as the repository computes it) and gz (the day's sexagenary index).
 */
public class DBTabooModel extends DBBaseModel {
    private int id;
    private int jx;
    private int gz;
    private String appropriate;
    private String taboo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getJx() {
        return jx;
    }

    public void setJx(int jx) {
        this.jx = jx;
    }

    public int getGz() {
        return gz;
    }

    public void setGz(int gz) {
        this.gz = gz;
    }

    public String getAppropriate() {
        return appropriate;
    }

    public void setAppropriate(String appropriate) {
        this.appropriate = appropriate;
    }

    public String getTaboo() {
        return taboo;
    }

    public void setTaboo(String taboo) {
        this.taboo = taboo;
    }

}
