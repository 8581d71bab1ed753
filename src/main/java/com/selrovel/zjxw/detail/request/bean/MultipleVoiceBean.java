/*
 * Plain holder for a map from words to their pronunciation strings; the map is stored and returned
 * as given, and is null until set.
 */
package com.selrovel.zjxw.detail.request.bean;

import java.util.Map;

public class MultipleVoiceBean {

    /**
     * polyphonic_words : {"绿色":"lv4se4","正播":"zheng4bo1","单音":"dan1yin1","多音":"duo1yin1"}
     */

    private Map<String, String> polyphonic_words;

    public Map<String, String> getPolyphonic_words() {
        return polyphonic_words;
    }

    public void setPolyphonic_words(Map<String, String> polyphonic_words) {
        this.polyphonic_words = polyphonic_words;
    }

}
