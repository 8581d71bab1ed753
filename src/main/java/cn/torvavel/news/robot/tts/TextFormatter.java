package cn.torvavel.news.robot.tts;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Joins the words of an iFlytek dictation result ({"ws":[{"cw":[{"w":...}]}]}), taking the first
 * candidate of each word.
 */
public class TextFormatter {

    public static String parseText(String json) {
        StringBuilder text = new StringBuilder();
        try {
            JSONArray words = new JSONObject(json).getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                JSONArray candidates = words.getJSONObject(i).getJSONArray("cw");
                text.append(candidates.getJSONObject(0).getString("w"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return text.toString();
    }
}
