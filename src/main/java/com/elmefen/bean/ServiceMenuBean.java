package com.elmefen.bean;

import java.io.Serializable;
import java.util.List;

/** The service categories of the service tab: code "0" with the categories in data. */
public class ServiceMenuBean {
    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /** One category: its id (used to load its menus) and its name. */
    public static class DataBean implements Serializable {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
