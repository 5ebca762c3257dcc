package com.dalnezo.legacy;

/**
 * The legacy delegate that AdManager creates beside its AdDelegate. AdManager calls nothing on it.
 */
public interface LegacyDelegate {
}
