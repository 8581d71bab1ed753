// Stand-in for iFlytek MSC's engine base class as the app names it (com.iflytek.cloud.a.f.d): the lock the engines share.
package com.iflytek.cloud.a.f;

public class d {
    public static final Object sSync = new Object();
}
