/*
 * Holds the weather answer as three nested levels: the location string, a WeatherBean, and its
 * NowBean with the current icon. Each level stays null until it is filled, so a reader walks
 * getWeather().getNow().getIcon() with a null check at every step.
 */
package cn.torvavel.news.biz.core.data;

/**
 * Answer of /api/weather/get_by_location: the location and its current weather.
 */
public class WeatherOutBean implements java.io.Serializable {

    private String location;
    private WeatherBean weather;

    public String getLocation() {
        return location;
    }

    public WeatherBean getWeather() {
        return weather;
    }

    public static class WeatherBean implements java.io.Serializable {
        private NowBean now;

        public NowBean getNow() {
            return now;
        }
    }

    public static class NowBean implements java.io.Serializable {
        private String icon;

        public String getIcon() {
            return icon;
        }
    }
}
