package lib.common.core.util;

import java.util.Collection;

/**
 * Empty checks for collections and arrays: null counts as empty.
 */
public class StringUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }
}
