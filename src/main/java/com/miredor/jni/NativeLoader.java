/*
 * Loads the zbnative native library that backs the getTK native method, trying several sources
 * until one succeeds. loadNativeLibrary first uses the system loader when the library sits in the
 * app's native library directory, and on API 8 it always tries that loader. Next it tries a
 * previously extracted copy under files/lib, then a fresh copy extracted from the APK for the
 * detected ABI. As a last resort it calls System.loadLibrary once more. The static loaded flag,
 * set only after a successful load and checked inside the synchronized method, turns later calls
 * into no-ops. Errors along the way are logged and the next source is tried.
 */
package com.miredor.jni;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import com.miredor.util.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class NativeLoader {
    /**
     * Marked volatile so that a thread reading the flag sees the value written by the thread that
     * loaded the library.
     */
    private static volatile boolean loaded = false;

    /**
     * The library must be loaded before this is called, otherwise the JVM throws
     * UnsatisfiedLinkError.
     */
    public native String getTK();

    /**
     * Returns the directory holding the app's unpacked native libraries, or null when that path is
     * not an existing directory.
     */
    private static File getNativeLibDir(Context context) {
        File f = null;
        if (context != null) {
            try {
                // The public ApplicationInfo.nativeLibraryDir field is read by reflection. Any
                // failure, such as the field being absent, is printed and leaves f null, so the
                // dataDir/lib fallback below is used.
                Field field = ApplicationInfo.class.getField("nativeLibraryDir");
                String path = (String) field.get(context.getApplicationInfo());
                f = new File(path);
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
        if (f == null) {
            f = new File(context.getApplicationInfo().dataDir, "lib");
        }
        return !f.isDirectory() ? null : f;
    }


    /**
     * Copies the library for the given arch out of the apk and loads it.
     * Returns false only if extracting failed.
     */
    private static boolean extractAndLoad(Context context, File libDir, File libFile, String arch) {
        // The library is written under libFile's name, which differs from the APK entry's name
        // libzbnative.so.
        InputStream open = null;
        ZipFile zipFile = null;
        OutputStream fileOutputStream = null;
        try {
            // Every file in libDir is deleted before extracting. If the directory cannot be
            // listed, the exception is logged and extraction goes ahead.
            for (File oldFile : libDir.listFiles()) {
                oldFile.delete();
            }
        } catch (Exception e) {
            Logger.log("tmessages", e);
        }
        try {
            zipFile = new ZipFile(context.getApplicationInfo().sourceDir);
            // The entry path is built from arch. For example, arch "x86" looks up
            // "lib/x86/libzbnative.so". A missing entry throws and ends in the catch below, which
            // returns false.
            ZipEntry entry = zipFile.getEntry("lib/" + arch + "/libzbnative.so");
            if (entry == null) {
                throw new Exception("Unable to find file in apk:lib/" + arch + "/zbnative");
            }
            open = zipFile.getInputStream(entry);
            fileOutputStream = new FileOutputStream(libFile);
            // The file is copied in 4096-byte chunks. The loop ends when read returns -1 at end of
            // stream, or 0.
            byte[] buffer = new byte[4096];
            while (true) {
                int read = open.read(buffer);
                if (read <= 0) {
                    break;
                }
                Thread.yield();
                fileOutputStream.write(buffer, 0, read);
            }
            // The stream is closed so the whole file is on disk before its permissions change and
            // it is loaded. The second close in finally has no effect on an already closed
            // FileOutputStream.
            fileOutputStream.close();
            // File.setReadable, setExecutable and setWritable are only available from API 9.
            if (Build.VERSION.SDK_INT >= 9) {
                libFile.setReadable(true, false);
                libFile.setExecutable(true, false);
                libFile.setWritable(true);
            }
            // A failed load here is only logged. The method still returns true, so
            // loadNativeLibrary skips its final System.loadLibrary attempt, and loaded stays false
            // so a later call can retry.
            try {
                System.load(libFile.getAbsolutePath());
                loaded = true;
            } catch (Error e) {
                Logger.log("tmessages", e);
            }
        } catch (Exception e) {
            Logger.log("tmessages", e);
            return false;
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (Exception e) {
                    Logger.log("tmessages", e);
                }
            }
            if (open != null) {
                try {
                    open.close();
                } catch (Exception e) {
                    Logger.log("tmessages", e);
                }
            }
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (Exception e) {
                    Logger.log("tmessages", e);
                }
            }
        }
        return true;
    }

    public static synchronized void loadNativeLibrary(Context context) {
        if (!loaded) {
            try {
                // armeabi is the default. An ABI not listed below keeps armeabi after the
                // unsupported architecture is logged.
                String arch = "armeabi";
                try {
                    if (Build.CPU_ABI.equalsIgnoreCase("armeabi-v7a")) {
                        arch = "armeabi-v7a";
                    } else if (Build.CPU_ABI.equalsIgnoreCase("armeabi")) {
                        arch = "armeabi";
                    } else if (Build.CPU_ABI.equalsIgnoreCase("x86")) {
                        arch = "x86";
                    } else if (Build.CPU_ABI.equalsIgnoreCase("mips")) {
                        arch = "mips";
                    } else {
                        Logger.log("tmessages", "Unsupported arch: " + Build.CPU_ABI);
                    }
                } catch (Exception e) {
                    Logger.log("tmessages", e);
                }
                // An os.arch such as "i686" forces x86 even when Build.CPU_ABI reported something
                // else.
                String property = System.getProperty("os.arch");
                if (property != null && property.contains("686")) {
                    arch = "x86";
                }
                // On API 8 both branches try System.loadLibrary. The existence check only decides
                // whether "Load normal lib" is logged.
                if (Build.VERSION.SDK_INT == 8) {// Android 2.2
                    boolean exists = new File(context.getApplicationInfo().dataDir + "/lib", "libzbnative.so").exists();
                    if (exists) {
                        Logger.log("tmessages", "Load normal lib");
                        try {
                            System.loadLibrary("zbnative");
                            loaded = true;
                            return;
                        } catch (Error e) {
                            Logger.log("tmessages", e);
                        }
                    } else {
                        try {
                            System.loadLibrary("zbnative");
                            loaded = true;
                            return;
                        } catch (Error e) {
                            Logger.log("tmessages", e);
                        }
                    }
                } else {
                    File nativeLibDir = getNativeLibDir(context);
                    // On other versions the system loader is tried only when libzbnative.so is
                    // present in the native library directory.
                    if (nativeLibDir != null && new File(nativeLibDir, "libzbnative.so").exists()) {
                        Logger.log("tmessages", "load normal lib");
                        try {
                            System.loadLibrary("zbnative");
                            loaded = true;
                            return;
                        } catch (Error e) {
                            Logger.log("tmessages", e);
                        }
                    }
                }
                File libDir = new File(context.getFilesDir(), "lib");
                libDir.mkdirs();
                // The extracted copy uses its own file name inside the app's private files/lib
                // directory.
                File libFile = new File(libDir, "libzbnativeloc.so");
                if (libFile.exists()) {
                    try {
                        Logger.log("tmessages", "Load local lib");
                        System.load(libFile.getAbsolutePath());
                        loaded = true;
                        return;
                    } catch (Error e) {
                        Logger.log("tmessages", e);
                        // A copy that fails to load is deleted, and extractAndLoad then writes a
                        // fresh one.
                        libFile.delete();
                    }
                }
                Logger.log("tmessages", "Library not found, arch = " + arch);
                // A true result ends the method even if the extracted library did not load. A
                // false result falls through to the final attempt.
                if (extractAndLoad(context, libDir, libFile, arch)) {
                    return;
                }
            } catch (Throwable th) {
                // Any other throwable, for example from a null context, is printed so the final
                // System.loadLibrary attempt still runs.
                th.printStackTrace();
            }
            try {
                System.loadLibrary("zbnative");
                loaded = true;
            } catch (Error e) {
                Logger.log("tmessages", e);
            }
        }
    }
}
