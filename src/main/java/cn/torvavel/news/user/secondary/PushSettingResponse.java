/*
 * Maps a push-setting server reply: a status code and data holding a tjlm flag and three integer
 * push flags, which the settings fragment treats as on when 1.
 */
package cn.torvavel.news.user.secondary;

import cn.torvavel.news.biz.core.network.UnusedMarker;

public class PushSettingResponse implements UnusedMarker {

    public int code;
    public DataBean data;

    public class DataBean implements UnusedMarker {

        public boolean tjlm;

        public SettingBean setting;

        public class SettingBean implements UnusedMarker {

            public int daily_hotspot_flag;
            public int local_news_flag;
            public int activity_messages_flag;

        }
    }
}
