// Stand-in for UtoVR's media type (com.utovr.player.UVMediaType).
package com.utovr.player;

public enum UVMediaType {
    UVMEDIA_TYPE_MP4, UVMEDIA_TYPE_M3U8
}
