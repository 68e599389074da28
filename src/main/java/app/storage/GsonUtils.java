/*
 * Two shared Gson instances handle JSON conversion. gson, configured with a date pattern and an
 * exclusion strategy, does all writing and list parsing, while plainGson, with defaults, parses
 * single objects. Every method catches parse or write errors, prints the stack trace and returns a
 * fallback instead of throwing.
 */
package app.storage;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * gson工具类
 */
public class GsonUtils {
    public static Gson gson;
    public static Gson plainGson;

    static {
        GsonBuilder builder = new GsonBuilder();
        // Dates are written and read with this fixed pattern, where the trailing Z is a literal
        // character, not a parsed time zone.
        builder.setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        builder.setExclusionStrategies(new AnnotationExclusionStrategy());
        gson = builder.create();
        plainGson = new Gson();
    }

    /**
     * Gson字符串 转对象
     */
    public static <K> K fromJson(String json, Class<K> type) {
        try {
            // Returns null on malformed input; plainGson has no exclusion strategy, so fields that
            // gson would skip are still filled here.
            return plainGson.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 对象 转Gson字符串
     */
    public static String toJson(Object obj) {
        try {
            return gson.toJson(obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The fallback is empty JSON object text, so callers never get null.
        return "{}";
    }

    /**
     * 对象集合 转json字符串
     */
    public static String toJsonList(List<? extends Serializable> list) {
        try {
            return gson.toJson(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "[]";
    }

    /**
     * json字符串 转对象集合
     */
    public static <T> List<T> fromJsonList(final String json, final Type type) {
        List<T> list = new ArrayList<>();
        try {
            // An exception leaves the empty list in place, but Gson itself returns null for null
            // or empty json, so the result can still be null.
            if (gson != null) list = gson.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    //解析策略 跳过一些字段
    public static class AnnotationExclusionStrategy implements ExclusionStrategy {
        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            // A field that carries @Expose is left out and all other fields are kept, the reverse
            // of Gson's usual Expose handling.
            return f.getAnnotation(Expose.class) != null;
        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            // Any class whose simple name begins with Collect is skipped entirely; for example, a
            // field whose type is named CollectItem is omitted.
            return clazz.getSimpleName().startsWith("Collect");
        }
    }
}
