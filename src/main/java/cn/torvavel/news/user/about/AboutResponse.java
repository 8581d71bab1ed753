/*
 * Response shape for the about request; AboutActivity reads the three strings in data.about.
 */
package cn.torvavel.news.user.about;

class AboutResponse {

    public int code;
    public DataBean data;

    public static class DataBean {

        public AboutBean about;

        public static class AboutBean {

            public String official_web_url;
            public String wei_bo_code;
            public String qr_code_url;
        }
    }
}
