/*
 * Holds a score notice: the task it refers to, the amount obtained and whether a popup should be
 * shown, each with a plain getter and setter.
 */
package cn.torvavel.news.biz.core.model;

import java.io.Serializable;

public class ScoreNotify implements Serializable {
    private String task;
    private int obtained;
    /**
     * A plain flag with no link to obtained; zero obtained with popup true is allowed.
     */
    private boolean popup;

    public String getTask() {
        return task;
    }

    public void setTask(String task) {
        this.task = task;
    }

    public int getObtained() {
        return obtained;
    }

    public void setObtained(int obtained) {
        this.obtained = obtained;
    }

    public boolean isPopup() {
        return popup;
    }

    public void setPopup(boolean popup) {
        this.popup = popup;
    }
}
