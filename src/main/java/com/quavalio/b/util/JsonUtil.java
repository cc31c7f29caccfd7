package com.quavalio.b.util;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Helpers over fastjson arrays of objects.
 */
public class JsonUtil {

    /**
     * The value of key in every object of the array, in order. A null array gives an empty array.
     */
    public static String[] castToList(JSONArray array, String key) {
        if (array == null) {
            return new String[0];
        }
        String[] values = new String[array.size()];
        for (int i = 0; i < array.size(); i++) {
            JSONObject item = array.getJSONObject(i);
            values[i] = item == null ? null : item.getString(key);
        }
        return values;
    }

    /**
     * The first object whose key holds value, or null when none does.
     */
    public static JSONObject getObjByValue(JSONArray array, String key, String value) {
        if (array == null) {
            return null;
        }
        for (int i = 0; i < array.size(); i++) {
            JSONObject item = array.getJSONObject(i);
            if (item != null && value != null && value.equals(item.getString(key))) {
                return item;
            }
        }
        return null;
    }
}
