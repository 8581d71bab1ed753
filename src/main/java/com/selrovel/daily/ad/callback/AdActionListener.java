/*
 * Click and close hooks; where callers check the result, true means the host handled the event.
 */
package com.selrovel.daily.ad.callback;

import com.selrovel.daily.ad.model.AdModel;

/**
 * @Description 点击广告回调
 */
public interface AdActionListener {

    boolean onAdClicked(AdModel adModel);

    boolean onAdClosed(AdModel adModel);

}
