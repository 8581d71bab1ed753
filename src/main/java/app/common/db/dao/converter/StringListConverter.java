/*
 * A greenDAO property converter that keeps a List<String> entity field in one text column as a
 * JSON array, with null mapped to null in both directions.
 */
package app.common.db.dao.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Stores a list of strings as one JSON column.
 */
public class StringListConverter implements PropertyConverter<List<String>, String> {
    @Override
    public List<String> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) return null;
        // The TypeToken keeps the generic element type, so Gson builds a list of strings rather
        // than losing the type as a raw List.class would.
        Type listType = new TypeToken<List<String>>() {
        }.getType();
        return new Gson().fromJson(databaseValue, listType);
    }

    @Override
    public String convertToDatabaseValue(List<String> entityProperty) {
        if (entityProperty == null) return null;
        return new Gson().toJson(entityProperty);
    }
}
