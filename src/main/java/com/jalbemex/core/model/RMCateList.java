/*
 * Serializable response wrapper that pairs an error code and message with a list of CateInfo
 * categories.
 */
package com.jalbemex.core.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * baseResponse + 分类列表
 **/
public class RMCateList implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Defaults to -1, so an object built without a code still reports -1.
     */
    private int error_code = -1;
    private String error_msg;
    /**
     * CateInfo comes from this package, not from com.jalbemex.common.model like the other list types.
     */
    private ArrayList<CateInfo> catelist;

    public ArrayList<CateInfo> getCatelist() {
        return catelist;
    }

    public int getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public void setCatelist(ArrayList<CateInfo> catelist) {
        this.catelist = catelist;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

}
