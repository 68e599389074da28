/*
 * Builds one day's almanac, lunar date, taboo record and festival list from a Calendar date. It
 * combines table lookups driven by the day's, month's and hour's sexagenary indexes with queries
 * against a shared Room database. A single repository instance and a single CalendarDatabase are
 * created lazily with double-checked locking. DAO objects are also created lazily on the database
 * implementation and cached in its fields. getAllCalendar calls the per-topic methods in turn.
 * Those that need the database return null or an empty result when the database field is null.
 */
package app.almanac.data;

import android.database.Cursor;
import android.text.TextUtils;
import android.text.format.Time;

import androidx.annotation.NonNull;
import androidx.room.Room;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.fennovel.kmwnl.core.db.CalendarDatabase;
import com.fennovel.kmwnl.core.db.CalendarDatabase_Impl;
import com.fennovel.kmwnl.core.db.mdoel.DBFestivalModel;
import com.fennovel.kmwnl.core.db.mdoel.DBModernModel;
import com.fennovel.kmwnl.core.db.mdoel.DBTabooModel;
import com.fennovel.kmwnl.core.db.mdoel.api.ApiAllCalendarModel;
import com.fennovel.kmwnl.core.db.mdoel.api.ApiAlmanacModel;
import com.fennovel.kmwnl.core.db.mdoel.api.ApiLunarDateModel;
import com.fennovel.kmwnl.core.db.mdoel.api.ApiModernModel;

import app.startup.BaseApplication;
import app.date.lunar.AlmanacTables;
import app.date.lunar.ConstellationTables;
import app.date.lunar.LunarCalendar;
import app.date.lunar.SolarTermUtils;
import app.date.lunar.WeekUtils;
import app.db.dao.DivineDao;
import app.db.dao.DivineDaoImpl;
import app.db.dao.FestivalDao;
import app.db.dao.FestivalDaoImpl;
import app.db.dao.ModernDao;
import app.db.dao.ModernDaoImpl;
import app.db.dao.TabooDao;
import app.db.dao.TabooDaoImpl;
import lib.common.core.util.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Callers use getInstance so that every part of the app shares one repository and its one database
 * handle.
 */
public class AlmanacRepository {
    /**
     * Volatile, so a thread that sees a non-null value in getInstance's unlocked first check also
     * sees a fully constructed object.
     */
    public static volatile AlmanacRepository instance;
    /**
     * Set once in the constructor from the process-wide CalendarDatabase.instance, so every
     * repository shares the same Room database.
     */
    @NonNull
    public CalendarDatabase database;

    /**
     * Builds the shared database only if no other code has done so yet, checking again under the
     * class lock so two threads cannot both build it.
     */
    public AlmanacRepository() {
        BaseApplication context = BaseApplication.instance;
        if (CalendarDatabase.instance == null) {
            synchronized (CalendarDatabase.class) {
                if (CalendarDatabase.instance == null) {
                    // Runs before Room opens the file of the same name, so whatever
                    // prepareDatabase does to that file happens first.
                    CalendarDatabase.prepareDatabase(context, "almanac_v2.db");
                    // allowMainThreadQueries lets the synchronous queries below run on the UI
                    // thread. With no migrations registered, fallbackToDestructiveMigration makes
                    // Room drop and recreate the tables on any schema version change.
                    CalendarDatabase.instance = Room.databaseBuilder(context, CalendarDatabase.class,
                            "almanac_v2.db").addCallback(new CalendarDatabase.DatabaseCallback()).allowMainThreadQueries()
                            .addMigrations().fallbackToDestructiveMigration().build();
                }
            }
        }
        this.database = CalendarDatabase.instance;
    }

    /**
     * Lazy double-checked singleton: the unlocked check avoids locking once the instance exists,
     * and the locked check stops a second construction.
     */
    public static AlmanacRepository getInstance() {
        if (instance == null) {
            synchronized (AlmanacRepository.class) {
                if (instance == null) {
                    instance = new AlmanacRepository();
                }
            }
        }
        return instance;
    }

