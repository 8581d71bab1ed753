/*
 * A response wrapping one received red packet, whose only content is its URL.
 */
package cn.torvavel.news.user.api.bean;

public class RedPacketReceviedBean {

    private RedPacket red_packet;

    public RedPacket getRed_packet() {
        return red_packet;
    }

    public static class RedPacket {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
