/*
 * Holds a String-to-String map in polyphonic_words; the map is null until setPolyphonic_words
 * stores one.
 */
package cn.torvavel.news.biz.core.data.news;

import java.util.Map;

public class MultipleVoiceBean {

    private Map<String, String> polyphonic_words;

    public Map<String, String> getPolyphonic_words() {
        return polyphonic_words;
    }

    public void setPolyphonic_words(Map<String, String> polyphonic_words) {
        this.polyphonic_words = polyphonic_words;
    }
}
