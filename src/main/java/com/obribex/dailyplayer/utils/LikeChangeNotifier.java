/*
 * A process-wide singleton that broadcasts like-state changes (id, liked flag, count text) to
 * every registered listener.
 */
package com.obribex.dailyplayer.utils;

import java.util.ArrayList;

public class LikeChangeNotifier {
    private static LikeChangeNotifier INSTANCE = new LikeChangeNotifier();
    /**
     * Duplicates are allowed, so a listener added twice is notified twice, and remove drops one
     * occurrence.
     */
    private ArrayList<LikeChangeListener> listeners = new ArrayList<LikeChangeListener>();

    public interface LikeChangeListener {
        void onLikeChange(String id, boolean isLiked, String likeCount);
    }

    private LikeChangeNotifier() {

    }

    public static LikeChangeNotifier getInstance() {
        return INSTANCE;
    }

    public void addListener(LikeChangeListener listener) {
        listeners.add(listener);
    }

    public void notifyLikeChange(String id, boolean isLiked, String likeCount) {
        // Iterating over a copy lets listeners register or unregister while being notified without
        // a ConcurrentModificationException.
        for (LikeChangeListener listener : new ArrayList<LikeChangeListener>(listeners)) {
            listener.onLikeChange(id, isLiked, likeCount);
        }
    }

    public void removeListener(LikeChangeListener listener) {
        listeners.remove(listener);
    }
}
