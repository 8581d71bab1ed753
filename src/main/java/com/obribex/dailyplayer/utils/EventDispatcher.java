/*
 * A process-wide singleton that forwards follow-state changes to every registered listener.
 */
package com.obribex.dailyplayer.utils;

import java.util.ArrayList;

/**
 * 事件转发器
 */
public class EventDispatcher {
    private static EventDispatcher INSTANCE = new EventDispatcher();
    /**
     * Duplicates are allowed, so a listener added twice is called twice, and remove drops one
     * occurrence.
     */
    private ArrayList<EventListener> listeners = new ArrayList<EventListener>();

    public interface EventListener {
        void onFollowChange(String event, int status);
    }

    private EventDispatcher() {

    }

    public static EventDispatcher getInstance() {
        return INSTANCE;
    }

    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    public void notifyListeners(String event, int status) {
        // Iterating over a copy lets a listener add or remove listeners during dispatch without a
        // ConcurrentModificationException.
        for (EventListener listener : new ArrayList<EventListener>(listeners)) {
            listener.onFollowChange(event, status);
        }
    }

    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }
}
