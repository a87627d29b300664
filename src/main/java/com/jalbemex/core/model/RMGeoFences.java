/*
 * Serializable response wrapper carrying a list of Fence entries, a free-form interfaceName
 * string, and an error code and message.
 */
package com.jalbemex.core.model;

import com.jalbemex.common.model.Fence;

import java.io.Serializable;
import java.util.List;

/**
 * baseResponse+围栏列表
 **/

public class RMGeoFences implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<Fence> fences;

    /**
     * Only read and written through its accessors here; no shown code uses it to pick how the
     * fences are handled.
     */
    private String interfaceName;

    /**
     * Defaults to -1 until set; the wrapper itself does not check it.
     */
    private int error_code = -1;
    private String error_msg;

    public int getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public List<Fence> getFences() {
        return fences;
    }

    public String getInterfaceName() {
        return interfaceName;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public void setFences(List<Fence> fences) {
        this.fences = fences;
    }

    public void setInterfaceName(String interfaceName) {
        this.interfaceName = interfaceName;
    }

}
