/*
 * Plain data holder for a red-packet claim result. It holds one RedPacketTask, which has two
 * counts, a button label, a scheme string and a status code, each read and written through a
 * getter and setter.
 */
package cn.torvavel.news.user.api.bean;

public class ClaimRedPacketBean {

    private RedPacketTask task;

    public RedPacketTask getTask() {
        return task;
    }

    public void setTask(RedPacketTask task) {
        this.task = task;
    }

    /**
     * finish_num and target_num are stored as given, e.g. 2 and 5 after two of five completions;
     * nothing here checks or clamps them.
     */
    public static class RedPacketTask {

        private int finish_num;
        private int target_num;
        private String button_name;
        private String scheme;
        /**
         * Kept as a raw int; no constants for its values are defined here.
         */
        private int packet_status;

        public String getButton_name() {
            return button_name;
        }

        public int getFinish_num() {
            return finish_num;
        }

        public int getPacket_status() {
            return packet_status;
        }

        public String getScheme() {
            return scheme;
        }

        public int getTarget_num() {
            return target_num;
        }

        public void setButton_name(String button_name) {
            this.button_name = button_name;
        }

        public void setFinish_num(int finish_num) {
            this.finish_num = finish_num;
        }

        public void setPacket_status(int packet_status) {
            this.packet_status = packet_status;
        }

        public void setScheme(String scheme) {
            this.scheme = scheme;
        }

        public void setTarget_num(int target_num) {
            this.target_num = target_num;
        }
    }
}
