package cn.torvavel.news.analytics;

import android.content.Context;

import com.selrovel.core.utils.AppUtils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

public class DeviceUtils {

    /** The first non-loopback IPv4 address of this device, or "" when there is none. */
    public static String getLocalIp() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            return "";
        }
        return "";
    }

    /** The id this install reports itself by. */
    public static String getChannel(Context context) {
        return AppUtils.getDeviceId();
    }
}
