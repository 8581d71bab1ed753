/*
 * Integer status values for a red packet, given as constants from 0 to 110 in steps of 10; the
 * annotation itself is dropped after compilation.
 */
package cn.torvavel.news.user.redpacket;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

//红包状态取值
@Retention(RetentionPolicy.SOURCE)
public @interface RedPacketStatus {

    int VALUE_0 = 0;

    int VALUE_10 = 10;

    int VALUE_20 = 20;

    int VALUE_30 = 30;

    int VALUE_40 = 40;

    int VALUE_50 = 50;

    int VALUE_60 = 60;

    int VALUE_70 = 70;

    int VALUE_80 = 80;

    int VALUE_90 = 90;
    int VALUE_100 = 100;

    int VALUE_110 = 110;

}
