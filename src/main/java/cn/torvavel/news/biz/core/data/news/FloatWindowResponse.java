/*
 * Groups four optional floating elements from one response: broke news, a float window, an
 * invitation window and a video float window. Each starts null and is read on its own.
 */
package cn.torvavel.news.biz.core.data.news;

public class FloatWindowResponse {

    private BrokeNewsBean broke_news;
    private FloatWindowBean float_window;
    private InvitationFloatBean invite_float_window;
    private VideoFloatBean video_float_window;

    /**
     * Reads the same invite_float_window field as getInvite_float_window, so either name returns
     * the same reference.
     */
    public InvitationFloatBean getInvitationFloatBean() {
        return invite_float_window;
    }

    /**
     * Also writes invite_float_window, so whichever setter runs last decides the stored value.
     */
    public void setInvitationFloatBean(InvitationFloatBean invitationFloatBean) {
        this.invite_float_window = invitationFloatBean;
    }

    public BrokeNewsBean getBroke_news() {
        return broke_news;
    }

    public FloatWindowBean getFloat_window() {
        return float_window;
    }

    public VideoFloatBean getVideo_float_window() {
        return video_float_window;
    }

    public void setBroke_news(BrokeNewsBean broke_news) {
        this.broke_news = broke_news;
    }

    public void setFloat_window(FloatWindowBean float_window) {
        this.float_window = float_window;
    }

    public InvitationFloatBean getInvite_float_window() {
        return invite_float_window;
    }

    public void setInvite_float_window(InvitationFloatBean invite_float_window) {
        this.invite_float_window = invite_float_window;
    }

    public void setVideo_float_window(VideoFloatBean video_float_window) {
        this.video_float_window = video_float_window;
    }

}
