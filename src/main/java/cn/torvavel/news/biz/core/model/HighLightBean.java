/*
 * Holds one highlighted piece of text with its start and end positions, set and read through plain
 * getters and setters with no checks between the two numbers.
 */
package cn.torvavel.news.biz.core.model;

import java.io.Serializable;

public class HighLightBean implements Serializable {
    private String content;
    private int start;
    private int end;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }
}
