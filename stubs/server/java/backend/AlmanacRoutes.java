// Backend replacement (stubs/server): the almanac host's endpoints: dreams, constellation fortunes,
// holidays, the calendar tab, the almanac page, "that year today" and the schedules kept per uid.
package backend;

import static backend.Backend.data;
import static backend.Backend.map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

final class AlmanacRoutes {

    static void register() {
        Backend.GET.put("/api/dream/homePage", request -> map("category", categories(), "hot", data("dreams").get("hot")));
        Backend.GET.put("/api/dream/indexPage", request -> dreamIndex());
        Backend.GET.put("/api/dream/getListByCategory", AlmanacRoutes::dreamsOf);
        Backend.GET.put("/api/dream/searchList", AlmanacRoutes::searchDreams);
        Backend.GET.put("/api/dream/dreamInfo", AlmanacRoutes::dreamInfo);
        Backend.GET.put("/calendar2/calendar/constellation", AlmanacRoutes::constellation);
        Backend.GET.put("/calendar2/vacations/lists", request -> map("holidays", holidays(Days.now().getYear())));
        Backend.GET.put("/calendar2/template/xz_lists", AlmanacRoutes::calendarTab);
        Backend.GET.put("/api/calendar/almanacPage", request -> almanacPage());
        Backend.GET.put("/api/history/thatYearToday", AlmanacRoutes::thatYearToday);
        Backend.POST.put("/api/schedule/list", AlmanacRoutes::listSchedules);
        Backend.POST.put("/api/schedule/add", AlmanacRoutes::addSchedule);
        Backend.POST.put("/api/schedule/edit", request -> apply(schedule(request), request));
        Backend.POST.put("/api/schedule/del", request -> {
            schedules(request).remove(schedule(request).id);
            return null;
        });
        Backend.POST.put("/api/schedule/info", AlmanacRoutes::scheduleInfo);
        Backend.POST.put("/api/schedule/getRemind", AlmanacRoutes::remindView);
        Backend.POST.put("/api/schedule/delay", AlmanacRoutes::delaySchedule);
    }

    // ---- dreams (dreams.json: categories of {title, content}, hot titles)

    static List<String> categories() {
        List<String> names = new ArrayList<>();
        for (JsonElement category : data("dreams").getAsJsonArray("categories")) {
            names.add(category.getAsJsonObject().get("name").getAsString());
        }
        return names;
    }

    static List<JsonObject> dreams(String category) {
        List<JsonObject> dreams = new ArrayList<>();
        for (JsonElement element : data("dreams").getAsJsonArray("categories")) {
            JsonObject group = element.getAsJsonObject();
            if (category != null && !category.equals(group.get("name").getAsString())) continue;
            for (JsonElement dream : group.getAsJsonArray("dreams")) dreams.add(dream.getAsJsonObject());
        }
        return dreams;
    }

    static JsonObject dream(String title) {
        for (JsonObject dream : dreams(null)) {
            if (dream.get("title").getAsString().equals(title)) return dream;
        }
        throw new Backend.Failure(404, "no dream " + title);
    }

