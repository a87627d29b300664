package com.jalbemex.common.model;

import java.io.Serializable;

/**
 * 商铺信息, held by RMStoreDetail. No caller reads a field of it yet.
 */
public class Store implements Serializable {
    private static final long serialVersionUID = 1L;
}
