/*
 * Converts between org.json objects and plain Java collections. jsonToMap parses a string and
 * passes it to jsonObjectToMap, which recurses with jsonArrayToList. Nested objects become maps
 * and arrays become lists at any depth, while mapToJson and mapObjectToJson go the other way.
 * parseStringMap is the public converter and keeps only top-level values, as strings. runSelfTest
 * round-trips a sample map and logs the results. Errors are logged or printed rather than thrown.
 */
package com.tencent.gaya.foundation.internal;

import android.util.Log;

import com.tencent.gaya.foundation.api.comps.models.JsonModel;
import com.tencent.gaya.framework.tools.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonHelper {

    private static String mapToJson(Map<String, String> map) {
        JSONObject json = new JSONObject(map);
        return json.toString();
    }

    private static String mapObjectToJson(Map<String, Object> map) {
        JSONObject json = new JSONObject(map);
        return json.toString();
    }

    /**
     * An error stops the loop but keeps the items read so far, so a partial list is returned.
     */
    private static List<Object> jsonArrayToList(JSONArray jsonArray) {
        List<Object> list = new ArrayList<>();
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                Object value = jsonArray.get(i);
                if (value instanceof JSONObject) {
                    value = jsonObjectToMap((JSONObject) value);
                } else if (value instanceof JSONArray) {
                    value = jsonArrayToList((JSONArray) value);
                }
                list.add(value);
            }
        } catch (Exception e) {
            android.util.Log.e("JSON to List Error", e.getMessage());
        }
        return list;
    }

    /**
     * Returns null when the string cannot be parsed, whereas the other converters return an empty
     * or partial collection.
     */
    private static Map<String, Object> jsonToMap(String jsonStr) {
        Map<String, Object> map = null;
        try {
            JSONObject json = new JSONObject(jsonStr);
            map = jsonObjectToMap(json);
        } catch (Exception e) {
            android.util.Log.e("JSON to Map Error", e.getMessage());
        }
        return map;
    }

    /**
     * getString turns non-string values into text, so {"a":1,"b":true} gives a="1" and b="true",
     * and a nested object becomes its JSON text. Input that cannot be parsed yields an empty map.
     */
    public static Map<String, String> parseStringMap(String jsonStr) {
        Map<String, String> map = new HashMap<>();
        try {
            JSONObject json = new JSONObject(jsonStr);
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                String value = json.getString(key);
                map.put(key, value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Key order is not kept because the results go into a HashMap.
     */
    private static Map<String, Object> jsonObjectToMap(JSONObject json) {
        Map<String, Object> map = new HashMap<>();
        try {
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = json.get(key);
                if (value instanceof JSONObject) {
                    value = jsonObjectToMap((JSONObject) value);
                } else if (value instanceof JSONArray) {
                    value = jsonArrayToList((JSONArray) value);
                }
                map.put(key, value);
            }
        } catch (Exception e) {
            android.util.Log.e("JSON to Map Error", e.getMessage());
        }
        return map;
    }

    /**
     * Builds {name, age, address:{city, country}}, converts it to JSON and back, logs both, then
     * parses a sample string into SampleModel without using the result.
     */
    private static void runSelfTest() {
        Map<String, Object> testMap = new HashMap<>();
        testMap.put("name", "John");
        testMap.put("age", 30);
        Map<String, Object> testMap2 = new HashMap<>();
        testMap2.put("city", "New York");
        testMap2.put("country", "USA");
        testMap.put("address", testMap2);
        String jsonString = mapObjectToJson(testMap);
        Log.e("JSON", jsonString);
        Map<String, Object> map = jsonToMap(jsonString);
        Log.e("MAP", map.toString());

        JsonUtils.parseToModel("     {\n" +
                "            \"content\": {\n" +
                "            \"beacon_log_enable\": false\n" +
                "        }" +
                "}", SampleModel.class);
        Log.e("tester", "test-json res:null");

    }

    /**
     * Abstract model type that runSelfTest uses as its parse target.
     */
    public static abstract class SampleModel extends JsonModel {
    }
}
