/*
 * Plain holder with public mutable fields for one calendar card's data. The click listeners keep a
 * reference to it and read fields such as zhouGong and thatYearToday when tapped.
 */
package MelviVio;

import com.fennovel.kmwnl.module.calendar.bean.CalendarTabBean;
import com.fennovel.kmwnl.module.calendar.bean.CalendarZhouGonBean;
import com.fennovel.kmwnl.module.calendar.bean.RemindListBean;
import com.fennovel.kmwnl.module.calendar.bean.ThatYearTodayBean;

import java.util.List;

public class CalendarInfo {

    public int type;

    public List<CalendarTabBean.CalendarWeatherFifteen> weatherList;

    public List<CalendarTabBean.Constellation> constellations;
    public List<RemindListBean> remindList, remindListAlt;
    /**
     * The ZhouGong click listeners read getIndex() items 0 and 1 from this bean.
     */
    public CalendarZhouGonBean zhouGong;

    public ThatYearTodayBean thatYearToday;
}
