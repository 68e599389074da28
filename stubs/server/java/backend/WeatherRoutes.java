// Backend replacement (stubs/server): the forecast host's endpoints: city lists and search, and the
// weather, rain, 15-day, AQI and ranking answers built for the city asked from cities.json and weather.json.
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

final class WeatherRoutes {

    static void register() {
        Backend.GET.put("/common/v3/city/lists", WeatherRoutes::cityList);
        Backend.GET.put("/common/v3/city/search", WeatherRoutes::searchCity);
        Backend.GET.put("/weather/v1/getHomePage", request -> home(place(request)));
        Backend.GET.put("/weather/v3/rain", request -> rain(place(request)));
        Backend.GET.put("/weather/v3/fifteen", request -> fifteen(place(request)));
        Backend.GET.put("/weather/v3/aqi", request -> aqi(place(request), request));
        Backend.GET.put("/weather/v3/ranking", request -> ranking(place(request)));
        Backend.POST.put("/weather/v3/batch", WeatherRoutes::batch);
    }

    // ---- areas (cities.json: provinces, cities and counties by parent id)

    static final class Area {
        int id, parent, level;
        String name;
        double lat, lng;
        boolean hot;
        transient Area up;

        String fullName() {
            return up == null ? name : up.fullName() + name;
        }

        /** The name of this area or of its ancestor at the level asked (1 province, 2 city, 3 county). */
        String nameAt(int wanted) {
            return level == wanted ? name : level > wanted && up != null ? up.nameAt(wanted) : "";
        }
    }

    static List<Area> areas;

    static synchronized List<Area> areas() {
        if (areas == null) {
            List<Area> all = new ArrayList<>();
            for (JsonElement element : data("cities").getAsJsonArray("areas")) all.add(Backend.GSON.fromJson(element, Area.class));
            for (Area area : all) {
                for (Area other : all) if (other.id == area.parent) area.up = other;
                area.level = area.up == null ? 1 : area.up.level + 1;
            }
            areas = all;
        }
        return areas;
    }

    static boolean hasChildren(Area area) {
        return areas().stream().anyMatch(other -> other.up == area);
    }

    /** An area as the app's AreaInfo reads it. */
    static Map<String, Object> info(Area area) {
        return map("area_id", area.id, "area_type", area.level, "next_area_type", hasChildren(area) ? 1 : 0,
                "area_name", area.name, "area_full_name", area.fullName(), "prov_name", area.nameAt(1),
                "city_name", area.nameAt(2), "coun_name", area.nameAt(3), "town_name", "", "lat", area.lat, "lng", area.lng);
    }

    /** Without area_id: the provinces and the hot cities; with level and area_id: the children of that area. */
    static Object cityList(Backend.Request request) {
        List<Object> list = new ArrayList<>(), hot = new ArrayList<>();
        boolean top = request.get("area_id").isEmpty();
        long parent = top ? 0 : request.number("area_id"), level = top ? 0 : request.number("level");
        for (Area area : areas()) {
            if (top ? area.level == 1 : area.parent == parent && area.level == level + 1) list.add(info(area));
            if (top && area.hot) hot.add(info(area));
        }
        return top ? map("area_info", list, "hot_area_info", hot) : map("area_info", list);
    }

    /** Cities and counties whose name or full name holds the keyword; search_text is "省 市 区". */
    static Object searchCity(Backend.Request request) {
        String keyword = request.get("keyword");
        List<Object> found = new ArrayList<>();
        for (Area area : areas()) {
            if (keyword.isEmpty() || area.level == 1 || !area.fullName().contains(keyword)) continue;
            Map<String, Object> info = info(area);
            info.put("search_text", String.join(" ", area.nameAt(1), area.nameAt(2), area.nameAt(3)).trim());
            found.add(info);
        }
        return map("search_area", found);
    }

    // ---- places and days (weather.json: a few days per city, repeated along the calendar)

    /** The city asked: by county or city name, else the nearest to lat/lng; its weather is its city's. */
    static Place place(Backend.Request request) {
        for (String name : new String[]{request.get("direction"), request.get("city")}) {
            for (Area area : areas()) if (area.level > 1 && area.name.equals(name)) return new Place(area);
        }
        return nearest(parse(request.need("lat")), parse(request.need("lng")));
    }

