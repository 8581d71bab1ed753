/*
 * Static logging helpers for the module, all writing through android.util.Log under the given or
 * default tag. Whether output appears depends on DEBUG, which is read once at class load. The
 * tagged variants, error, info and toast write only when it is true, while debug, verbose and warn
 * with the default tag write regardless.
 */
package cn.torvavel.news.service.helper;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.selrovel.core.utils.DensityUtils;

//Service模块辅助调试的输出日志类
public class Logger {

    /**
     * Being static final, the flag is fixed when Logger is first loaded; later changes to the
     * debug state are not seen.
     */
    public static final boolean DEBUG = DensityUtils.isDebug();

    public static final String TAG = "SERVICE";

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void debugWithTag(String tag, String message) {
        if(DEBUG) {
            Log.d(tag, message);
        }
    }

    public static void error(String message) {
        errorWithTag(TAG, message);
    }

    public static void errorWithTag(String tag, String message) {
        if(DEBUG) {
            Log.e(tag, message);
        }
    }

    public static void info(String message) {
        infoWithTag(TAG, message);
    }

    public static void infoWithTag(String tag, String message) {
        if(DEBUG) {
            Log.i(tag, message);
        }
    }

    public static void toast(Context context, String message) {
        if(DEBUG) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    public static void verbose(String message) {
        Log.v(TAG, message);
    }

    public static void verboseWithTag(String tag, String message) {
        if(DEBUG) {
            Log.v(tag, message);
        }
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void warnWithTag(String tag, String message) {
        if(DEBUG) {
            Log.w(tag, message);
        }
    }
}
