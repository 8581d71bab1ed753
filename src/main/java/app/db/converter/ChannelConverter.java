/*
 * Stores a ChannelBean in a single text column as a Gson JSON string and parses it back on read,
 * serving as a greenDAO property converter for that field.
 */
package app.db.converter;

import com.google.gson.Gson;
import com.selrovel.daily.db.bean.ChannelBean;

import org.greenrobot.greendao.converter.PropertyConverter;

public class ChannelConverter implements PropertyConverter<ChannelBean, String> {
    @Override
    public ChannelBean convertToEntityProperty(String databaseValue) {

        return new Gson().fromJson(databaseValue, ChannelBean.class);
    }

    @Override
    public String convertToDatabaseValue(ChannelBean entityProperty) {
        return new Gson().toJson(entityProperty);
    }
}
