package stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's server (the real one can't be had here): a JDK HttpServer on loopback
 * that answers the app's GET requests as {"status":0,"msg":"","data":...}, computed from the
 * query parameters and stubs/stub/data.json (read from the project's root). A request it can't
 * answer gets status 1 and a message. Each endpoint is one method from the query parameters to
 * the data, throwing IllegalArgumentException with the message when it fails. Images are served
 * from stubs/stub/img under /img/.
 */
public class StubServer {

    private static final int PAGE_SIZE = 10;

    /** The data the answers are computed from; a test may change it before its requests. */
    public final JsonObject data;
    private final HttpServer server;
    private final Gson gson = new Gson();
    private final String address;

    public StubServer(int port) throws IOException {
        try (Reader in = new FileReader("stubs/stub/data.json", StandardCharsets.UTF_8)) {
            data = gson.fromJson(in, JsonObject.class);
        }
        address = "http://127.0.0.1:" + port + "/";
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        endpoint("api/user/fans", this::userFans);
        endpoint("api/agent/fans", this::agentFans);
        endpoint("api/user/center", this::userCenter);
        endpoint("api/goods/comments", this::goodsComments);
        endpoint("api/goods/questions", this::goodsQuestions);
        endpoint("api/rank/categories", query -> data.getAsJsonObject("snapUp").get("categories"));
        endpoint("api/rank/snapUp", this::snapUpList);
        endpoint("api/user/sign", this::signIn);
        endpoint("api/home/index", this::indexHome);
        endpoint("api/goods/list", this::goodsList);
        endpoint("api/nine/index", this::nineIndex);
        endpoint("api/things/categories", query -> data.get("things"));
        server.createContext("/img/", exchange -> {
            byte[] image = Files.readAllBytes(Paths.get("stubs/stub", exchange.getRequestURI().getPath()));
            exchange.sendResponseHeaders(200, image.length);
            exchange.getResponseBody().write(image);
            exchange.close();
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private interface Endpoint {
        Object answer(Map<String, String> query);
    }

    private void endpoint(String path, Endpoint endpoint) {
        server.createContext("/" + path, exchange -> {
            Map<String, String> query = new HashMap<>();
            String raw = exchange.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                String[] parts = (pair + "=").split("=", -1);
                query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8), URLDecoder.decode(parts[1], StandardCharsets.UTF_8));
            }
            JsonObject body = new JsonObject();
            try {
                body.add("data", gson.toJsonTree(endpoint.answer(query)));
                body.addProperty("status", 0);
                body.addProperty("msg", "");
            } catch (IllegalArgumentException e) {
                body.addProperty("status", 1);
                body.addProperty("msg", e.getMessage());
            }
            byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
    }

    /** The fans whose agentId (who invited them) is the given id. */
    private List<JsonObject> fansOf(String agentId) {
        List<JsonObject> fans = new ArrayList<>();
        for (JsonElement fan : data.getAsJsonArray("fans")) {
            if (fan.getAsJsonObject().get("agentId").getAsString().equals(agentId)) {
                fans.add(fan.getAsJsonObject());
            }
        }
        return fans;
    }

    /** The page asked for (from 1) of a list. */
    private static <T> List<T> page(List<T> list, Map<String, String> query) {
        int page = Integer.parseInt(query.getOrDefault("page", "0"));
        if (page < 1) {
            throw new IllegalArgumentException("页码有误");
        }
        return list.subList(Math.min(list.size(), (page - 1) * PAGE_SIZE), Math.min(list.size(), page * PAGE_SIZE));
    }

    /** The page asked for of the fans, each with fansNum, the count of its own fans. */
    private JsonArray fansPage(List<JsonObject> fans, Map<String, String> query) {
        JsonArray answer = new JsonArray();
        for (JsonObject each : page(fans, query)) {
            JsonObject fan = each.deepCopy();
            fan.addProperty("fansNum", fansOf(fan.get("id").getAsString()).size());
            answer.add(fan);
        }
        return answer;
    }

    /** The user's fans of a type: 1 all, 2 direct (the user invited them), 3 indirect (a direct fan did). */
    private Object userFans(Map<String, String> query) {
        String type = query.get("type");
        List<JsonObject> direct = fansOf(data.get("userId").getAsString());
        List<JsonObject> fans = new ArrayList<>();
        if ("1".equals(type) || "2".equals(type)) {
            fans.addAll(direct);
        }
        if ("1".equals(type) || "3".equals(type)) {
            for (JsonObject fan : direct) {
                fans.addAll(fansOf(fan.get("id").getAsString()));
            }
        } else if (!"2".equals(type)) {
            throw new IllegalArgumentException("未知的粉丝类型");
        }
        int effective = 0;
        for (JsonObject fan : fans) {
            effective += fan.get("effective").getAsBoolean() ? 1 : 0;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("allNum", fans.size());
        answer.addProperty("effectiveNum", effective);
        answer.add("list", fansPage(fans, query));
        return answer;
    }

    /** The fans that one fan (agentId) invited. */
    private Object agentFans(Map<String, String> query) {
        for (JsonElement fan : data.getAsJsonArray("fans")) {
            if (fan.getAsJsonObject().get("id").getAsString().equals(query.get("agentId"))) {
                return fansPage(fansOf(query.get("agentId")), query);
            }
        }
        throw new IllegalArgumentException("没有这个用户");
    }

    /**
     * The personal centre: the banner's address, the tool grids and, with a phone, its user (a new
     * one for a phone not seen before) with "signed" true when its signDate is today.
     */
    private Object userCenter(Map<String, String> query) {
        JsonObject answer = data.getAsJsonObject("center").deepCopy();
        answer.addProperty("configImage", address + answer.get("configImage").getAsString());
        if (query.containsKey("phone")) {
            answer.add("user", signed(user(query.get("phone"))));
        }
        return answer;
    }

    /** The user with this phone; a new one for a phone not seen before. */
    private JsonObject user(String phone) {
        for (JsonElement each : data.getAsJsonArray("users")) {
            if (each.getAsJsonObject().get("phone").getAsString().equals(phone)) {
                return each.getAsJsonObject();
            }
        }
        JsonObject user = new JsonObject();
        user.addProperty("phone", phone);
        user.addProperty("nickName", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
        data.getAsJsonArray("users").add(user);
        return user;
    }

    /** A copy of the user with "signed": whether its signDate is today. */
    private static JsonObject signed(JsonObject user) {
        user = user.deepCopy();
        user.addProperty("signed", user.has("signDate") && user.get("signDate").getAsString().equals(LocalDate.now().toString()));
        return user;
    }

    /** The phone's user checks in today: signDate today, signDays one more after yesterday's, else 1. */
    private Object signIn(Map<String, String> query) {
        if (!query.containsKey("phone")) {
            throw new IllegalArgumentException("请先登录");
        }
        JsonObject user = user(query.get("phone"));
        String last = user.has("signDate") ? user.get("signDate").getAsString() : "";
        if (!last.equals(LocalDate.now().toString())) {
            user.addProperty("signDays", last.equals(LocalDate.now().minusDays(1).toString()) ? user.get("signDays").getAsInt() + 1 : 1);
            user.addProperty("signDate", LocalDate.now().toString());
        }
        return Collections.singletonMap("user", signed(user));
    }

    /**
     * The home page: data.json "home" (categories, searchWord, floatAd) and, with a phone, its
     * user's unreadMsg and today's sign state.
     */
    private Object indexHome(Map<String, String> query) {
        JsonObject answer = data.getAsJsonObject("home").deepCopy();
        answer.addProperty("floatAd", address + answer.get("floatAd").getAsString());
        if (query.containsKey("phone")) {
            JsonObject user = signed(user(query.get("phone")));
            answer.add("signed", user.get("signed"));
            answer.addProperty("unreadMsg", user.has("unreadMsg") && user.get("unreadMsg").getAsBoolean());
        }
        return answer;
    }

    /** The nine page: data.json "nine" (price cap, tabs, navigation entries with their tags), icons made absolute. */
    private Object nineIndex(Map<String, String> query) {
        JsonObject answer = data.getAsJsonObject("nine").deepCopy();
        for (JsonElement entry : answer.getAsJsonArray("navigations")) {
            entry.getAsJsonObject().addProperty("icon", address + entry.getAsJsonObject().get("icon").getAsString());
        }
        return answer;
    }

    /**
     * A page of the catalogue's goods of a category (cid; none or 0: all) whose title holds the
     * keyword, at most maxPrice when given: "new" sort puts the newest (last added) first, "price" the cheapest first.
     */
    private Object goodsList(Map<String, String> query) {
        String cid = query.getOrDefault("cid", "0");
        List<JsonObject> goods = new ArrayList<>();
        for (JsonElement each : data.getAsJsonArray("goods")) {
            JsonObject one = each.getAsJsonObject().deepCopy();
            if (("0".equals(cid) || one.get("cid").getAsString().equals(cid))
                    && one.get("title").getAsString().contains(query.getOrDefault("keyword", ""))
                    && one.get("price").getAsDouble() <= Double.parseDouble(query.getOrDefault("maxPrice", "Infinity"))) {
                one.addProperty("image", address + one.get("image").getAsString());
                goods.add(one);
            }
        }
        if ("new".equals(query.get("sort"))) {
            Collections.reverse(goods);
        } else if ("price".equals(query.get("sort"))) {
            goods.sort(Comparator.comparingDouble(one -> one.get("price").getAsDouble()));
        }
        return page(goods, query);
    }

    /** The goods of the catalogue (data.json "goods") with this id. */
    private JsonObject goods(String id) {
        for (JsonElement goods : data.getAsJsonArray("goods")) {
            if (goods.getAsJsonObject().get("id").getAsString().equals(id)) {
                return goods.getAsJsonObject();
            }
        }
        throw new IllegalArgumentException("没有这个商品");
    }

    /** The entries of a list of data.json that belong to the goods of the query's goodsId. */
    private JsonArray ofGoods(String list, Map<String, String> query) {
        String id = query.get("goodsId");
        goods(id);
        JsonArray entries = new JsonArray();
        for (JsonElement entry : data.getAsJsonArray(list)) {
            if (entry.getAsJsonObject().get("goodsId").getAsString().equals(id)) {
                entries.add(entry);
            }
        }
        return entries;
    }

    /** A goods' comments, and their tags as keywords with the number of comments, most used first. */
    private Object goodsComments(Map<String, String> query) {
        JsonArray comments = ofGoods("goodsComments", query);
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonElement comment : comments) {
            for (JsonElement tag : comment.getAsJsonObject().has("tags") ? comment.getAsJsonObject().getAsJsonArray("tags") : new JsonArray()) {
                counts.merge(tag.getAsString(), 1, Integer::sum);
            }
        }
        List<Map.Entry<String, Integer>> tags = new ArrayList<>(counts.entrySet());
        tags.sort(Map.Entry.<String, Integer>comparingByValue().reversed());
        JsonArray keywords = new JsonArray();
        for (Map.Entry<String, Integer> tag : tags) {
            JsonObject keyword = new JsonObject();
            keyword.addProperty("name", tag.getKey());
            keyword.addProperty("num", tag.getValue());
            keywords.add(keyword);
        }
        JsonObject answer = new JsonObject();
        answer.add("keywords", keywords);
        answer.add("comments", comments);
        return answer;
    }

    /** A goods' questions. */
    private Object goodsQuestions(Map<String, String> query) {
        return Collections.singletonMap("questions", ofGoods("goodsQuestions", query));
    }

    /**
     * A category's (pageId) snap-up ranking: the goods of the ranking in the category's cid (all
     * goods without one), best first; the round ends at midnight.
     */
    private Object snapUpList(Map<String, String> query) {
        JsonObject snapUp = data.getAsJsonObject("snapUp");
        for (JsonElement each : snapUp.getAsJsonArray("categories")) {
            JsonObject category = each.getAsJsonObject();
            if (category.get("id").getAsString().equals(query.get("pageId"))) {
                JsonArray goods = new JsonArray();
                for (JsonElement id : snapUp.getAsJsonArray("ranking")) {
                    JsonObject one = goods(id.getAsString()).deepCopy();
                    if (!category.has("cid") || category.get("cid").equals(one.get("cid"))) {
                        one.addProperty("image", address + one.get("image").getAsString());
                        goods.add(one);
                    }
                }
                JsonObject answer = new JsonObject();
                answer.addProperty("server_time", System.currentTimeMillis() / 1000);
                answer.addProperty("deadline", LocalDate.now().plusDays(1).atStartOfDay(ZoneId.systemDefault()).toEpochSecond());
                answer.add("data", goods);
                return answer;
            }
        }
        throw new IllegalArgumentException("没有这个榜单");
    }
}
