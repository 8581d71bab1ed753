/*
 * Serializable base class that carries a long _key, which stays -1 until set_key assigns it.
 */
package com.miredor.model;

import java.io.Serializable;

public class DBModel implements Serializable {

	private static final long serialVersionUID = 1L;

	private long _key = -1;

	public long get_key() {
		return _key;
	}

	public void set_key(long _key) {
		this._key = _key;
	}

}
