/*
 * Mutable timing record for one URL. toString prints end minus start; for example, start 100 and
 * end 350 give time:250.
 */
package com.obribex.dailyplayer.bean;

import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicBoolean;

public class Record {

    public String url;
    public long start = 0;
    public long end = 0;
    public String age = "0";
    public AtomicBoolean isCanceled;

    public Record(String url, AtomicBoolean cache) {
        this.url = url;
        this.isCanceled = cache;
    }

    @NonNull
    @Override
    public String toString() {
        return "time:" + (end - start) + " age:" + age + " url:" + url;
    }
}
