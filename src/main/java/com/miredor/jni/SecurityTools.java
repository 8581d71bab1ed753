/*
 * Loads a native library when the class initializes and exposes one native method that returns a
 * string.
 */
package com.miredor.jni;

public class SecurityTools {

    static {
        System.loadLibrary("MyLib");
    }

    public native String getTK();

}
