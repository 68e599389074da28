package com.fennovel.kmwnl.module.almanac.bean;

import java.util.List;

/**
 * A category of the 宜忌 detail screen, parsed by Gson from its built-in JSON.
 */
public class YiJiBean {
    private int id;
    private String label;
    private List<String> list;

    public int getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public List<String> getList() {
        return list;
    }
}
