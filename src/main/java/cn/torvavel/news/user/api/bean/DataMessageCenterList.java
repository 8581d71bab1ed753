/*
 * Wraps the message center's push list; the getter and setter hand the list reference straight
 * through.
 */
package cn.torvavel.news.user.api.bean;

import java.util.List;

public class DataMessageCenterList {

    private List<PushMessageBean> push_message_list;

    public List<PushMessageBean> getPush_message_list() {
        return push_message_list;
    }

    public void setPush_message_list(List<PushMessageBean> push_message_list) {
        this.push_message_list = push_message_list;
    }
}