    static double parse(String number) {
        try {
            return Double.parseDouble(number);
        } catch (NumberFormatException e) {
            throw new Backend.Failure(400, "bad coordinate");
        }
    }

    static Place nearest(double lat, double lng) {
        return new Place(areas().stream().filter(area -> area.level > 1)
                .min(Comparator.comparingDouble(area -> distance(lat, lng, area.lat, area.lng))).get());
    }

    /** Kilometres between two points. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(h));
    }

    /** One day's weather of a city: [code, low, high, aqi, wind direction, wind level, humidity]. */
    static final class Day {
        final int code, low, high, aqi, wind;
        final String direction;
        final float humidity;

        Day(JsonArray row) {
            code = row.get(0).getAsInt();
            low = row.get(1).getAsInt();
            high = row.get(2).getAsInt();
            aqi = row.get(3).getAsInt();
            direction = row.get(4).getAsString();
            wind = row.get(5).getAsInt();
            humidity = row.get(6).getAsFloat();
        }

        String text() {
            return text(code);
        }

        static String text(int code) {
            return data("weather").getAsJsonObject("codes").getAsJsonArray(String.valueOf(code)).get(0).getAsString();
        }

        int visibility() {
            return data("weather").getAsJsonObject("codes").getAsJsonArray(String.valueOf(code)).get(1).getAsInt();
        }

        /** 0 dry … 4 storm. */
        int rain() {
            JsonElement level = data("weather").getAsJsonObject("rain").get(String.valueOf(code));
            return level == null ? 0 : level.getAsInt();
        }

        /** 0 clear, 1 cloudy, 2 overcast or worse. */
        int cloud() {
            return code <= 1 ? 0 : code <= 4 ? 1 : 2;
        }

        String windSpeed() {
            return wind + "级";
        }

        String ultraviolet() {
            return new String[]{"强", "中等", "弱"}[cloud()];
        }

        int pressure() {
            return 1016 - rain() * 3 - cloud() * 2;
        }

        /** The night code of clear (0 → 1) and cloudy (3 → 4) skies. */
        int nightCode() {
            return code == 0 || code == 3 ? code + 1 : code;
        }
    }

    static final class Place {
        final Area area, city;
        final JsonObject weather;

        Place(Area area) {
            Area city = area;
            while (city.up != null && !data("weather").getAsJsonObject("cities").has(city.name)) city = city.up;
            this.area = area;
            this.city = city;
            this.weather = data("weather").getAsJsonObject("cities").getAsJsonObject(city.name);
            if (weather == null) throw new Backend.Failure(404, "no weather for " + area.name);
        }

        Day day(LocalDate date) {
            JsonArray days = weather.getAsJsonArray("days");
            return new Day(days.get((int) Math.floorMod(date.toEpochDay(), (long) days.size())).getAsJsonArray());
        }

        /** Coldest before dawn, warmest two hours after solar noon. */
        int temperature(LocalDateTime time) {
            Day day = day(time.toLocalDate());
            double[] sun = sun(time.toLocalDate());
            double hour = time.getHour() + time.getMinute() / 60.0, warmest = (sun[0] + sun[1]) / 2 + 2;
            return (int) Math.round((day.high + day.low) / 2.0 + (day.high - day.low) / 2.0 * Math.cos(2 * Math.PI * (hour - warmest) / 24));
        }

        int aqi(LocalDateTime time) {
            return (int) Math.round(day(time.toLocalDate()).aqi * (1 + 0.15 * Math.sin(2 * Math.PI * (time.getHour() - 8) / 24)));
        }

        /** Sunrise and sunset in hours of the local clock. */
        double[] sun(LocalDate date) {
            return sun(date, Days.zone().getRules().getOffset(date.atStartOfDay(Days.zone()).toInstant()).getTotalSeconds() / 3600.0);
        }

        /** Sunrise and sunset in hours of the clock offset hours from UTC (declination and hour angle; no equation of time). */
        double[] sun(LocalDate date, double offset) {
            double declination = Math.toRadians(-23.44 * Math.cos(2 * Math.PI * (date.getDayOfYear() + 10) / 365));
            double cos = -Math.tan(Math.toRadians(area.lat)) * Math.tan(declination);
            double halfDay = Math.toDegrees(Math.acos(Math.max(-1, Math.min(1, cos)))) / 15;
            double noon = 12 + offset - area.lng / 15;
            return new double[]{noon - halfDay, noon + halfDay};
        }

