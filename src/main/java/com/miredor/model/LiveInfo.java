/*
 * Serializable holder for a single live_state flag, which reads false until setLive_state is
 * called.
 */
package com.miredor.model;

import java.io.Serializable;

public class LiveInfo implements Serializable {
    private boolean live_state;

    public boolean isLive_state() {
        return live_state;
    }

    public void setLive_state(boolean live_state) {
        this.live_state = live_state;
    }

}
