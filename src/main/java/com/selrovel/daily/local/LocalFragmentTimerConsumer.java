/*
 * Passes each timer tick to the fragment as a call to requestCityList(true) and ignores the tick's
 * value.
 */
package com.selrovel.daily.local;

import io.reactivex.functions.Consumer;

class LocalFragmentTimerConsumer implements Consumer<Long> {

    final LocalFragment fragment;

    LocalFragmentTimerConsumer(LocalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Long aLong) throws Exception {

        fragment.requestCityList(true);
    }
}