        boolean night(LocalDateTime time) {
            double[] sun = sun(time.toLocalDate());
            double hour = time.getHour() + time.getMinute() / 60.0;
            return Math.floorMod((long) ((hour - sun[0]) * 60), 1440L) >= (sun[1] - sun[0]) * 60;
        }

        int code(LocalDateTime time) {
            Day day = day(time.toLocalDate());
            return night(time) ? day.nightCode() : day.code;
        }

        /** Rain in mm per minute: the day's rain level, waxing and waning over 90 minutes. */
        float rainFall(LocalDateTime time) {
            double base = new double[]{0, 0.15, 0.35, 0.7, 1.2}[day(time.toLocalDate()).rain()];
            int minute = time.getHour() * 60 + time.getMinute();
            return Math.round(base * (0.6 + 0.4 * Math.sin(2 * Math.PI * minute / 90)) * 100) / 100f;
        }
    }

    /** The clock the sun times are given in: China's (UTC+8), the cities', whatever the JVM's zone. */
    static final double CHINA = 8;

    static String clock(double hours) {
        int minutes = (int) Math.round(Math.floorMod((long) Math.round(hours * 60), 1440L));
        return String.format("%02d:%02d", minutes / 60, minutes % 60);
    }

    static JsonObject aqiLevel(int aqi) {
        JsonArray levels = data("weather").getAsJsonArray("aqi");
        for (JsonElement level : levels) if (aqi <= level.getAsJsonObject().get("max").getAsInt()) return level.getAsJsonObject();
        return levels.get(levels.size() - 1).getAsJsonObject();
    }

    static String aqiText(int aqi) {
        return aqiLevel(aqi).get("text").getAsString();
    }

    static int aqiIndex(int aqi) {
        JsonArray levels = data("weather").getAsJsonArray("aqi");
        for (int i = 0; i < levels.size(); i++) if (levels.get(i) == aqiLevel(aqi)) return i;
        return levels.size() - 1;
    }

    static String feels(Place place, LocalDateTime time) {
        Day day = place.day(time.toLocalDate());
        return Math.round(place.temperature(time) + (day.humidity - 0.6f) * 5 - day.wind * 0.7f) + "°";
    }

    // ---- answers

