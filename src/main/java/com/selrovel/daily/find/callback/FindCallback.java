/*
 * Receives a result string together with a pullType value.
 */
package com.selrovel.daily.find.callback;

public interface FindCallback {

    void onResult(String data,int pullType);

}
