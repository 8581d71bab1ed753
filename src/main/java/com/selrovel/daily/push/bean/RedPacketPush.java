/*
 * Data holder for a push payload: four public string fields and no logic.
 */
package com.selrovel.daily.push.bean;

public class RedPacketPush {

    public String type;
    public String pid;
    public String scene_id;
    public String scene_name;
}