    static Object home(Place place) {
        LocalDateTime now = Days.now();
        LocalDate today = now.toLocalDate();
        Day day = place.day(today);
        int aqi = place.aqi(now);
        List<Object> fifteen = new ArrayList<>(), hours = new ArrayList<>();
        for (int i = -1; i < 15; i++) {
            LocalDate date = today.plusDays(i);
            Day d = place.day(date);
            fifteen.add(map("aqi", d.aqi, "aqi_text", aqiText(d.aqi), "date_month", Days.monthDay(date), "date_week", Days.weekOrDay(date),
                    "temp_high", d.high, "temp_low", d.low, "type", i < 0 ? 2 : i == 0 ? 1 : 0, "weather_code_day", d.code,
                    "weather_code_night", d.nightCode(), "weather_text_day", d.text(), "weather_text_night", Day.text(d.nightCode()),
                    "wind_direction", d.direction, "wind_speed", d.windSpeed()));
        }
        LocalDateTime hour = now.truncatedTo(ChronoUnit.HOURS);
        for (int i = -1; i < 23; i++) {
            LocalDateTime time = hour.plusHours(i);
            Day d = place.day(time.toLocalDate());
            hours.add(map("type", i < 0 ? 2 : i == 0 ? 1 : 0, "hour_text", i == 0 ? "现在" : String.format("%02d:00", time.getHour()),
                    "temperature", place.temperature(time), "weather_code", place.code(time), "weather_text", Day.text(place.code(time)),
                    "wind_direction", d.direction, "wind_speed", d.windSpeed(), "wind_power", d.wind,
                    "aqi", place.aqi(time), "aqi_text", aqiText(place.aqi(time))));
        }
        boolean raining = place.rainFall(now) > 0 || place.rainFall(now.plusHours(2)) > 0;
        return map("weather_real_time", map("aqi", aqi, "aqi_text", aqiText(aqi), "is_night", place.night(now) ? 1 : 0,
                        "pressure", day.pressure(), "is_show_pressure", 1, "rain_warning", raining ? "未来两小时有" + day.text() + "，出门记得带伞" : "",
                        "somatosensory", feels(place, now), "temperature", place.temperature(now), "weather_code", place.code(now),
                        "weather_text", Day.text(place.code(now)), "wind_direction", day.direction, "wind_speed", day.windSpeed()),
                "weather_today", dayOf(place, today), "weather_tomorrow", dayOf(place, today.plusDays(1)),
                "weather_fifteen", fifteen, "weather_hours", hours, "life_index", lifeIndex(day), "warning", warnings(day, today),
                "almanac_info", map("lunar_year", Days.lunarYear(today) + "（" + Days.zodiac(today) + "）", "lunar_month", Days.lunarMonthDay(today),
                        "date_year", String.format("%d年%02d月%02d日", today.getYear(), today.getMonthValue(), today.getDayOfMonth()),
                        "date_week", "星期" + Days.WEEK.charAt(today.getDayOfWeek().getValue() - 1),
                        "yi", Days.officer(today).get("yi").getAsString(), "ji", Days.officer(today).get("ji").getAsString()),
                "tools", data("weather").get("tools"), "news_info", newsChannels(),
                "video", map("video_url", "{base}/video/forecast.mp4", "title", place.area.name + "天气预报", "photo", "{base}/img/video.png"),
                "voice", String.format("%s今天%s，气温%d到%d度，%s风%s，空气质量%s。", place.area.name, day.text(), day.low, day.high,
                        day.direction, day.windSpeed(), aqiText(day.aqi)));
    }

    static Object dayOf(Place place, LocalDate date) {
        Day day = place.day(date);
        double[] sun = place.sun(date, CHINA);
        return map("aqi", day.aqi, "aqi_text", aqiText(day.aqi), "date_month", Days.monthDay(date), "sunrise", clock(sun[0]),
                "sunset", clock(sun[1]), "temp_high", day.high, "temp_low", day.low, "weather_code", day.code, "weather_text", day.text());
    }

    /** Each index of weather.json's "life" list at the level its measure reaches. */
    static List<Object> lifeIndex(Day day) {
        List<Object> list = new ArrayList<>();
        for (JsonElement element : data("weather").getAsJsonArray("life")) {
            JsonObject index = element.getAsJsonObject();
            int value = measure(index.get("by").getAsString(), day);
            for (JsonElement level : index.getAsJsonArray("levels")) {
                JsonArray row = level.getAsJsonArray();
                if (value > row.get(0).getAsInt()) continue;
                list.add(map("title", index.get("title").getAsString(), "des", row.get(1).getAsString(), "detail", row.get(2).getAsString(),
                        "image_url", index.get("image_url").getAsString(), "type", index.get("title").getAsString(), "url", ""));
                break;
            }
        }
        return list;
    }

    static int measure(String by, Day day) {
        switch (by) {
            case "high": return day.high;
            case "cold": return -day.low;
            case "diff": return day.high - day.low;
            case "rain": return day.rain();
            case "cloud": return day.cloud();
            default: return day.aqi;
        }
    }

    /** The warnings of weather.json whose measure reaches its minimum today. */
    static List<Object> warnings(Day day, LocalDate today) {
        List<Object> list = new ArrayList<>();
        for (JsonElement element : data("weather").getAsJsonArray("warnings")) {
            JsonObject rule = element.getAsJsonObject();
            if (measure(rule.get("by").getAsString(), day) < rule.get("min").getAsInt()) continue;
            String type = rule.get("type").getAsString(), level = rule.get("level").getAsString();
            list.add(map("type", type, "level", level, "title", type + level + "预警", "description", rule.get("description").getAsString(),
                    "pub_date", today + " 06:00", "status", "发布", "url", ""));
        }
        return list;
    }

