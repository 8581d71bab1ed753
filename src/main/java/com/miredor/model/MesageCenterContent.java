/*
 * Groups the contents carried by a message-center entry: a list of Tip items, a PushNewsSet, a
 * FeedBack, an Announcement and a Notice, each with a getter and setter.
 */
package com.miredor.model;

import java.util.List;

public class MesageCenterContent {
    /**
     * Nothing here enforces that only one of these fields is set, and any of them may be null, so
     * readers must check each one before use.
     */
    List<Tip> tips;
    PushNewsSet news_list;
    FeedBack feed_back;
    Announcement information_content;
    Notice notify_content;

    public PushNewsSet getNews_list() {
        return news_list;
    }

    public void setNews_list(PushNewsSet news_list) {
        this.news_list = news_list;
    }

    public List<Tip> getTips() {
        return tips;
    }

    public void setTips(List<Tip> tips) {
        this.tips = tips;
    }

    public Announcement getInformation_content() {
        return information_content;
    }

    public void setInformation_content(Announcement information_content) {
        this.information_content = information_content;
    }

    public FeedBack getFeed_back() {
        return feed_back;
    }

    public void setFeed_back(FeedBack feed_back) {
        this.feed_back = feed_back;
    }

    public Notice getNotify_content() {
        return notify_content;
    }

    public void setNotify_content(Notice notify_content) {
        this.notify_content = notify_content;
    }


    /**
     * Nested holder with only a name string.
     */
    public static class Tip {
        String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
