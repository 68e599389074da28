package com.fennovel.kmwnl.core.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.RoomDatabase;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.date.lunar.AlmanacTables;
import app.date.lunar.LunarCalendar;
import app.db.dao.ModernDao;

/**
 * The almanac database almanac_v2.db: tables ji_xiong (gods of a day), huangli (宜/忌 of a day),
 * festival, HOUR_YI_JI_MAP (宜/忌 of an hour) and BAI_ALL2 (modern explanations of the terms).
 * Its rows follow the traditional rules and are built once from assets/almanac_seed.txt.
 */
public abstract class CalendarDatabase extends RoomDatabase {
    /** Schema version; the built file carries it, so Room opens it without migrating. */
    static final int VERSION = 1;
    static final String SEED = "almanac_seed.txt";
    private static final String HUANG_DAO = "青龙明堂金匮天德玉堂司命";

    public static volatile CalendarDatabase instance;

    public abstract ModernDao getModernDao();

    /** Room callback of the almanac database; the rows are already in the file it opens. */
    public static class DatabaseCallback extends RoomDatabase.Callback {
    }

    /**
     * Builds the database file from the seed when it is absent, before Room opens it. It is
     * written under another name and renamed when complete, so a half-built file is never opened.
     */
    public static void prepareDatabase(Context context, String dbName) {
        File file = context.getDatabasePath(dbName);
        if (file.exists()) {
            return;
        }
        File building = new File(file.getPath() + "-seed");
        building.getParentFile().mkdirs();
        building.delete();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(building, null);
        try {
            db.beginTransaction();
            for (String sql : CalendarDatabase_Impl.CREATE_TABLES) {
                db.execSQL(sql);
            }
            writeRows(db, readSeed(context));
            db.setVersion(VERSION);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close();
        }
        building.renameTo(file);
    }

