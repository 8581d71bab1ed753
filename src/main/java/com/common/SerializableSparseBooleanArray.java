package com.common;

import android.util.SparseBooleanArray;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * A SparseBooleanArray that can travel in a Bundle or Intent as a Serializable. The parent is not
 * Serializable, so its entries are written and read back here.
 */
public class SerializableSparseBooleanArray extends SparseBooleanArray implements Serializable {

    private static final long serialVersionUID = 1L;

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeInt(size());
        for (int i = 0; i < size(); i++) {
            out.writeInt(keyAt(i));
            out.writeBoolean(valueAt(i));
        }
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        for (int n = in.readInt(); n > 0; n--) {
            put(in.readInt(), in.readBoolean());
        }
    }
}