    /**
     * Computes each almanac field from the lunar date and the month and day sexagenary indexes,
     * mostly by table lookups. The divine text comes from the database, and any failure there is
     * printed and leaves that field unset.
     */
    public final ApiAlmanacModel getAlmanac(Calendar calendar) {
        ApiAlmanacModel almanac = new ApiAlmanacModel();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int[] solarToLunar = LunarCalendar.solarToLunar(year, month, day);
        int monthGanZhiIndex = LunarCalendar.getMonthGanZhiIndex(year, month, day);
        int dayGanZhiIndex = LunarCalendar.getDayGanZhiIndex(year, month, day);
        // solarToLunar's month entry is used zero-based here, so one is added.
        int lunarMonthPlusOne = solarToLunar[1] + 1;
        // Stem index 0..9 and branch index 0..11 of the day. For example, day index 0 gives
        // ganNumber 1 and zhiNumber 1, so the element lookup below uses (1 + 1) % 5 = 2.
        int ganIndex = dayGanZhiIndex % 10;
        int ganNumber = (new int[]{1, 1, 2, 2, 3, 3, 4, 4, 5, 5})[ganIndex];
        int zhiIndex = dayGanZhiIndex % 12;
        int zhiNumber = (new int[]{1, 1, 2, 2, 3, 3, 1, 1, 2, 2, 3, 3})[zhiIndex];
        int jx = (dayGanZhiIndex - (lunarMonthPlusOne - 2) % 12) % 12;
        int sixtyIndex = dayGanZhiIndex % 60;
        // sixtyIndex / 2 gives 0..29, so each pair of consecutive days shares one HUAJIA_NA_YIN
        // entry.
        almanac.setWuXing(AlmanacTables.HUAJIA_NA_YIN[sixtyIndex / 2] + AlmanacTables.WU_XING[(ganNumber + zhiNumber) % 5]);
        String monthGanZhi = LunarCalendar.getGanZhi(monthGanZhiIndex);
        String dayGanZhi = LunarCalendar.getGanZhi(dayGanZhiIndex);
        String zhiShen = "";
        // the month selects a group, the day's position in that group selects the name
        for (int keyIndex = 0; keyIndex < AlmanacTables.ZHI_SHEN_KEYS.length; keyIndex++) {
            if (!monthGanZhi.equals(AlmanacTables.ZHI_SHEN_KEYS[keyIndex])) {
                continue;
            }
            // Key positions are mapped in pairs (0 and 1 to group 1, up to 10 and 11 to group 6).
            // Any key position above 11 gets no group, so zhiShen stays empty.
            String[] group;
            switch (keyIndex) {
                case 0:
                case 1:
                    group = AlmanacTables.ZHI_SHEN_GROUP_1;
                    break;
                case 2:
                case 3:
                    group = AlmanacTables.ZHI_SHEN_GROUP_2;
                    break;
                case 4:
                case 5:
                    group = AlmanacTables.ZHI_SHEN_GROUP_3;
                    break;
                case 6:
                case 7:
                    group = AlmanacTables.ZHI_SHEN_GROUP_4;
                    break;
                case 8:
                case 9:
                    group = AlmanacTables.ZHI_SHEN_GROUP_5;
                    break;
                case 10:
                case 11:
                    group = AlmanacTables.ZHI_SHEN_GROUP_6;
                    break;
                default:
                    group = null;
                    break;
            }
            if (group != null) {
                for (int position = 0; position < group.length; position++) {
                    // The day's position inside the chosen group selects the name, so each group
                    // must be parallel, position by position, to ZHI_SHEN_NAMES.
                    if (dayGanZhi.equals(group[position])) {
                        zhiShen = AlmanacTables.ZHI_SHEN_NAMES[position];
                        break;
                    }
                }
            }
            // Only the first key equal to the month's gan-zhi is used; the outer loop stops
            // whether or not the day matched.
            break;
        }
        almanac.setZhiShen(zhiShen);
        // CAI_SHEN is indexed by ganIndex / 2 (0..4), so stems pair up. XI_SHEN uses ganIndex % 5,
        // so stems five apart share an entry.
        almanac.setCaiShen(AlmanacTables.CAI_SHEN[ganIndex / 2]);
        almanac.setFuShen(AlmanacTables.FU_SHEN[ganIndex]);
        almanac.setXiShen(AlmanacTables.XI_SHEN[ganIndex % 5]);
        almanac.setYangGui(AlmanacTables.YANG_GUI[ganIndex]);
        almanac.setYinGui(AlmanacTables.YIN_GUI[ganIndex]);
        // Time is set to the calendar's instant so that its gmtoff gives the UTC offset for that
        // instant.
        Time time = new Time();
        time.set(calendar.getTimeInMillis());
        // The Julian day is counted in local time using that offset, so the lodging changes at
        // local midnight and cycles every 28 days.
        int julianDay = Time.getJulianDay(calendar.getTimeInMillis(), time.gmtoff);
        String xingXiu = AlmanacTables.XING_XIU[(julianDay + 11) % 28];
        // Only characters 2 to 4 of the table entry are kept, with 宿星 appended. An empty entry or
        // one shorter than five characters yields an empty string instead of a substring
        // exception.
        almanac.setXingXiu(!TextUtils.isEmpty(xingXiu) && xingXiu.length() >= 5 ? xingXiu.substring(2, 5) + "宿星" : "");
        almanac.setChongSha(AlmanacTables.getChongDesc(dayGanZhiIndex, true) + " " + AlmanacTables.getShaDesc(dayGanZhiIndex));
        StringBuilder sb = new StringBuilder();
        String jcMonthGanZhi = LunarCalendar.getGanZhi(monthGanZhiIndex);
        String jcDayGanZhi = LunarCalendar.getGanZhi(dayGanZhiIndex);
        String jianChuName = "";
        // Same lookup scheme as the zhi shen above, but each of the twelve keys has its own group
        // and the day's position selects from JC12_NAMES.
        for (int keyIndex = 0; keyIndex < AlmanacTables.JC12_KEYS.length; keyIndex++) {
            if (!AlmanacTables.JC12_KEYS[keyIndex].equals(jcMonthGanZhi)) {
                continue;
            }
            String[] group = null;
            switch (keyIndex) {
                case 0:
                    group = AlmanacTables.JC12_GROUP_1;
                    break;
                case 1:
                    group = AlmanacTables.JC12_GROUP_2;
                    break;
                case 2:
                    group = AlmanacTables.JC12_GROUP_3;
                    break;
                case 3:
                    group = AlmanacTables.JC12_GROUP_4;
                    break;
                case 4:
                    group = AlmanacTables.JC12_GROUP_5;
                    break;
                case 5:
                    group = AlmanacTables.JC12_GROUP_6;
                    break;
                case 6:
                    group = AlmanacTables.JC12_GROUP_7;
                    break;
                case 7:
                    group = AlmanacTables.JC12_GROUP_8;
                    break;
                case 8:
                    group = AlmanacTables.JC12_GROUP_9;
                    break;
                case 9:
                    group = AlmanacTables.JC12_GROUP_10;
                    break;
                case 10:
                    group = AlmanacTables.JC12_GROUP_11;
                    break;
                case 11:
                    group = AlmanacTables.JC12_GROUP_12;
                    break;
                default:
                    break;
            }
            if (group != null) {
                for (int position = 0; position < group.length; position++) {
                    if (group[position].equals(jcDayGanZhi)) {
                        jianChuName = AlmanacTables.JC12_NAMES[position];
                        break;
                    }
                }
            }
            break;
        }
        // 日 is appended even when no name was found, so an unmatched day yields just 日.
        sb.append(jianChuName);
        sb.append("日");
        almanac.setJc12Shen(sb.toString());
        // Combines two cycles of different lengths, 5 and 6, from the day index. Four specific
        // combinations are then replaced with fixed wording.
        String taiShenPlace = AlmanacTables.TG[dayGanZhiIndex % 5] + AlmanacTables.DZ[dayGanZhiIndex % 6];
        if (taiShenPlace.equals("占门门")) {
            taiShenPlace = "占大门";
        } else if (taiShenPlace.equals("碓磨碓")) {
            taiShenPlace = "占碓磨";
        } else if (taiShenPlace.equals("房床床")) {
            taiShenPlace = "占房床";
        } else if (taiShenPlace.equals("占门栖")) {
            taiShenPlace = "门鸡栖";
        }
        // direction of the tai shen, by position in the sixty-day cycle
        String taiShenDirection;
        // The ranges are checked in ascending order, so each branch covers the values from the
        // previous bound up to its own. For example, 15 gives 外正南, and 56 to 59 wrap back to 外东南
        // like 0 and 1.
        if (sixtyIndex < 2) {
            taiShenDirection = "外东南";
        } else if (sixtyIndex < 7) {
            taiShenDirection = "外正南";
        } else if (sixtyIndex < 14) {
            taiShenDirection = "外西南";
        } else if (sixtyIndex < 16) {
            taiShenDirection = "外正南";
        } else if (sixtyIndex < 18) {
            taiShenDirection = "外正西";
        } else if (sixtyIndex < 24) {
            taiShenDirection = "外西北";
        } else if (sixtyIndex < 29) {
            taiShenDirection = "外正北";
        } else if (sixtyIndex < 34) {
            taiShenDirection = "房内北";
        } else if (sixtyIndex < 40) {
            taiShenDirection = "房内南";
        } else if (sixtyIndex < 45) {
            taiShenDirection = "房内东";
        } else if (sixtyIndex < 51) {
            taiShenDirection = "外东北";
        } else if (sixtyIndex < 56 || sixtyIndex >= 60) {
            taiShenDirection = "外正东";
        } else {
            taiShenDirection = "外东南";
        }
        almanac.setTaiShen(taiShenPlace + taiShenDirection);
        // Uses Locale.getDefault only for formatting; the two parts come from the day's stem and
        // branch.
        almanac.setPengZu(String.format(Locale.getDefault(), "%s %s", AlmanacTables.PENG_ZU_A[ganIndex], AlmanacTables.PENG_ZU_B[zhiIndex]));
        String[] hourStems = new String[12];
        String[] hourGanZhis = new String[12];
        String[] hourFateChars = new String[12];
        // Selects one twelve-character row of HOUR_EVIL_A: stemOffset is 0..9 and branchOffset is
        // 0..5, giving an index 0..59. For example, day index 0 gives 4 * 6 + 3 = 27.
        int stemOffset = (dayGanZhiIndex + 4) % 10;
        int branchOffset = (dayGanZhiIndex + 6) % 12 / 2;
        String hourFate = AlmanacTables.HOUR_EVIL_A[stemOffset * 6 + branchOffset];
        // Twelve two-hour slots starting at hour 0. Slot n asks for the hour index at hour 2n, and
        // its fate is character n of the selected row, so the row must be at least 12 characters
        // long.
        for (int slot = 0; slot < 12; slot++) {
            int hourGanZhiIndex = LunarCalendar.getHourGanZhiIndex(dayGanZhiIndex, slot * 2);
            // A negative hour index is clamped to 0 only for the stem lookup; getGanZhi still
            // receives the raw value.
            int stemIndex = hourGanZhiIndex < 0 ? 0 : hourGanZhiIndex;
            hourStems[slot] = LunarCalendar.TG[stemIndex % 10];
            hourGanZhis[slot] = LunarCalendar.getGanZhi(hourGanZhiIndex);
            hourFateChars[slot] = String.valueOf(hourFate.charAt(slot));
        }
        almanac.setCelestialStem(hourStems);
        almanac.setEarthlyBranches(hourGanZhis);
        almanac.setHourFate(hourFateChars);
        // Uses the current clock rather than the requested date. Integer division maps hours 23
        // and 0 to slot 0, hours 1 and 2 to slot 1, and hour 22 to slot 11 (23 / 2 = 11).
        almanac.setCurHourPosition((Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 1) / 2 % 12);
        try {
            if (this.database == null) {
                return almanac;
            }
            // The shift of 10 and the +1 below turn the month index into a 1..12 key part. For
            // example, month index 2 gives (12 % 12) + 1 = 1, and the key becomes "1-" plus the
            // formatted day index.
            monthGanZhiIndex += 10;
            // Arithmetic binds left to right before the string join, so the number is computed
            // first and then followed by "-".
            String divineKey = monthGanZhiIndex % 12 + 1 + "-" + LunarCalendar.formatIndex(dayGanZhiIndex);
            // The cast to the generated implementation gives direct access to its cached DAO
            // field. If the cast fails, the exception is caught below and the almanac is returned
            // without the divine text.
            CalendarDatabase_Impl databaseImpl = (CalendarDatabase_Impl) this.database;
            DivineDao divineDao;
            if (databaseImpl.divineDao != null) {
                divineDao = databaseImpl.divineDao;
            } else {
                // Locks on the database implementation so only one DivineDaoImpl is ever stored in
                // the field.
                synchronized (databaseImpl) {
                    if (databaseImpl.divineDao == null) {
                        databaseImpl.divineDao = new DivineDaoImpl(databaseImpl);
                    }
                    divineDao = databaseImpl.divineDao;
                }
            }
            DivineDaoImpl divineDaoImpl = (DivineDaoImpl) divineDao;
            almanac.setDivine(divineDaoImpl.findByKey(divineKey));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return almanac;
    }

    /**
     * Returns null when there is no database. Otherwise it returns database festivals for the
     * solar or lunar date plus several computed festivals, all sorted by the elements' natural
     * ordering.
     */
    public List<DBFestivalModel> getFestivalList(Calendar calendar) {
        if (this.database == null) {
            return null;
        }
        int solarMonth = calendar.get(Calendar.MONTH) + 1;
        int solarDay = calendar.get(Calendar.DAY_OF_MONTH);
        // Entries 1 and 2 are used as the lunar month and day. If the array is shorter than four
        // entries, both stay 0, and the lunar half of the query then looks for month 0, day 0.
        int[] solarTermInfo = SolarTermUtils.getSolarTermInfo(calendar);
        int lunarMonth = 0;
        int lunarDay = 0;
        if (solarTermInfo.length >= 4) {
            lunarMonth = solarTermInfo[1];
            lunarDay = solarTermInfo[2];
        }
        ArrayList festivals = new ArrayList();
        // Unlike getAlmanac, nothing here catches a failed cast or query, so such exceptions reach
        // the caller.
        CalendarDatabase_Impl databaseImpl = (CalendarDatabase_Impl) this.database;
        FestivalDao festivalDao;
        if (databaseImpl.festivalDao != null) {
            festivalDao = databaseImpl.festivalDao;
        } else {
            synchronized (databaseImpl) {
                if (databaseImpl.festivalDao == null) {
                    databaseImpl.festivalDao = new FestivalDaoImpl(databaseImpl);
                }
                festivalDao = databaseImpl.festivalDao;
            }
        }
        FestivalDaoImpl festivalDaoImpl = (FestivalDaoImpl) festivalDao;
        // AND binds tighter than OR in SQL, so this returns solar rows matching the solar month
        // and day, plus lunar rows matching the lunar month and day.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT DISTINCT * FROM festival WHERE month = ? and day = ? and lunar = 0 or (month = ? and day = ? and lunar = 1)",
                4);
        query.bindLong(1, solarMonth);
        query.bindLong(2, solarDay);
        query.bindLong(3, lunarMonth);
        query.bindLong(4, lunarDay);
        // Room throws here if the call is made inside a suspending transaction, because this is a
        // blocking query.
        festivalDaoImpl.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(festivalDaoImpl.__db, query, false, null);
        List<DBFestivalModel> tableFestivals;
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int festivalIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "festivalId");
            int monthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "month");
            int dayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "day");
            int levelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "level");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int shortNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shortName");
            int startYearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startYear");
            int endYearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "endYear");
            int lunarIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lunar");
            int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int fromWhereIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fromWhere");
            int commonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "common");
            // Pre-sizes the list to the row count; every row becomes one model in cursor order.
            tableFestivals = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                DBFestivalModel dBFestivalModel = new DBFestivalModel();
                dBFestivalModel.setId(cursor.getInt(idIndex));
                dBFestivalModel.setFestivalId(cursor.getInt(festivalIdIndex));
                dBFestivalModel.setMonth(cursor.getInt(monthIndex));
                dBFestivalModel.setDay(cursor.getInt(dayIndex));
                dBFestivalModel.setLevel(cursor.getInt(levelIndex));
                dBFestivalModel.setName(cursor.getString(nameIndex));
                dBFestivalModel.setShortName(cursor.getString(shortNameIndex));
                dBFestivalModel.setStartYear(cursor.getInt(startYearIndex));
                dBFestivalModel.setEndYear(cursor.getInt(endYearIndex));
                // The lunar column is stored as an integer, and any non-zero value means lunar.
                dBFestivalModel.setLunar(cursor.getInt(lunarIndex) != 0);
                dBFestivalModel.setDescription(cursor.getString(descriptionIndex));
                dBFestivalModel.setFromWhere(cursor.getString(fromWhereIndex));
                dBFestivalModel.setCommon(cursor.getString(commonIndex));
                tableFestivals.add(dBFestivalModel);
            }
        } finally {
            // The finally block always closes the cursor and returns the pooled RoomSQLiteQuery,
            // even if reading a column throws.
            cursor.close();
            query.release();
        }
        if (!tableFestivals.isEmpty()) {
            festivals.addAll(tableFestivals);
        }
        ArrayList generatedFestivals = new ArrayList();
        // Fetched again from the same calendar; index 0 is used below as the lunar year for the
        // month-length check.
        int[] lunarDate = SolarTermUtils.getSolarTermInfo(calendar);
        // The computed festivals get the date's own month, day and year. Because startYear equals
        // endYear, each computed entry is valid only for that year.
        if (WeekUtils.isNthWeekOfMonth(calendar, Calendar.MAY, 2)) {
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            DBFestivalModel mothersDay = new DBFestivalModel();
            mothersDay.setFestivalId(57);
            mothersDay.setMonth(month);
            mothersDay.setDay(day);
            mothersDay.setLunar(false);
            mothersDay.setName("母亲节");
            mothersDay.setShortName("母亲节");
            mothersDay.setStartYear(year);
            mothersDay.setEndYear(year);
            mothersDay.setLevel(3);
            mothersDay.setFromWhere("cn");
            mothersDay.setDescription("");
            generatedFestivals.add(mothersDay);
        }
        if (WeekUtils.isNthWeekOfMonth(calendar, Calendar.JUNE, 3)) {
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            DBFestivalModel fathersDay = new DBFestivalModel();
            fathersDay.setFestivalId(58);
            fathersDay.setMonth(month);
            fathersDay.setDay(day);
            fathersDay.setLunar(false);
            fathersDay.setName("父亲节");
            fathersDay.setShortName("父亲节");
            fathersDay.setStartYear(year);
            fathersDay.setEndYear(year);
            fathersDay.setLevel(3);
            fathersDay.setFromWhere("cn");
            fathersDay.setDescription("");
            generatedFestivals.add(fathersDay);
        }
        // last day of the twelfth lunar month
        if (lunarDate.length == 4 && lunarDate[1] == 12 && (lunarDate[2] == 29 || lunarDate[2] == 30) && LunarCalendar.getMonthDays(lunarDate[0], lunarDate[1]) == lunarDate[2]) {
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            DBFestivalModel newYearsEve = new DBFestivalModel();
            newYearsEve.setFestivalId(102);
            newYearsEve.setMonth(month);
            newYearsEve.setDay(day);
            newYearsEve.setLunar(true);
            newYearsEve.setName("除夕夜");
            newYearsEve.setShortName("除夕夜");
            newYearsEve.setStartYear(year);
            newYearsEve.setEndYear(year);
            newYearsEve.setLevel(1);
            newYearsEve.setFromWhere("cn");
            newYearsEve.setDescription("");
            generatedFestivals.add(newYearsEve);
        }
        // Thanksgiving is considered only for November dates from 1941 on; every other date skips
        // the calculation.
        int thanksgivingYear = calendar.get(Calendar.YEAR);
        boolean isThanksgiving;
        if (calendar.get(Calendar.MONTH) != Calendar.NOVEMBER || thanksgivingYear < 1941) {
            isThanksgiving = false;
        } else {
            // fourth Thursday of November
            Calendar thanksgiving = Calendar.getInstance();
            thanksgiving.set(Calendar.YEAR, thanksgivingYear);
            thanksgiving.set(Calendar.MONTH, Calendar.NOVEMBER);
            thanksgiving.set(Calendar.DAY_OF_MONTH, 1);
            // WEEK_OF_MONTH follows the default locale's week rules. With Sunday-first weeks, a
            // November 1 on Friday or Saturday puts the first Thursday in week 2, so the
            // fourth falls in week 5; otherwise it falls in week 4. Example: November 1 on a
            // Friday gives the Thursday of week 5, November 28.
            thanksgiving.set(Calendar.WEEK_OF_MONTH, thanksgiving.get(Calendar.DAY_OF_WEEK) > Calendar.THURSDAY ? 5 : 4);
            // DAY_OF_WEEK is set after WEEK_OF_MONTH so these two fields, with the year and month
            // above, fix the date.
            thanksgiving.set(Calendar.DAY_OF_WEEK, Calendar.THURSDAY);
            isThanksgiving = WeekUtils.isSameDay(thanksgiving, calendar);
        }
        if (isThanksgiving) {
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            DBFestivalModel thanksgivingDay = new DBFestivalModel();
            thanksgivingDay.setFestivalId(59);
            thanksgivingDay.setMonth(month);
            thanksgivingDay.setDay(day);
            thanksgivingDay.setLunar(false);
            thanksgivingDay.setName("感恩节");
            thanksgivingDay.setShortName("感恩节");
            thanksgivingDay.setStartYear(year);
            thanksgivingDay.setEndYear(year);
            thanksgivingDay.setLevel(3);
            thanksgivingDay.setFromWhere("cn");
            thanksgivingDay.setDescription("");
            generatedFestivals.add(thanksgivingDay);
        }
        if (!generatedFestivals.isEmpty()) {
            festivals.addAll(generatedFestivals);
        }
        if (!festivals.isEmpty()) {
            Collections.sort(festivals);
        }
        return festivals;
    }

    /**
     * Fills the lunar date text, the year, month and day gan-zhi, the zodiac, the week data and
     * the constellation for the date, without using the database.
     */
    public final ApiLunarDateModel getLunarDate(Calendar calendar) {
        ApiLunarDateModel apiLunarDateModel = new ApiLunarDateModel();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int[] solarToLunar = LunarCalendar.solarToLunar(year, month, day);
        // Offsets the lunar year from 1900 by 36. For example, lunar year 1900 gives 36 and 2024
        // gives 160, and formatIndex then formats that value.
        int yearGanZhiIndex = (LunarCalendar.solarToLunar(year, month, day)[0] - 1900) + 36;
        int monthGanZhiIndex = LunarCalendar.getMonthGanZhiIndex(year, month, day);
        int dayGanZhiIndex = LunarCalendar.getDayGanZhiIndex(year, month, day);
        apiLunarDateModel.setLunarDate(LunarCalendar.formatLunarDate(solarToLunar));
        apiLunarDateModel.setLunarYear(LunarCalendar.formatIndex(yearGanZhiIndex));
        // Years below 4 are clamped to 4 so the index cannot go negative. For example, 2024 gives
        // (2024 - 4) % 12 = 4.
        int zodiacIndex = ((solarToLunar[0] < 4 ? 4 : solarToLunar[0]) - 4) % 12;
        apiLunarDateModel.setZodiac(LunarCalendar.SHENGXIAO[zodiacIndex]);
        apiLunarDateModel.setZodiacIndex(zodiacIndex);
        apiLunarDateModel.setLunarMonth(LunarCalendar.formatIndex(monthGanZhiIndex));
        apiLunarDateModel.setLunarDay(LunarCalendar.formatIndex(dayGanZhiIndex));
        apiLunarDateModel.setWeek(WeekUtils.getWeekName(calendar));
        // WEEK_OF_YEAR follows the calendar's locale week rules, so the same date can give
        // different numbers in different locales.
        apiLunarDateModel.setWeekIndex(calendar.get(Calendar.WEEK_OF_YEAR));
        // Starts from the zero-based month and steps back one sign when the day is before that
        // month's boundary day in CONSTELLATION_DAYS. Only January can fall to -1, which wraps to
        // entry 11.
        int constellationIndex = calendar.get(Calendar.MONTH);
        if (calendar.get(Calendar.DAY_OF_MONTH) < ConstellationTables.CONSTELLATION_DAYS[constellationIndex]) {
            constellationIndex--;
        }
        apiLunarDateModel.setConstellation(constellationIndex >= 0 ? ConstellationTables.CONSTELLATION[constellationIndex] : ConstellationTables.CONSTELLATION[11]);
        return apiLunarDateModel;
    }

    /**
     * Looks up one taboo row for the day, keyed by a twelve-step value and the sixty-day index. It
     * returns null when there is no database or no matching row.
     */
    public final DBTabooModel getTaboo(Calendar calendar) {
        DBTabooModel model = null;
        if (this.database == null) {
            return null;
        }
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int monthGanZhiIndex = LunarCalendar.getMonthGanZhiIndex(year, month, day);
        int dayGanZhiIndex = LunarCalendar.getDayGanZhiIndex(year, month, day);
        // For example, month index 2 and day index 14 give (14 - 0) % 12 = 2 for jx, and gz is 14.
        int jx = (dayGanZhiIndex - (monthGanZhiIndex - 2) % 12) % 12;
        int gz = dayGanZhiIndex % 60;
        CalendarDatabase_Impl databaseImpl = (CalendarDatabase_Impl) this.database;
        TabooDao tabooDao;
        if (databaseImpl.tabooDao != null) {
            tabooDao = databaseImpl.tabooDao;
        } else {
            synchronized (databaseImpl) {
                if (databaseImpl.tabooDao == null) {
                    databaseImpl.tabooDao = new TabooDaoImpl(databaseImpl);
                }
                tabooDao = databaseImpl.tabooDao;
            }
        }
        TabooDaoImpl tabooDaoImpl = (TabooDaoImpl) tabooDao;
        // limit 1 together with moveToFirst means at most one row is read; if several rows match,
        // the one SQLite returns first wins.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT DISTINCT * FROM huangli WHERE jx = ? and gz = ? limit 1",
                2);
        query.bindLong(1, jx);
        query.bindLong(2, gz);
        tabooDaoImpl.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(tabooDaoImpl.__db, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int jxIndex = CursorUtil.getColumnIndexOrThrow(cursor, "jx");
            int gzIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gz");
            int yiIndex = CursorUtil.getColumnIndexOrThrow(cursor, "yi");
            int jiIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ji");
            if (cursor.moveToFirst()) {
                model = new DBTabooModel();
                model.setId(cursor.getInt(idIndex));
                model.setJx(cursor.getInt(jxIndex));
                model.setGz(cursor.getInt(gzIndex));
                model.setAppropriate(cursor.getString(yiIndex));
                model.setTaboo(cursor.getString(jiIndex));
            }
        } finally {
            // Runs even if a column lookup throws, so the cursor is closed and the pooled query is
            // released.
            cursor.close();
            query.release();
        }
        if (model != null) {
            model.setAppropriate(model.getAppropriate());
            model.setTaboo(model.getTaboo());
        }
        return model;
    }

    /**
     * Calls each per-topic method in turn for the same date, so every call repeats its own lunar
     * conversion and queries. The taboo and festival parts can be null while the rest are filled.
     */
    public ApiAllCalendarModel getAllCalendar(Calendar calendar) {
        if (calendar == null) {
            return null;
        }
        ApiAllCalendarModel apiAllCalendarModel = new ApiAllCalendarModel();
        apiAllCalendarModel.setSolarTerm(SolarTermUtils.getSolarTerm(calendar));
        apiAllCalendarModel.setAlmanac(getAlmanac(calendar));
        apiAllCalendarModel.setLunar(getLunarDate(calendar));
        apiAllCalendarModel.setTaboo(getTaboo(calendar));
        apiAllCalendarModel.setFestivalList(getFestivalList(calendar));
        return apiAllCalendarModel;
    }

    /**
     * Returns at most one item, titled with the key and described by the stored text. An empty
     * key, a missing row, an empty description or any exception all give an empty list.
     */
    public final List<ApiModernModel.AlmanacItem> getModernExplain(String key) {
        ArrayList<ApiModernModel.AlmanacItem> items = new ArrayList<>();
        if (TextUtils.isEmpty(key)) {
            return items;
        }
        try {
            // Any failure here, including a null database or a failed cast, is printed and ends in
            // an empty list rather than an exception.
            ModernDao modernDao = this.database.getModernDao();
            ModernDaoImpl modernDaoImpl = (ModernDaoImpl) modernDao;
            DBModernModel dBModernModel = modernDaoImpl.findByKey(key);
            if (dBModernModel != null && !TextUtils.isEmpty(dBModernModel.getDesc())) {
                ApiModernModel.AlmanacItem almanacItem = new ApiModernModel.AlmanacItem();
                almanacItem.title = key;
                almanacItem.description = dBModernModel.getDesc();
                items.add(almanacItem);
            }
            return items;
        } catch (Exception e) {
            e.printStackTrace();
            return items;
        }
    }

    /**
     * Results keep the order of the keys. Empty keys and keys without a stored description are
     * skipped, and an exception for one key is printed without dropping the items already
     * collected.
     */
    public final List<ApiModernModel.AlmanacItem> getModernExplains(String[] keys) {
        ArrayList<ApiModernModel.AlmanacItem> items = new ArrayList<>();
        // An array that StringUtils.isEmpty reports as empty gives an empty list before any query
        // runs.
        if (StringUtils.isEmpty(keys)) {
            return items;
        }
        for (String key : keys) {
            if (!TextUtils.isEmpty(key)) {
                // Each key is tried separately, so one failing lookup does not stop the rest of
                // the loop.
                try {
                    ModernDao modernDao = this.database.getModernDao();
                    ModernDaoImpl modernDaoImpl = (ModernDaoImpl) modernDao;
                    DBModernModel dBModernModel = modernDaoImpl.findByKey(key);
                    if (dBModernModel != null && !TextUtils.isEmpty(dBModernModel.getDesc())) {
                        ApiModernModel.AlmanacItem almanacItem = new ApiModernModel.AlmanacItem();
                        almanacItem.title = key;
                        almanacItem.description = dBModernModel.getDesc();
                        items.add(almanacItem);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return items;
    }

    /**
     * A null calendar gives an empty string. A leap month keeps its 月 here: 闰二月十五.
     */
    public String getLunarDateText(Calendar calendar) {
        if (calendar == null) {
            return "";
        }
        // The pattern matches only when the text starts with 闰, and it inserts 月 after exactly the
        // one character that follows. Text without a leading 闰 is returned unchanged.
        return LunarCalendar.formatLunarDate(LunarCalendar.solarToLunar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)))
                .replaceFirst("^闰(.)", "闰$1月");
    }
}