    /** The news channels of the ad config's news place, for the weather pages' news rows. */
    static List<Object> newsChannels() {
        List<Object> list = new ArrayList<>();
        for (JsonElement place : data("ads").getAsJsonArray("adPlaces")) {
            JsonObject configs = place.getAsJsonObject().getAsJsonObject("newsConfigs");
            if (configs == null) continue;
            for (JsonElement channel : configs.getAsJsonArray("channelList")) {
                list.add(map("channel_id", channel.getAsJsonObject().get("channelId").getAsInt(),
                        "channel_title", channel.getAsJsonObject().get("title").getAsString()));
            }
        }
        return list;
    }

    static Map<String, Object> details(Place place, LocalDateTime time) {
        Day day = place.day(time.toLocalDate());
        return map("weather_code", place.code(time), "weather_text", Day.text(place.code(time)), "temperature", place.temperature(time),
                "somatosensory", feels(place, time), "wind_direction", day.direction, "wind_speed", day.windSpeed(),
                "humidity", day.humidity, "visibility", day.visibility(), "air_pressure", day.pressure() * 100, "ultraviolet", day.ultraviolet());
    }

    /** Now's weather and the next 120 minutes of rain. */
    static Object rain(Place place) {
        LocalDateTime now = Days.now();
        List<Float> fall = new ArrayList<>();
        for (int minute = 0; minute < 120; minute++) fall.add(place.rainFall(now.plusMinutes(minute)));
        boolean dry = fall.stream().allMatch(value -> value == 0);
        return map("weather", details(place, now), "rain", map("des", dry ? "未来两小时不会下雨，放心出门吧"
                : "未来两小时有" + place.day(now.toLocalDate()).text() + "，出门记得带伞", "rain_fall", fall));
    }

    /** 15 days from today, each with its 24 hours, sun times and almanac. */
    static Object fifteen(Place place) {
        LocalDateTime now = Days.now();
        List<Object> days = new ArrayList<>();
        for (int i = 0; i < 15; i++) {
            LocalDate date = now.toLocalDate().plusDays(i);
            Day day = place.day(date);
            Map<String, Object> weather = details(place, date.atTime(14, 0));
            weather.putAll(map("temp_low", day.low, "temp_high", day.high, "weather_code", day.code, "weather_text", day.text(),
                    "date_month", Days.monthDay(date), "date_week", Days.weekOrDay(date)));
            weather.remove("temperature");
            List<Object> hours = new ArrayList<>();
            for (int h = 0; h < 24; h++) {
                LocalDateTime time = date.atTime(h, 0);
                long past = ChronoUnit.HOURS.between(now.truncatedTo(ChronoUnit.HOURS), time);
                hours.add(map("hour_text", String.format("%02d:00", h), "temperature", place.temperature(time),
                        "type", past < 0 ? 2 : past == 0 ? 1 : 0, "weather_code", place.code(time), "weather_text", Day.text(place.code(time)),
                        "wind_direction", day.direction, "wind_speed", day.windSpeed()));
            }
            double[] sun = place.sun(date, CHINA);
            JsonObject officer = Days.officer(date);
            days.add(map("weather", weather, "sun", map("sunrise", clock(sun[0]), "sunset", clock(sun[1])), "weather_hours", hours,
                    "news_info", newsChannels(), "almanac_info", map("date", date.toString(), "weekday", Days.week(date),
                            "lunar_month", Days.lunarMonthDay(date), "lunar_year", Days.lunarYear(date),
                            "yi", officer.get("yi").getAsString(), "ji", officer.get("ji").getAsString())));
        }
        return map("weather_fifteen", days);
    }

    /** Every city with weather, by today's AQI, best first. */
    static Map<String, Object> ranking(Place place) {
        LocalDateTime now = Days.now();
        List<Area> cities = new ArrayList<>();
        for (Area area : areas()) if (data("weather").getAsJsonObject("cities").has(area.name)) cities.add(area);
        cities.sort(Comparator.comparingInt((Area area) -> new Place(area).aqi(now)).thenComparing(area -> area.name));
        List<Object> all = new ArrayList<>();
        int rank = 0;
        for (int i = 0; i < cities.size(); i++) {
            Area city = cities.get(i);
            int aqi = new Place(city).aqi(now);
            if (city == place.city) rank = i + 1;
            all.add(map("ranking", i + 1, "city", city.name, "province", city.nameAt(1), "aqi", aqi, "aqi_text", aqiText(aqi)));
        }
        return map("all", all, "ranking_all", all.size(), "ranking_now", rank, "best", all.get(0), "bad", all.get(all.size() - 1));
    }

