/*
 * Device and app values read by request building; DeviceInfo implements it.
 */
package device.info;

public interface DeviceProvider {
    int getWidth();
    int getHeight();
    String getBundle();
    String getMacAddress2();
    String getDidMd5();
    String getDeviceId();
}
