/*
 * Background thread that reflectively calls the static getAdvertisingIdInfo(Context) on the given
 * class, then getId on its result, and stores that string in the owning DeviceInfo's
 * advertisingId; any failure is logged and leaves the field unchanged.
 */
package device.info;

import android.content.Context;

import ad.sdk.app.SdkLog;

import java.lang.reflect.Method;

final class AdIdFetcher extends Thread {
    final Context context;
    final Class adClass;
    final DeviceInfo owner;

    AdIdFetcher(DeviceInfo owner, Class adClass, Context context) {
        this.owner=owner;
        this.adClass = adClass;
        this.context = context;
    }

    @Override
    public final void run() {
        try {
            final Method getInfo = adClass.getMethod("getAdvertisingIdInfo", Context.class);
            final Object info = getInfo.invoke(null, context);

            final Method getId = info.getClass().getMethod("getId");
            owner.advertisingId = (String)getId.invoke(info);
        } catch (Exception e) {
            SdkLog.error("Get adid exception."+e.getMessage());
        }
    }
}
