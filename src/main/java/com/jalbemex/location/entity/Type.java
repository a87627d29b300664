package com.jalbemex.location.entity;

/**
 * Signal channel a reading came from.
 */
public enum Type {
    X_BEACON
}
