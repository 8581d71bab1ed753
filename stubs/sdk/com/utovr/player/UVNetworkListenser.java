// Stand-in for UtoVR's network state listener (com.utovr.player.UVNetworkListenser).
package com.utovr.player;

public interface UVNetworkListenser {
    void onNetworkChanged(int status);
}
