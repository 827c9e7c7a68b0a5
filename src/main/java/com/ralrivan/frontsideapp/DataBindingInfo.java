/*
 * Declares an empty class with only a public no-argument constructor.
 */
package com.ralrivan.frontsideapp;

public class DataBindingInfo {
    public DataBindingInfo() {
    }
}
