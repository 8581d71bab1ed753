/*
 * Bundles three independent floating elements: a broken-news entry, a general float window and an
 * invitation float. Each of them may be null.
 */
package com.selrovel.daily.news.bean;

public class FloatWindowResponse {

    private BrokeNewsBean broke_news;
    private FloatWindowBean float_window;
    private InvitationFloatBean invite_float_window;

    public BrokeNewsBean getBroke_news() {
        return broke_news;
    }

    public FloatWindowBean getFloat_window() {
        return float_window;
    }

    /**
     * This accessor pair is named getInvitationFloatBean and setInvitationFloatBean, while the
     * field it reads and writes is invite_float_window.
     */
    public InvitationFloatBean getInvitationFloatBean() {
        return invite_float_window;
    }

    public void setBroke_news(BrokeNewsBean broke_news) {
        this.broke_news = broke_news;
    }

    public void setFloat_window(FloatWindowBean float_window) {
        this.float_window = float_window;
    }

    public void setInvitationFloatBean(InvitationFloatBean invite_float_window) {
        this.invite_float_window = invite_float_window;
    }


}
