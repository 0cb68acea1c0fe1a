/*
 * Stand-in for the app's backend API, which can't be had: a small working server on this machine.
 * It answers every action the app sends (form POSTs to /api, the action name in "tag") from the seed
 * data in stubs/seed.json, and does the real work: it checks passwords, issues a token at login and
 * checks it, stores saved results and adds their points to the user, and answers history from what
 * was stored. Files under stubs/www (the slider images) are served as they are.
 * Run alone: see the README. Settings: -Dstub.port (default 8089), -Dstub.dir (default stubs).
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class ApiServer {
    private final HttpServer server;
    private final Path dir;
    private final JsonObject data;
    private final JsonArray givenTests = new JsonArray();
    private final JsonArray feedbacks = new JsonArray();

    public ApiServer(int port, Path dir) throws IOException {
        this.dir = dir;
        data = JsonParser.parseString(new String(Files.readAllBytes(dir.resolve("seed.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public static void main(String[] args) throws IOException {
        ApiServer api = new ApiServer(Integer.getInteger("stub.port", 8089),
                Paths.get(System.getProperty("stub.dir", "stubs")));
        System.out.println("Stand-in API server on http://localhost:" + api.port() + "/");
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        String type = "application/json; charset=utf-8";
        int status = 200;
        if (path.equals("/api")) {
            Map<String, String> form = parseForm(new String(readAll(exchange), StandardCharsets.UTF_8));
            String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
            body = new Gson().toJson(answer(form, base)).getBytes(StandardCharsets.UTF_8);
        } else {
            Path file = dir.resolve("www").resolve(path.substring(1)).normalize();
            if (file.startsWith(dir.resolve("www")) && Files.isRegularFile(file)) {
                body = Files.readAllBytes(file);
                type = "image/png";
            } else {
                body = new byte[0];
                status = 404;
            }
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(HttpExchange exchange) throws IOException {
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = exchange.getRequestBody().read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }

    private static Map<String, String> parseForm(String body) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    JsonObject answer(Map<String, String> form, String base) {
        String tag = form.getOrDefault("tag", "");
        String uid = form.getOrDefault("uid", "");
        JsonObject user = find("users", "uid", uid);
        switch (tag) {
            case "login": {
                JsonObject found = find("users", "eml", form.getOrDefault("eml", ""));
                if (found == null || !found.get("pass").getAsString().equals(form.get("pass"))) {
                    return fail(tag, "Invalid email or password");
                }
                found.addProperty("radom_token", UUID.randomUUID().toString().replace("-", ""));
                return ok(tag, "Login successful", withoutPassword(found));
            }
            case "verify_token": {
                String token = form.getOrDefault("radom_token", "");
                if (user == null || token.isEmpty() || !user.has("radom_token")
                        || !user.get("radom_token").getAsString().equals(token)) {
                    return fail(tag, "Session expired, please log in again");
                }
                return ok(tag, "Token verified", null);
            }
            case "get_profile":
                return user == null ? fail(tag, "User not found") : ok(tag, "", withoutPassword(user));
            case "feedback": {
                String msg = form.getOrDefault("msg", "").trim();
                if (user == null || msg.isEmpty()) {
                    return fail(tag, user == null ? "User not found" : "Message is empty");
                }
                JsonObject feedback = new JsonObject();
                feedback.addProperty("uid", uid);
                feedback.addProperty("msg", msg);
                feedbacks.add(feedback);
                return ok(tag, "Thank you for your feedback", null);
            }
            case "company_profile":
            case "get_all_test":
            case "getallevent":
            case "getmaincategory":
            case "getalllinks":
                return ok(tag, "", data.getAsJsonArray(tag));
            case "getallslider":
                return ok(tag, "", absolute(data.getAsJsonArray(tag), "s_img", base));
            case "getsubcategory":
                return ok(tag, "", filter(data.getAsJsonArray(tag), "mcid", form.get("cid")));
            case "getpapperbycategory":
                return ok(tag, "", absolute(filter(data.getAsJsonArray(tag), "catid", form.get("catid")),
                        "filepath", base));
            case "get_question_by_test": {
                JsonObject test = find("get_all_test", "tsid", form.getOrDefault("tsid", ""));
                if (test == null) {
                    return fail(tag, "Test not found");
                }
                if (!test.get("status").getAsString().equals("enabled")) {
                    return fail(tag, "This test has expired");
                }
                return ok(tag, "", filter(data.getAsJsonArray("questions"), "testid", test.get("tsid").getAsString()));
            }
            case "save_test":
                return saveTest(form, user);
            case "get_given_test": {
                JsonArray list = new JsonArray();
                for (JsonElement given : filter(givenTests, "uid", uid)) {
                    JsonObject row = given.getAsJsonObject().deepCopy();
                    row.remove("details");
                    list.add(row);
                }
                return ok(tag, "", list);
            }
            case "get_given_test_detail": {
                JsonArray given = filter(filter(givenTests, "uid", uid), "tsid", form.get("tsid"));
                if (given.size() == 0) {
                    return fail(tag, "No result found for this test");
                }
                return ok(tag, "", given.get(given.size() - 1).getAsJsonObject().getAsJsonArray("details"));
            }
            default:
                return fail(tag, "Unknown action");
        }
    }

    /**
     * Stores one finished test with its answers, and adds its points to the user.
     */
    private JsonObject saveTest(Map<String, String> form, JsonObject user) {
        String tag = "save_test";
        JsonObject test = find("get_all_test", "tsid", form.getOrDefault("tsid", ""));
        if (user == null || test == null) {
            return fail(tag, user == null ? "User not found" : "Test not found");
        }
        JsonArray answers;
        BigDecimal point;
        try {
            answers = JsonParser.parseString(form.get("test_detail")).getAsJsonObject().getAsJsonArray("test_detail");
            point = new BigDecimal(form.getOrDefault("point", "0"));
        } catch (RuntimeException e) {
            return fail(tag, "Invalid result");
        }
        String gtstid = String.valueOf(givenTests.size() + 1);
        JsonArray details = new JsonArray();
        for (JsonElement answer : answers) {
            JsonObject detail = answer.getAsJsonObject().deepCopy();
            detail.addProperty("tdetailid", gtstid + "-" + (details.size() + 1));
            detail.addProperty("tsid", test.get("tsid").getAsString());
            detail.addProperty("testid", test.get("tsid").getAsString());
            detail.addProperty("uid", user.get("uid").getAsString());
            JsonObject question = find("questions", "qsid", detail.get("qsid").getAsString());
            if (question != null) {
                detail.add("ques", question.get("ques"));
            }
            details.add(detail);
        }
        JsonObject given = new JsonObject();
        given.addProperty("gtstid", gtstid);
        given.add("tsid", test.get("tsid"));
        given.add("uid", user.get("uid"));
        given.addProperty("marks_obtained", form.getOrDefault("marks_obtained", "0"));
        given.addProperty("marks_total", form.getOrDefault("marks_total", "0"));
        given.add("test_name", test.get("test_name"));
        given.add("mnt", test.get("mnt"));
        given.addProperty("time", form.getOrDefault("time", ""));
        given.add("details", details);
        givenTests.add(given);
        BigDecimal points = new BigDecimal(user.get("point").getAsString()).add(point);
        user.addProperty("point", points.stripTrailingZeros().toPlainString());
        return ok(tag, "Your result is saved", null);
    }

    private JsonObject find(String list, String key, String value) {
        JsonArray found = filter(data.getAsJsonArray(list), key, value);
        return found.size() == 0 ? null : found.get(0).getAsJsonObject();
    }

    private static JsonArray filter(JsonArray list, String key, String value) {
        JsonArray found = new JsonArray();
        for (JsonElement item : list) {
            JsonElement field = item.getAsJsonObject().get(key);
            if (field != null && field.getAsString().equals(value)) {
                found.add(item);
            }
        }
        return found;
    }

    /**
     * Copies of the items, with the path in key made an address on this server.
     */
    private static JsonArray absolute(JsonArray list, String key, String base) {
        JsonArray copies = new JsonArray();
        for (JsonElement item : list) {
            JsonObject copy = item.getAsJsonObject().deepCopy();
            copy.addProperty(key, base + copy.get(key).getAsString());
            copies.add(copy);
        }
        return copies;
    }

    private static JsonArray withoutPassword(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("pass");
        JsonArray list = new JsonArray();
        list.add(copy);
        return list;
    }

    private static JsonObject ok(String tag, String msg, JsonArray list) {
        JsonObject reply = fail(tag, msg);
        reply.addProperty("success", "1");
        if (list != null) {
            reply.add(tag, list);
        }
        return reply;
    }

    private static JsonObject fail(String tag, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", "0");
        reply.addProperty("tag", tag);
        reply.addProperty("msg", msg);
        return reply;
    }
}
