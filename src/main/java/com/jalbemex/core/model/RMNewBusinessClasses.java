/*
 * Response wrapper with an error code, a message and a list of NewBuinessClass entries, mirroring
 * RMBusinessClasses with a different element type; it does not implement Serializable.
 */
package com.jalbemex.core.model;

import com.jalbemex.common.model.NewBuinessClass;

import java.util.List;

/**
 * baseResponse + 业态分类列表
 **/
public class RMNewBusinessClasses {
    /**
     * Defaults to -1 until set; nothing here interprets it.
     */
    private int error_code = -1;
    private String error_msg;
    private List<NewBuinessClass> buinessClasses;

    public List<NewBuinessClass> getBuinessClasses() {
        return buinessClasses;
    }

    public int getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public void setBuinessClasses(List<NewBuinessClass> buinessClasses) {
        this.buinessClasses = buinessClasses;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

}
