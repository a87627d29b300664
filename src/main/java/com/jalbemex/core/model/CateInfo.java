package com.jalbemex.core.model;

import java.io.Serializable;

/**
 * POI 分类信息, one entry of RMCateList: a category id and its name.
 */
public class CateInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
