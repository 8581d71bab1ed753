/*
 * Converts a list of ChannelBean to and from one JSON text column with Gson, as a greenDAO
 * property converter.
 */
package app.db.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selrovel.daily.db.bean.ChannelBean;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class ChannelListConverter implements PropertyConverter<List<ChannelBean>, String> {
    @Override
    public List<ChannelBean> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) return null;
        // The TypeToken subclass keeps the List<ChannelBean> element type, which erasure would
        // otherwise drop.
        Type listType = new TypeToken<List<ChannelBean>>() {
        }.getType();
        return new Gson().fromJson(databaseValue, listType);

    }

    @Override
    public String convertToDatabaseValue(List<ChannelBean> entityProperty) {
        // Null and empty lists both store NULL, so an empty list saved here reads back as null
        // rather than an empty list.
        if (entityProperty == null || entityProperty.size() == 0) return null;
        return new Gson().toJson(entityProperty);
    }
}
