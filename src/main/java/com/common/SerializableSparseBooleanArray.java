package com.common;

import android.util.SparseBooleanArray;

import java.io.Serializable;

/**
 * A SparseBooleanArray that can travel in a Bundle or Intent as a Serializable.
 */
public class SerializableSparseBooleanArray extends SparseBooleanArray implements Serializable {

    private static final long serialVersionUID = 1L;
}