    /** Two of the hot dreams, turning with the day: {index: [{title, word, desc}]}. */
    static Object dreamIndex() {
        JsonArray hot = data("dreams").getAsJsonArray("hot");
        int day = Days.now().getDayOfYear();
        List<Object> index = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            JsonObject dream = dream(hot.get((day + i) % hot.size()).getAsString());
            String text = dream.get("content").getAsString().replaceAll("<[^>]*>", "");
            index.add(map("title", dream.get("title").getAsString(), "word", dream.get("title").getAsString(),
                    "desc", text.substring(0, text.indexOf('。') + 1)));
        }
        return map("index", index);
    }

    static Object dreamsOf(Backend.Request request) {
        List<Object> list = new ArrayList<>();
        for (JsonObject dream : dreams(request.need("category"))) list.add(map("title", dream.get("title").getAsString()));
        return map("list", list);
    }

    static Object searchDreams(Backend.Request request) {
        String key = request.get("title");
        List<Object> info = new ArrayList<>();
        for (JsonObject dream : dreams(null)) {
            String title = dream.get("title").getAsString();
            if (!key.isEmpty() && title.contains(key)) info.add(map("title", title));
        }
        return map("info", info);
    }

    static Object dreamInfo(Backend.Request request) {
        JsonObject dream = dream(request.need("title"));
        return map("info", map("title", dream.get("title").getAsString(), "content", dream.get("content").getAsString()));
    }

    // ---- constellations (constellations.json: signs, periods, aspects with 5 texts by star)

    static JsonObject sign(String key) {
        for (JsonElement sign : data("constellations").getAsJsonArray("signs")) {
            if (sign.getAsJsonObject().get("key").getAsString().equals(key)) return sign.getAsJsonObject();
        }
        throw new Backend.Failure(404, "no sign " + key);
    }

    /** 1..5 stars of a sign's aspect for a period, fixed by the period's seed. */
    static int star(JsonObject sign, int aspect, long seed) {
        return 1 + new Random(sign.get("key").getAsString().hashCode() * 31L + aspect * 1009L + seed).nextInt(5);
    }

    static String aspectText(int aspect, int star) {
        JsonObject aspects = data("constellations").getAsJsonArray("aspects").get(aspect).getAsJsonObject();
        return aspects.getAsJsonArray("texts").get(star - 1).getAsString();
    }

    /** The fortunes of a sign for today, tomorrow, this week and this month. */
    static Object constellation(Backend.Request request) {
        JsonObject sign = sign(request.need("xz"));
        JsonObject table = data("constellations");
        LocalDate today = Days.now().toLocalDate();
        long[] seeds = {today.toEpochDay(), today.toEpochDay() + 1,
                100000 + today.minusDays(today.getDayOfWeek().getValue() - 1).toEpochDay(),
                200000 + today.getYear() * 12L + today.getMonthValue()};
        List<Object> fortunes = new ArrayList<>();
        for (int p = 0; p < seeds.length; p++) {
            Random random = new Random(seeds[p] + sign.get("key").getAsString().hashCode());
            JsonArray colors = sign.getAsJsonArray("colors"), match = sign.getAsJsonArray("match");
            List<Object> summary = List.of(
                    map("label", "幸运颜色", "desc", colors.get(random.nextInt(colors.size())).getAsString()),
                    map("label", "幸运数字", "desc", String.valueOf(1 + random.nextInt(9))),
                    map("label", "速配星座", "desc", match.get(random.nextInt(match.size())).getAsString()),
                    map("label", "健康指数", "desc", (60 + random.nextInt(40)) + "%"));
            List<Object> detail = new ArrayList<>();
            JsonArray aspects = table.getAsJsonArray("aspects");
            for (int a = 0; a < aspects.size(); a++) {
                int star = star(sign, a, seeds[p]);
                detail.add(map("label", aspects.get(a).getAsJsonObject().get("label").getAsString(),
                        "desc", aspectText(a, star), "hasStar", 1, "star", star));
            }
            fortunes.add(map("label", table.getAsJsonArray("periods").get(p).getAsString(), "summary", summary, "detail", detail));
        }
        return map("fortunes", fortunes);
    }

    // ---- holidays (calendar.json: rules by solar date, lunar date or solar term)

    /** Days off (status 1) and working weekend days (status 2: a rule's "work" offsets, or its "work<year>" ones) of last, this and next year, by date. */
    static List<Object> holidays(int year) {
        TreeMap<LocalDate, Object[]> days = new TreeMap<>();
        for (int y = year - 1; y <= year + 1; y++) {
            for (JsonElement element : data("calendar").getAsJsonArray("holidays")) {
                JsonObject rule = element.getAsJsonObject();
                int month = rule.get("month").getAsInt();
                LocalDate start = rule.has("term")
                        ? LocalDate.of(y, month, (int) (y % 100 * 0.2422 + rule.get("term").getAsDouble()) - y % 100 / 4)
                        : rule.has("lunar") ? Days.fromLunar(y, month, rule.get("day").getAsInt())
                        : LocalDate.of(y, month, rule.get("day").getAsInt());
                start = start.plusDays(rule.has("from") ? rule.get("from").getAsInt() : 0);
                String name = rule.get("name").getAsString();
                for (int i = 0; i < rule.get("days").getAsInt(); i++) days.put(start.plusDays(i), new Object[]{1, name});
                String work = rule.has("work" + y) ? "work" + y : "work";
                if (rule.has(work)) {
                    for (JsonElement offset : rule.getAsJsonArray(work)) {
                        days.putIfAbsent(start.plusDays(offset.getAsInt()), new Object[]{2, name});
                    }
                }
            }
        }
        List<Object> list = new ArrayList<>();
        days.forEach((date, day) -> list.add(map("date", date.toString(), "status", day[0], "name", day[1])));
        return list;
    }

    // ---- calendar tab, almanac page, that year today

    /** Today's fortune of every sign, and 5 days of weather for the area asked (when it gives lat and lng). */
    static Object calendarTab(Backend.Request request) {
        LocalDate today = Days.now().toLocalDate();
        List<Object> signs = new ArrayList<>();
        for (JsonElement element : data("constellations").getAsJsonArray("signs")) {
            JsonObject sign = element.getAsJsonObject();
            int star = star(sign, 0, today.toEpochDay());
            signs.add(map("name", sign.get("name").getAsString(), "desc", aspectText(0, star), "star", star,
                    "date_start", sign.get("start").getAsString(), "date_end", sign.get("end").getAsString()));
        }
        Map<String, Object> tab = map("constellation", signs);
        if (!request.get("lat").isEmpty()) {
            WeatherRoutes.Place place = WeatherRoutes.place(request);
            List<Object> days = new ArrayList<>();
            for (int i = 0; i < 5; i++) {
                LocalDate date = today.plusDays(i);
                WeatherRoutes.Day day = place.day(date);
                days.add(map("week_date", Days.weekOrDay(date), "month_date", Days.monthDay(date), "year_date", date.toString(),
                        "weather_text", day.text(), "weather_code", day.code, "temp_low", day.low, "temp_high", day.high));
            }
            WeatherRoutes.Day day = place.day(today);
            tab.put("weather_list", days);
            tab.put("weather_real_time", map("aqi", day.aqi, "temp_day", day.high, "temp_night", day.low,
                    "temperature", place.temperature(Days.now()), "weather_code", day.code, "weather_text", day.text()));
        }
        return tab;
    }

    /** The current two-hour period and the day's 宜 / 忌 words (by its 建除 officer). */
    static Object almanacPage() {
        LocalDateTime now = Days.now();
        JsonObject officer = Days.officer(now.toLocalDate());
        return map("time", map("sc", Days.hourName(now)),
                "word", map("left", officer.get("yi").getAsString(), "right", officer.get("ji").getAsString()));
    }

    /** The events of the day asked (else of its month): {top: {title (its date), content, image, is_show}, list: [{date, content}]}. */
    static Object thatYearToday(Backend.Request request) {
        LocalDate date = Days.time(request.number("timestamp")).toLocalDate();
        List<JsonObject> sameDay = new ArrayList<>(), sameMonth = new ArrayList<>();
        for (JsonElement element : data("calendar").getAsJsonArray("history")) {
            JsonObject event = element.getAsJsonObject();
            LocalDate day = LocalDate.parse(event.get("date").getAsString());
            if (day.getMonth() != date.getMonth()) continue;
            sameMonth.add(event);
            if (day.getDayOfMonth() == date.getDayOfMonth()) sameDay.add(event);
        }
        List<JsonObject> events = sameDay.isEmpty() ? sameMonth : sameDay;
        events.sort(Comparator.comparing(event -> event.get("date").getAsString()));
        List<Object> list = new ArrayList<>();
        for (JsonObject event : events) {
            LocalDate day = LocalDate.parse(event.get("date").getAsString());
            list.add(map("date", String.format("%d年%02d月%02d日", day.getYear(), day.getMonthValue(), day.getDayOfMonth()),
                    "content", event.get("content").getAsString()));
        }
        JsonObject top = sameDay.isEmpty() ? null : sameDay.get(0);
        return map("top", map("title", top == null ? "" : ((Map<?, ?>) list.get(0)).get("date"),
                "content", top == null ? "" : top.get("content").getAsString(),
                "image", top == null || !top.has("image") ? "" : top.get("image").getAsString(), "is_show", top == null ? 0 : 1),
                "list", list);
    }

    // ---- schedules, kept in memory per uid (the "uid" header)

    /** A schedule as the app's RemindListBean / RemindDetilte read it (field names = JSON keys). */
    static final class Schedule {
        int id, type, remind_type, repeat_type, repeat_day, repeat_month;
        String title = "", remark = "", reg_id = "";
        long timestamp, begin_time, end_time;
    }

    static final Map<String, Map<Integer, Schedule>> SCHEDULES = new ConcurrentHashMap<>();
    static final AtomicInteger IDS = new AtomicInteger();

    static Map<Integer, Schedule> schedules(Backend.Request request) {
        return SCHEDULES.computeIfAbsent(request.header("uid"), uid -> new ConcurrentHashMap<>());
    }

    static Schedule schedule(Backend.Request request) {
        Schedule schedule = schedules(request).get((int) request.number("id"));
        if (schedule == null) throw new Backend.Failure(404, "no schedule " + request.get("id"));
        return schedule;
    }

    static Object listSchedules(Backend.Request request) {
        List<Schedule> list = new ArrayList<>(schedules(request).values());
        list.sort(Comparator.comparingLong((Schedule s) -> s.begin_time).thenComparingInt(s -> s.id));
        return list;
    }

    static Object addSchedule(Backend.Request request) {
        Schedule schedule = new Schedule();
        request.need("title");
        apply(schedule, request);
        if (schedule.type < 1 || schedule.type > 4) throw new Backend.Failure(400, "bad type");
        schedule.id = IDS.incrementAndGet();
        schedules(request).put(schedule.id, schedule);
        return map("id", schedule.id);
    }

    /** Sets the fields the request carries (add and edit). */
    static Object apply(Schedule schedule, Backend.Request request) {
        try {
            for (java.lang.reflect.Field field : Schedule.class.getDeclaredFields()) {
                String value = request.get(field.getName());
                if (value.isEmpty() || field.getName().equals("id")) continue;
                field.set(schedule, field.getType() == String.class ? value
                        : field.getType() == int.class ? (Object) Integer.parseInt(value) : (Object) Long.parseLong(value));
            }
        } catch (NumberFormatException | IllegalAccessException e) {
            throw new Backend.Failure(400, "bad number");
        }
        return null;
    }

    /** The schedule with count_down / time_unit: days to the next birthday (type 2), else days between today and its day. */
    static Object scheduleInfo(Backend.Request request) {
        Schedule schedule = schedule(request);
        JsonObject info = Backend.GSON.toJsonTree(schedule).getAsJsonObject();
        LocalDate today = Days.now().toLocalDate(), day = Days.time(schedule.begin_time).toLocalDate();
        long count;
        if (schedule.type == 2) {
            LocalDate next = day.withYear(today.getYear());
            if (next.isBefore(today)) next = next.plusYears(1);
            count = ChronoUnit.DAYS.between(today, next);
        } else {
            count = Math.abs(ChronoUnit.DAYS.between(today, day));
        }
        info.addProperty("count_down", String.valueOf(count));
        info.addProperty("time_unit", "天");
        info.remove("reg_id");
        return info;
    }

    static final int DELAY_MINUTES = 10;

    /** What the reminder screen shows: the date, the lunar date and the schedule's text. */
    static Object remindView(Backend.Request request) {
        Schedule schedule = schedule(request);
        LocalDateTime time = Days.time(schedule.begin_time != 0 ? schedule.begin_time : schedule.timestamp);
        LocalDate day = time.toLocalDate();
        return map("date_text", String.format("%d年%d月%d日 %s %02d:%02d", day.getYear(), day.getMonthValue(),
                        day.getDayOfMonth(), Days.week(day), time.getHour(), time.getMinute()),
                "lunar_text", "农历" + Days.lunarYear(day) + Days.lunarMonthDay(day),
                "schedule_text", schedule.title + (schedule.type == 2 ? "生日" : "")
                        + (schedule.remark.isEmpty() ? "" : "：" + schedule.remark),
                "delay", DELAY_MINUTES, "delay_text", DELAY_MINUTES + "分钟后再次提醒");
    }

    /** Moves the reminder time to now + delay minutes. */
    static Object delaySchedule(Backend.Request request) {
        Schedule schedule = schedule(request);
        long minutes = request.number("delay");
        if (minutes <= 0) throw new Backend.Failure(400, "bad delay");
        schedule.timestamp = System.currentTimeMillis() + minutes * 60_000L;
        return null;
    }
}