    /** Seed lines by their type letter, each split at |. */
    static Map<String, List<String[]>> readSeed(Context context) {
        Map<String, List<String[]>> seed = new LinkedHashMap<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(SEED),
                StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                if (!line.isEmpty() && !line.startsWith("#")) {
                    String[] fields = line.split("\\|", -1);
                    seed.computeIfAbsent(fields[0], k -> new ArrayList<>()).add(fields);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return seed;
    }

    static void writeRows(SQLiteDatabase db, Map<String, List<String[]>> seed) {
        Map<String, String> terms = new LinkedHashMap<>();
        // huangli: one row per key (jx, gz) the repository can compute, jx in -11..11 with
        // officer (建 = 0) = (jx - 2) mod 12; the day's 彭祖百忌 moves its activity from 宜 to 忌.
        List<String[]> officers = seed.get("O");
        Map<String, String> pengZu = new LinkedHashMap<>();
        for (String[] line : seed.get("P")) {
            pengZu.put(line[1], line[2]);
        }
        int id = 0;
        for (int jx = -11; jx <= 11; jx++) {
            String[] officer = officers.get(((jx - 2) % 12 + 12) % 12);
            for (int gz = 0; gz < 60; gz++) {
                Set<String> yi = words(officer[2]);
                Set<String> ji = words(officer[3]);
                for (String forbidden : new String[]{pengZu.get(LunarCalendar.TG[gz % 10]), pengZu.get(LunarCalendar.DZ[gz % 12])}) {
                    if (forbidden != null) {
                        yi.remove(forbidden);
                        ji.add(forbidden);
                    }
                }
                db.execSQL("INSERT INTO huangli VALUES (?,?,?,?,?)", new Object[]{++id, jx, gz, join(yi), join(ji)});
            }
        }
        for (int i = 0; i < 12; i++) {
            String[] officer = officers.get(i);
            terms.put(AlmanacTables.JC12_NAMES[i] + "日", "十二建除之" + officer[1] + "日。宜：" + officer[2] + "；忌：" + officer[3] + "。");
        }
        // ji_xiong: key "<solar month, 1 = 寅>-<day 干支>"; the gods whose month rule names the
        // day's stem, branch or 干支, then the day's 黄道 or 黑道 duty god.
        id = 0;
        for (int month = 1; month <= 12; month++) {
            int monthBranch = (month + 1) % 12;
            for (int day = 0; day < 60; day++) {
                Set<String> good = new LinkedHashSet<>();
                Set<String> bad = new LinkedHashSet<>();
                for (String[] god : seed.get("G")) {
                    String[] months = god[3].split(" ");
                    if (falls(months[months.length == 1 ? 0 : month - 1], day)) {
                        (god[1].equals("吉") ? good : bad).addAll(words(god[2]));
                    }
                }
                String duty = dutyGod(monthBranch, day % 12);
                (HUANG_DAO.contains(duty) ? good : bad).add(duty);
                db.execSQL("INSERT INTO ji_xiong VALUES (?,?,?,?)", new Object[]{++id, month + "-" + LunarCalendar.formatIndex(day), join(good), join(bad)});
            }
        }
        // HOUR_YI_JI_MAP: id1 = 时辰 (0 = 子), id2 = day index; by the hour's duty god.
        Map<String, String[]> hourGods = new LinkedHashMap<>();
        for (String[] line : seed.get("H")) {
            hourGods.put(line[1], line);
        }
        id = 0;
        for (int hour = 0; hour < 12; hour++) {
            for (int day = 0; day < 60; day++) {
                String[] god = hourGods.get(dutyGod(day % 12, hour));
                db.execSQL("INSERT INTO HOUR_YI_JI_MAP VALUES (?,?,?,?,?)", new Object[]{++id, hour, day, god[2], god[3]});
            }
        }
        id = 0;
        for (String[] f : seed.get("F")) {
            ++id;
            db.execSQL("INSERT INTO festival VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)", new Object[]{id, id, f[1], f[2], f[4], f[5], f[5], 0, 0, f[3], "", "cn", ""});
        }
        // BAI_ALL2: the seed's terms, then every day-derived string the almanac can show.
        for (String[] line : seed.get("T")) {
            terms.put(line[1], line[2]);
        }
        String luck = seed.get("M").get(0)[1];
        for (int i = 0; i < 28; i++) {
            String mansion = AlmanacTables.XING_XIU[i];
            terms.put(mansion.substring(2, 5) + "宿星", "二十八宿之" + mansion.charAt(2) + "宿，属" + mansion.substring(0, 2)
                    + "七宿，七曜为" + mansion.charAt(3) + "，值日主" + luck.charAt(i) + "。");
        }
        for (String phrase : concat(AlmanacTables.PENG_ZU_A, AlmanacTables.PENG_ZU_B)) {
            terms.put(phrase, phrase.charAt(0) + "日" + phrase.substring(1, 4) + "，" + phrase.substring(4) + "。");
        }
        for (int day = 0; day < 60; day++) {
            String sha = AlmanacTables.getShaDesc(day);
            terms.put(AlmanacTables.getChongDesc(day, true) + " " + sha, "日冲属" + LunarCalendar.SHENGXIAO[(day + 6) % 12] + "之人（"
                    + LunarCalendar.formatIndex(day + 6) + "年生者尤甚），宜回避；煞在" + sha.charAt(1) + "方，忌向" + sha.charAt(1) + "方行事。");
            String element = AlmanacTables.WU_XING[(day % 10 / 2 + 1 + day % 12 % 6 / 2 + 1) % 5];
            terms.put(AlmanacTables.HUAJIA_NA_YIN[day / 2] + element, "纳音五行" + AlmanacTables.HUAJIA_NA_YIN[day / 2] + element + "，本日五行属" + element + "。");
            String place = taiShenPlace(day);
            String direction = taiShenDirection(day);
            terms.put(place + direction, "本日胎神" + place + "，方位" + direction + "；孕妇忌在该处动土、钉补、搬移重物。");
        }
        id = 0;
        for (Map.Entry<String, String> term : terms.entrySet()) {
            db.execSQL("INSERT INTO BAI_ALL2 VALUES (?,?,?)", new Object[]{++id, term.getKey(), term.getValue()});
        }
    }

    /** The 值神 of a day (keyBranch = month branch) or of a 时辰 (keyBranch = day branch). */
    static String dutyGod(int keyBranch, int branch) {
        String[][] groups = {AlmanacTables.ZHI_SHEN_GROUP_1, AlmanacTables.ZHI_SHEN_GROUP_2, AlmanacTables.ZHI_SHEN_GROUP_3,
                AlmanacTables.ZHI_SHEN_GROUP_4, AlmanacTables.ZHI_SHEN_GROUP_5, AlmanacTables.ZHI_SHEN_GROUP_6};
        String[] group = groups[Arrays.asList(AlmanacTables.ZHI_SHEN_KEYS).indexOf(LunarCalendar.DZ[keyBranch]) / 2];
        return AlmanacTables.ZHI_SHEN_NAMES[Arrays.asList(group).indexOf(LunarCalendar.DZ[branch])];
    }

    /** Whether a rule (stems, branches and 干支 written together) names the day. */
    static boolean falls(String rule, int day) {
        String stem = LunarCalendar.TG[day % 10];
        String branch = LunarCalendar.DZ[day % 12];
        for (int i = 0; i < rule.length(); i++) {
            String token = rule.substring(i, i + 1);
            if (Arrays.asList(LunarCalendar.TG).contains(token) && i + 1 < rule.length()
                    && Arrays.asList(LunarCalendar.DZ).contains(rule.substring(i + 1, i + 2))) {
                token = rule.substring(i, ++i + 1);
            }
            if (token.equals(stem) || token.equals(branch) || token.equals(stem + branch)) {
                return true;
            }
        }
        return false;
    }

    /** 胎神 place of a day as AlmanacRepository.getAlmanac names it. */
    static String taiShenPlace(int day) {
        String place = AlmanacTables.TG[day % 5] + AlmanacTables.DZ[day % 6];
        String[] special = {"占门门", "占大门", "碓磨碓", "占碓磨", "房床床", "占房床", "占门栖", "门鸡栖"};
        for (int i = 0; i < special.length; i += 2) {
            if (place.equals(special[i])) {
                return special[i + 1];
            }
        }
        return place;
    }

    /** 胎神 direction of a day as AlmanacRepository.getAlmanac names it. */
    static String taiShenDirection(int day) {
        int[] ends = {2, 7, 14, 16, 18, 24, 29, 34, 40, 45, 51, 56, 60};
        String[] directions = {"外东南", "外正南", "外西南", "外正南", "外正西", "外西北", "外正北", "房内北", "房内南", "房内东",
                "外东北", "外正东", "外东南"};
        int i = 0;
        while (day >= ends[i]) {
            i++;
        }
        return directions[i];
    }

    private static Set<String> words(String list) {
        Set<String> words = new LinkedHashSet<>(Arrays.asList(list.split(" ")));
        words.remove("");
        return words;
    }

    private static String join(Set<String> words) {
        return String.join(" ", words);
    }

    private static List<String> concat(String[] first, String[] second) {
        List<String> all = new ArrayList<>(Arrays.asList(first));
        all.addAll(Arrays.asList(second));
        return all;
    }
}
