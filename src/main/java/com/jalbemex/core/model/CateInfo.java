package com.jalbemex.core.model;

import java.io.Serializable;

/**
 * POI 分类信息, one entry of RMCateList. No caller reads a field of it yet.
 */
public class CateInfo implements Serializable {
    private static final long serialVersionUID = 1L;
}
