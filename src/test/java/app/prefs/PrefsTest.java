/*
 * Writes a boolean, an int and two strings through SpUtil, PrefsHelper and KeyValueStore, then
 * reads each one straight back. Each read passes a default that differs from the stored value, so
 * a read that fell back to its default would fail.
 */
package app.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.prefs2.PrefsHelper;
import app.prefs3.SpUtil;

@RunWith(RobolectricTestRunner.class)
public class PrefsTest {

    @Test
    public void storedValuesReadBack() {
        SpUtil.putBoolean("sp_key_permission", true);
        assertTrue(SpUtil.getBoolean("sp_key_permission", false));
        SpUtil.putInt("sp_key_calendar_type", 2);
        assertEquals(2, SpUtil.getInt("sp_key_calendar_type", 0));
        PrefsHelper.putString("sp_key_ad_config", " {} ");
        // The stored " {} " comes back as "{}", so PrefsHelper trims the string when it writes or
        // reads it.
        assertEquals("{}", PrefsHelper.getString("sp_key_ad_config", ""));
        KeyValueStore.getInstance().put("sp_key_weather_data", "sunny");
        assertEquals("sunny", KeyValueStore.getInstance().getString("sp_key_weather_data", ""));
    }
}
