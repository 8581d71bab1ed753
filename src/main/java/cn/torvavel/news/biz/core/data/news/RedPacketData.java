/*
 * Describes a red packet through nested beans: RedPacketData wraps one RedPacketBean, which holds
 * two PageBean slots, one for the discover module and one for the home page floating window. Each
 * PageBean keeps an image url, a link url, a use scene, an int status and a big_window flag. Every
 * level stays null until its setter is called, so code reading
 * getRed_packet().getDiscover_module() must check each step for null.
 */
package cn.torvavel.news.biz.core.data.news;

public class RedPacketData {

    private RedPacketBean red_packet;

    public RedPacketBean getRed_packet() {
        return red_packet;
    }

    public void setRed_packet(RedPacketBean red_packet) {
        this.red_packet = red_packet;
    }

    /**
     * Static nested class, so it can be created without a RedPacketData instance.
     */
    public static class RedPacketBean {

        private PageBean discover_module;
        private PageBean home_page_floating_window;

        public PageBean getDiscover_module() {
            return discover_module;
        }

        public PageBean getHome_page_floating_window() {
            return home_page_floating_window;
        }

        public void setDiscover_module(PageBean discover_module) {
            this.discover_module = discover_module;
        }

        public void setHome_page_floating_window(PageBean home_page_floating_window) {
            this.home_page_floating_window = home_page_floating_window;
        }

        /**
         * Both slots of RedPacketBean use this one type, so a change here affects both.
         */
        public static class PageBean {
            private String image_url;
            private String link_url;
            private String use_scene;
            /**
             * Zero until set; no meaning for its values is defined in this class.
             */
            private int status;
            /**
             * False until setBig_window(true) is called.
             */
            private boolean big_window;

            public String getImage_url() {
                return image_url;
            }

            public String getLink_url() {
                return link_url;
            }

            public int getStatus() {
                return status;
            }

            public String getUse_scene() {
                return use_scene;
            }

            public boolean isBig_window() {
                return big_window;
            }

            public void setBig_window(boolean big_window) {
                this.big_window = big_window;
            }

            public void setImage_url(String image_url) {
                this.image_url = image_url;
            }

            public void setLink_url(String link_url) {
                this.link_url = link_url;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setUse_scene(String use_scene) {
                this.use_scene = use_scene;
            }
        }

    }
}
