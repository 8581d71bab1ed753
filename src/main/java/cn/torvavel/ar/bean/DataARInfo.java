/*
 * Carries a set of AR settings as a mutable Serializable bean: a map from string keys to lists of
 * ArActionBean, plus three int codes, each read and written through its own getter and setter with
 * no checks.
 */
package cn.torvavel.ar.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class DataARInfo implements Serializable {

    /**
     * Null until setEvents runs; the getter and setter pass the same map reference, so changes
     * made through any holder are seen by all of them.
     */
    private HashMap<String, ArrayList<ArActionBean>> events;
    private int gesture_type;
    private int identify_method;
    private int status;

    public DataARInfo() {
    }

    public HashMap<String, ArrayList<ArActionBean>> getEvents() {
        return events;
    }

    public int getGesture_type() {
        return gesture_type;
    }

    public int getIdentify_method() {
        return identify_method;
    }

    public int getStatus() {
        return status;
    }

    public void setEvents(HashMap<String, ArrayList<ArActionBean>> events) {
        this.events = events;
    }

    public void setGesture_type(int gesture_type) {
        this.gesture_type = gesture_type;
    }

    public void setIdentify_method(int identify_method) {
        this.identify_method = identify_method;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