    static Object aqi(Place place, Backend.Request request) {
        LocalDateTime now = Days.now();
        int aqi = place.aqi(now), level = aqiIndex(aqi);
        List<Object> suggest = new ArrayList<>(), hours = new ArrayList<>(), days = new ArrayList<>(), stations = new ArrayList<>();
        for (JsonElement element : data("weather").getAsJsonArray("suggest")) {
            JsonObject tip = element.getAsJsonObject();
            String desc = tip.getAsJsonArray("desc").get(level).getAsString();
            suggest.add(map("title", tip.get("title").getAsString(), "desc", desc, "img_url", tip.get("img_url").getAsString(),
                    "detail", tip.get("title").getAsString() + "：" + desc + "。" + aqiLevel(aqi).get("desc").getAsString()));
        }
        LocalDateTime hour = now.truncatedTo(ChronoUnit.HOURS);
        for (int i = -1; i < 23; i++) {
            int value = place.aqi(hour.plusHours(i));
            hours.add(map("date_hour", String.format("%02d:00", hour.plusHours(i).getHour()), "aqi", value, "aqi_text", aqiText(value),
                    "type", i < 0 ? 2 : i == 0 ? 1 : 0));
        }
        for (int i = -1; i < 5; i++) {
            LocalDate date = now.toLocalDate().plusDays(i);
            int value = place.day(date).aqi;
            days.add(map("date_week", Days.weekOrDay(date), "date_month", Days.monthDay(date), "aqi", value, "aqi_text", aqiText(value),
                    "type", i < 0 ? 2 : i == 0 ? 1 : 0));
        }
        double lat = request.get("lat").isEmpty() ? place.area.lat : parse(request.get("lat"));
        double lng = request.get("lng").isEmpty() ? place.area.lng : parse(request.get("lng"));
        if (place.weather.has("stations")) {
            for (JsonElement element : place.weather.getAsJsonArray("stations")) {
                JsonArray station = element.getAsJsonArray();
                int value = Math.max(1, aqi + Math.floorMod(station.get(0).getAsString().hashCode(), 15) - 7);
                stations.add(map("station", station.get(0).getAsString(), "aqi", value, "aqi_text", aqiText(value),
                        "distance", Math.round(distance(lat, lng, station.get(1).getAsDouble(), station.get(2).getAsDouble()) * 10) / 10.0));
            }
        }
        return map("aqi_info", map("aqi", aqi, "aqi_text", aqiText(aqi), "aqi_desc", aqiLevel(aqi).get("desc").getAsString(),
                        "pm25", Math.round(aqi * 0.68), "pm10", Math.round(aqi * 1.1), "so2", Math.round(6 + aqi * 0.05),
                        "no2", Math.round(15 + aqi * 0.2), "co", Math.round((0.5 + aqi * 0.004) * 10) / 10.0, "o3", Math.round(40 + aqi * 0.3)),
                "suggest", suggest, "aqi_hours", hours, "aqi_days", days, "city_rank", ranking(place), "station_data", stations);
    }

    /** Today's weather of each city in the decoded "data" list of {location (full name), lat, lng}. */
    static Object batch(Backend.Request request) {
        JsonElement posted = Backend.decode(request.need("data"));
        if (!posted.isJsonArray()) throw new Backend.Failure(400, "data is no list");
        LocalDate today = Days.now().toLocalDate();
        List<Object> list = new ArrayList<>();
        for (JsonElement element : posted.getAsJsonArray()) {
            JsonObject city = element.getAsJsonObject();
            String location = city.has("location") ? city.get("location").getAsString() : "";
            Place place = areas().stream().filter(area -> area.level > 1 && area.fullName().equals(location)).findFirst()
                    .map(Place::new).orElseGet(() -> nearest(city.get("lat").getAsDouble(), city.get("lng").getAsDouble()));
            Day day = place.day(today);
            list.add(map("area_full_name", location, "temp_high", day.high, "temp_low", day.low, "weather_code", day.code, "weather_text", day.text()));
        }
        return map("weather", list);
    }
}
