/*
 * Holds one shared table that maps twelve English sign tags to ConstellationInfo records. Each
 * record carries a display name, start and end days as "month.day" text, and an icon resource. The
 * table is built on the first getInstance call. The selected tag is not held here: getSavedTag
 * reads it from preferences each time, under the same key the selector listener writes.
 */
package app.calendar.data;

import app.prefs.SpUtils;

import com.qiguan.handwnl.R;

import java.util.HashMap;
import java.util.Map;

public class ConstellationCache {
    /**
     * volatile lets the double-checked lock in getInstance publish a fully built table to other
     * threads.
     */
    public static volatile ConstellationCache instance;
    public Map<String, ConstellationInfo> constellations;

    /**
     * Capricorn is the only entry whose start month is later than its end month ("12.22" to
     * "1.19"), so its range crosses the year end.
     */
    public ConstellationCache() {
        constellations = new HashMap<>();
        if (constellations != null) {
            constellations.put("capricorn", new ConstellationInfo("capricorn", "摩羯座", "12.22", "1.19", R.mipmap.ic_x_1_capricorn));
            constellations.put("aquarius", new ConstellationInfo("aquarius", "水瓶座", "1.20", "2.18", R.mipmap.ic_x_2_aquarius));
            constellations.put("pisces", new ConstellationInfo("pisces", "双鱼座", "2.19", "3.20", R.mipmap.ic_x_3_pisces));
            constellations.put("aries", new ConstellationInfo("aries", "白羊座", "3.21", "4.19", R.mipmap.ic_x_4_aries));
            constellations.put("taurus", new ConstellationInfo("taurus", "金牛座", "4.20", "5.20", R.mipmap.ic_x_5_taurus));
            constellations.put("gemini", new ConstellationInfo("gemini", "双子座", "5.21", "6.21", R.mipmap.ic_x_6_gemini));
            constellations.put("cancer", new ConstellationInfo("cancer", "巨蟹座", "6.22", "7.22", R.mipmap.ic_x_7_cancer));
            constellations.put("leo", new ConstellationInfo("leo", "狮子座", "7.23", "8.22", R.mipmap.ic_x_8_leo));
            constellations.put("virgo", new ConstellationInfo("virgo", "处女座", "8.23", "9.22", R.mipmap.ic_x_9_virgo));
            constellations.put("libra", new ConstellationInfo("libra", "天秤座", "9.23", "10.23", R.mipmap.ic_x_10_libra));
            constellations.put("scorpio", new ConstellationInfo("scorpio", "天蝎座", "10.24", "11.21", R.mipmap.ic_x_11_scorpio));
            constellations.put("sagittarius", new ConstellationInfo("sagittarius", "射手座", "11.22", "12.21", R.mipmap.ic_x_12_sagittarius));
        }
    }

    /**
     * Lazily creates the instance. The second null check inside the lock stops two threads that
     * both saw null from each building a table.
     */
    public static ConstellationCache getInstance() {
        if (instance == null) {
            synchronized (ConstellationCache.class) {
                if (instance == null) {
                    instance = new ConstellationCache();
                }
            }
        }
        return instance;
    }

    /**
     * Returns null for a null tag or for one that is not among the twelve keys. For example, "Leo"
     * with a capital letter misses, because HashMap lookup is case sensitive.
     */
    public ConstellationInfo getConstellation(String tag) {
        if (constellations == null || tag == null) {
            return null;
        } else {
            return constellations.get(tag);
        }
    }

    /**
     * Reads whatever the selector listener last stored under "sp_key_constellation_tag".
     */
    public String getSavedTag() {
        return SpUtils.getString("sp_key_constellation_tag");
    }
}
