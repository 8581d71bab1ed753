/*
 * Holds a red-packet list payload: a banner image URL, a PacketAccountEntity with one URL, and a
 * list of RedPacketListEntity tasks. Each task carries ids and display text, a picture URL, begin
 * and end dates, two counts, a status code, a button label and a scheme string. All members are
 * plain fields behind getters and setters, with no validation or derived values.
 */
package cn.torvavel.news.user.api.bean;

import java.util.List;

public class RedPacketListBean {

    private String banner_pic_url;
    /**
     * A single nested object rather than a list, so each response holds only one ypt_packet_url.
     */
    private PacketAccountEntity packet_account;
    private List<RedPacketListEntity> red_packet_list;


    public String getBanner_pic_url() {
        return banner_pic_url;
    }

    public void setBanner_pic_url(String banner_pic_url) {
        this.banner_pic_url = banner_pic_url;
    }

    public PacketAccountEntity getPacket_account() {
        return packet_account;
    }

    public void setPacket_account(PacketAccountEntity packet_account) {
        this.packet_account = packet_account;
    }

    public List<RedPacketListEntity> getRed_packet_list() {
        return red_packet_list;
    }

    public void setRed_packet_list(List<RedPacketListEntity> red_packet_list) {
        this.red_packet_list = red_packet_list;
    }

    /**
     * Nested holder for one URL string.
     */
    public static class PacketAccountEntity {

        private String ypt_packet_url;

        public String getYpt_packet_url() {
            return ypt_packet_url;
        }

        public void setYpt_packet_url(String ypt_packet_url) {
            this.ypt_packet_url = ypt_packet_url;
        }
    }

    public static class RedPacketListEntity {
        private String id;
        private String name;
        private String description;
        private int type;
        /**
         * red_packet_scene_id is a String like id, while type is an int code; no constants for it
         * are defined here.
         */
        private String red_packet_scene_id;
        private String pic_url;
        private String tip;
        /**
         * target_num is the number of completions a task asks for. With target_num 3 and
         * finish_num 1, two remain, though nothing here computes that or keeps finish_num at or
         * below target_num.
         */
        private int target_num;
        //完成次数
        private int finish_num;
        /**
         * begin_date and end_date are longs with no unit fixed here, and nothing checks that
         * begin_date comes before end_date.
         */
        private long begin_date;
        private long end_date;
        /**
         * packet_status, button_name and scheme match fields of ClaimRedPacketBean.RedPacketTask,
         * but the two classes share no type, so values must be copied field by field.
         */
        private int packet_status;
        private String button_name;
        private String scheme;

        public long getBegin_date() {
            return begin_date;
        }

        public String getButton_name() {
            return button_name;
        }

        public String getDescription() {
            return description;
        }

        public long getEnd_date() {
            return end_date;
        }

        public int getFinish_num() {
            return finish_num;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getPacket_status() {
            return packet_status;
        }

        public String getPic_url() {
            return pic_url;
        }

        public String getRed_packet_scene_id() {
            return red_packet_scene_id;
        }

        public String getScheme() {
            return scheme;
        }

        public int getTarget_num() {
            return target_num;
        }

        public String getTip() {
            return tip;
        }

        public int getType() {
            return type;
        }

        public void setBegin_date(long begin_date) {
            this.begin_date = begin_date;
        }

        public void setButton_name(String button_name) {
            this.button_name = button_name;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setEnd_date(long end_date) {
            this.end_date = end_date;
        }

        public void setFinish_num(int finish_num) {
            this.finish_num = finish_num;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPacket_status(int packet_status) {
            this.packet_status = packet_status;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public void setRed_packet_scene_id(String red_packet_scene_id) {
            this.red_packet_scene_id = red_packet_scene_id;
        }

        public void setScheme(String scheme) {
            this.scheme = scheme;
        }

        public void setTarget_num(int target_num) {
            this.target_num = target_num;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
