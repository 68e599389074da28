package app.storage;

import e.m.a.b;
import e.m.a.c_2;
import e.m.a.k_2;
import e.m.a.l_2;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * gson工具类
 */
public class GsonUtils {
    public static k_2 gson;
    public static k_2 plainGson;

    static {
        l_2 builder = new l_2();
        // Dates are written with this fixed pattern: milliseconds and a literal 'Z' suffix.
        builder.h = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
        builder.a = builder.a.h(new AnnotationExclusionStrategy(), true, true);
        // gson carries the exclusion strategy and date format. plainGson uses defaults, and
        // fromJson parses with it.
        gson = builder.a();
        plainGson = new k_2();
    }

    /**
     * Gson字符串 转对象
     */
    public static <K> K fromJson(String json, Class<K> type) {
        try {
            // Returns null on any parse failure.
            return plainGson.b(json, type);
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
            String json = gson.g(obj);
            return json;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A serialization failure yields "{}" instead of throwing.
        return "{}";
    }

    /**
     * 对象集合 转json字符串
     */
    public static String toJsonList(List<? extends Serializable> list) {
        try {
            String json = gson.g(list);
            return json;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "[]";
    }

    /**
     * json字符串 转对象集合
     */
    public static <T> List<T> fromJsonList(final String json, final Type type) {
        // If parsing fails, this empty list is returned.
        List<T> list = new ArrayList<>();
        try {
            if (gson != null) list = gson.c(json, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    //解析策略 跳过一些字段
    public static class AnnotationExclusionStrategy implements b {
        @Override
        public boolean a(c_2 f) {
            // Skips fields that carry this annotation.
            return f.a.getAnnotation(e.m.a.d0.a.class) != null;
        }

        @Override
        public boolean b(Class<?> clazz) {
            // Skips every class whose simple name starts with "Collect".
            return clazz.getSimpleName().startsWith("Collect");
        }
    }
}
