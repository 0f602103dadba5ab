/*
 * Empty class with only a public no-argument constructor.
 */
package com.veldedex.tilemaker;

public class DataBindingInfo {
    public DataBindingInfo() {
    }
}
