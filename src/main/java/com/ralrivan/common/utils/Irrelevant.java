/*
 * Enum with the single constant INSTANCE and no other state.
 */
package com.ralrivan.common.utils;

public enum Irrelevant {

    INSTANCE
}
