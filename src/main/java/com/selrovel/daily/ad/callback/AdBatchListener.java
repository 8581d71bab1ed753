/*
 * Receives one batch's loaded ads and its failed slot ids in a single call.
 */
package com.selrovel.daily.ad.callback;

import com.selrovel.daily.ad.model.AdModel;

import java.util.List;

public interface AdBatchListener {
    void onBatchLoaded(List<AdModel> model, List<String> failSlotIds);
}
