// Backend replacement (stubs/server): the common endpoints: ad config, news pages, update check,
// feedback, reports and share content.
package backend;

import static backend.Backend.data;
import static backend.Backend.map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

final class AppRoutes {

    static void register() {
        Backend.GET.put("/common/v3/ads/config", request -> data("ads"));
        Backend.GET.put("/common/v3/feed/lists", AppRoutes::news);
        Backend.GET.put("/common/v1/app/getShare", AppRoutes::share);
        for (java.util.Map<String, Backend.Route> routes : List.of(Backend.GET, Backend.POST)) {
            routes.put("/common/v3/app/update", AppRoutes::update);
            routes.put("/common/v3/app/feedback", request -> store(Backend.feedback, request, "content"));
            routes.put("/common/v3/app/report", request -> store(Backend.reports, request, "data"));
        }
        Backend.POST.put("/common/v1/report/data", request -> store(Backend.reports, request, null));
    }

    /** One page of a channel's news; the app sends the page number (from 1) as page_size. */
    static Object news(Backend.Request request) {
        String channel = request.need("channel_id");
        long page = request.number("page_size");
        JsonObject news = data("news");
        int size = news.get("pageSize").getAsInt();
        List<Object> list = new ArrayList<>();
        int id = 0, index = 0;
        for (JsonElement element : news.getAsJsonArray("items")) {
            JsonObject item = element.getAsJsonObject();
            id++;
            if (!channel.equals(item.get("channel").getAsString()) || index++ / size + 1 != page) continue;
            int images = item.get("images").getAsInt();
            List<String> urls = new ArrayList<>();
            for (int i = 1; i <= images; i++) urls.add("{base}/img/news_" + id + "_" + i + ".png");
            int hours = item.get("hoursAgo").getAsInt();
            list.add(map("id", id, "title", item.get("title").getAsString(), "source", item.get("source").getAsString(),
                    "publishTime", hours < 24 ? hours + "小时前" : hours / 24 + "天前", "imageUrls", urls,
                    "url", "{base}/h5/news_" + id + ".html",
                    "newsType", item.has("newsType") ? item.get("newsType").getAsInt() : 1,
                    "itemType", item.has("big") ? 1005 : 1001 + Math.min(images, 3)));
        }
        return map("newsList", list);
    }

    /** Compares the version the app sends (query or header "version") with the latest one in app.json. */
    static Object update(Backend.Request request) {
        JsonObject latest = data("app").getAsJsonObject("update");
        String version = request.get("version").isEmpty() ? request.header("version") : request.get("version");
        if (version.isEmpty()) throw new Backend.Failure(400, "missing version");
        boolean newer = compare(latest.get("version").getAsString(), version) > 0;
        return map("need", newer ? 1 : 0, "must", newer ? latest.get("must").getAsInt() : 0,
                "version", latest.get("version").getAsString(), "des", latest.get("des").getAsString(),
                "downloadUrl", latest.get("downloadUrl").getAsString());
    }

    static int compare(String a, String b) {
        String[] left = a.split("\\D+"), right = b.split("\\D+");
        for (int i = 0; i < Math.max(left.length, right.length); i++) {
            int x = i < left.length && !left[i].isEmpty() ? Integer.parseInt(left[i]) : 0;
            int y = i < right.length && !right[i].isEmpty() ? Integer.parseInt(right[i]) : 0;
            if (x != y) return Integer.compare(x, y);
        }
        return 0;
    }

    /** Keeps the decoded "data" parameter; it must be a JSON object (holding the given member, if any). */
    static Object store(List<JsonElement> list, Backend.Request request, String member) {
        JsonElement posted = Backend.decode(request.need("data"));
        if (!posted.isJsonObject() || member != null && !posted.getAsJsonObject().has(member)) {
            throw new Backend.Failure(400, member == null ? "not a JSON object" : "no " + member);
        }
        list.add(posted);
        return null;
    }

    /** Today's share card: date texts and the saying of the day. */
    static Object share(Backend.Request request) {
        JsonObject share = data("app").getAsJsonObject("share");
        LocalDate today = Days.now().toLocalDate();
        com.google.gson.JsonArray contents = share.getAsJsonArray("contents");
        return map("share", map("content", contents.get(today.getDayOfYear() % contents.size()).getAsString(),
                "date", String.format("%d年%02d月 农历%s", today.getYear(), today.getMonthValue(), Days.lunarMonthDay(today)),
                "day", String.valueOf(today.getDayOfMonth()), "week", "星期" + Days.WEEK.charAt(today.getDayOfWeek().getValue() - 1),
                "image", share.get("image").getAsString(), "qrcode", share.get("qrcode").getAsString(),
                "qq", share.get("qq").getAsString(), "wechat", share.get("wechat").getAsString()));
    }
}
