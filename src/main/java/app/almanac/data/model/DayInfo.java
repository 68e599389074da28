package app.almanac.data.model;

import com.fennovel.kmwnl.core.db.mdoel.api.ApiAlmanacModel;
import com.fennovel.kmwnl.core.db.mdoel.api.ApiLunarDateModel;

import java.util.Calendar;

/**
 * One day found by the 宜忌 query: its date, lunar date and almanac.
 */
public class DayInfo {
    public Calendar calendar;
    public ApiLunarDateModel lunar;
    public ApiAlmanacModel almanac;
}
