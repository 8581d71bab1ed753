/*
 * Moves the comment sheet with the finger, using one listener for both the list and the header so
 * they share a single drag state. Each move adds its step to a running offset that never drops
 * below zero. While that offset is above zero, list scrolling is off and the parent view is
 * translated. On release, the offset decides between closing through the fragment and snapping
 * back.
 */
package cn.com.zenrinix.comment.util;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.zenrinix.comment.ui.ShortVideoCommentDialogFragment;
import cn.com.zenrinix.comment.ui.ShortVideoCommentLayoutManager;

/**
 * Pull-down-to-close for the short-video comment sheet: dragging the header bar, or the list
 * once it is scrolled to its top, moves the sheet down with the finger (the list stops
 * scrolling meanwhile); let go past a quarter of the list's height the sheet closes, otherwise
 * it moves back.
 */
public class CommentScrollController implements View.OnTouchListener {

    private final RecyclerView recyclerView;
    private final View header;
    private final ShortVideoCommentLayoutManager layoutManager;
    private final ShortVideoCommentDialogFragment fragment;
    /**
     * Negative means no gesture is being tracked. Raw screen coordinates are used so that
     * translating the sheet does not change the measured finger position.
     */
    private float lastY = -1;
    /**
     * How far the sheet is pulled down in pixels; 0 means the sheet is at rest.
     */
    private float dragged;

    @SuppressLint("ClickableViewAccessibility")
    public CommentScrollController(RecyclerView recyclerView, View header,
                                   ShortVideoCommentLayoutManager layoutManager,
                                   ShortVideoCommentDialogFragment fragment) {
        this.recyclerView = recyclerView;
        this.header = header;
        this.layoutManager = layoutManager;
        this.fragment = fragment;
        recyclerView.setOnTouchListener(this);
        header.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Down is not consumed, so taps and list scrolling still start normally.
                lastY = event.getRawY();
                dragged = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // A move without a recorded down gets a step of 0 instead of a jump from the
                // sentinel.
                if (lastY < 0) {
                    lastY = event.getRawY();
                }
                float dy = event.getRawY() - lastY;
                lastY = event.getRawY();
                boolean atTop = !recyclerView.canScrollVertically(-1);
                // A drag starts only on a downward step when the list is already at its top or the
                // touch is on the header. Once started, it goes on even on upward steps until the
                // offset is back to 0.
                if (dragged > 0 || (dy > 0 && (atTop || v == header))) {
                    dragged = Math.max(0, dragged + dy);
                    // Scrolling comes back as soon as the sheet returns to 0, so an upward drag
                    // passes smoothly into scrolling the list.
                    layoutManager.setScrollEnabled(dragged == 0);
                    moveSheet(dragged);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastY = -1;
                layoutManager.setScrollEnabled(true);
                // Example: with a list 800 px high the threshold is 200, so a release at 250
                // closes the sheet and a release at 150 snaps it back.
                if (dragged > recyclerView.getHeight() / 4f) {
                    fragment.onClose();
                } else {
                    moveSheet(0);
                }
                boolean wasDragging = dragged > 0;
                dragged = 0;
                // The release is consumed only after a drag, so a plain tap still reaches the view
                // as a click.
                return wasDragging;
            default:
                break;
        }
        return false;
    }

    private void moveSheet(float offset) {
        View sheet = (View) recyclerView.getParent();
        sheet.setTranslationY(offset);
    }
}
