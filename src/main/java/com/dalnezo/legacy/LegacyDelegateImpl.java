/*
 * Empty implementation of the legacy delegate interface.
 */
package com.dalnezo.legacy;

public class LegacyDelegateImpl implements LegacyDelegate {
}
