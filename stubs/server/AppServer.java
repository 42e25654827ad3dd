/*
 * Stand-in for the app's server: a small HTTP server on 127.0.0.1 that answers every ApiService
 * call from in-memory state read from data.json beside it. It checks the password, issues and
 * checks session ids (an unknown one answers status 3) and keeps what the calls change.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Routes each request under /api/ by the rest of its path, taking the session id from the body's
 * appSid or else the AppSid header; only login needs none. Replies are built under the server's
 * lock, so calls change the data one at a time, and all go back as JSON with HTTP 200, the outcome
 * in "status" (login: "result"): 1 success, 2 refused or not found, 404 an unknown call. A command
 * applies its entry from the data's "commands" table, a "setpoint=" value or a bypass of the
 * listed zones to the stored device and answers a copy. Port 0 takes a free port, which url
 * reports.
 */
public final class AppServer {
    private static final Gson GSON = new Gson();
    private final JsonObject data;
    private final Set<String> sessions = ConcurrentHashMap.newKeySet();
    private final HttpServer http;

    public AppServer(int port) throws IOException {
        data = GSON.fromJson(Files.readString(Path.of("stubs/server/data.json")), JsonObject.class);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/api/", this::handle);
        http.start();
    }

    /** The base URL of the API, for the "myslomins.api" setting. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/api/";
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        System.out.println(new AppServer(args.length > 0 ? Integer.parseInt(args[0]) : 0).url());
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject body = GSON.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
        if (body == null) {
            body = new JsonObject();
        }
        String sid = body.has("appSid") ? body.get("appSid").getAsString() : exchange.getRequestHeaders().getFirst("AppSid");
        String call = exchange.getRequestURI().getPath().substring("/api/".length());
        JsonObject reply;
        synchronized (this) {
            reply = call.equals("login") ? login(body) : sid != null && sessions.contains(sid) ? answer(call, body, sid) : status(3);
        }
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject login(JsonObject body) {
        JsonObject reply = new JsonObject();
        boolean ok = data.get("userName").equals(body.get("userName")) && data.get("password").equals(body.get("password"));
        reply.addProperty("result", ok ? 1 : 0);
        if (ok) {
            String sid = UUID.randomUUID().toString();
            sessions.add(sid);
            reply.addProperty("appsid", sid);
            reply.addProperty("isLocEnable", 1);
            reply.addProperty("refresh", true);
        }
        return reply;
    }

    private JsonObject answer(String call, JsonObject body, String sid) {
        JsonObject reply = status(1);
        switch (call) {
            case "logout":
                sessions.remove(sid);
                return reply;
            case "messages":
                reply.add("messages", data.get("messages"));
                return reply;
            case "rename":
                device(body.get("deviceKey").getAsString()).add("name", body.get("name"));
                return reply;
            case "setup":
                reply.add("items", data.get("setup"));
                return reply;
            case "setup/devices":
                reply.add("items", devices("setup", body.get("code"), body.get("macAddress")));
                return reply;
            case "setup/device":
                reply.add("items", settings(device(body.get("deviceKey").getAsString())));
                return reply;
            case "devices":
                reply.add("devices", data.get("devices"));
                return reply;
            case "devices/count":
                reply.addProperty("count", data.getAsJsonArray("devices").size());
                return reply;
            case "video": {
                JsonObject camera = device(body.get("deviceKey").getAsString());
                if (!camera.has("stream")) {
                    return status(2);
                }
                reply.add("url", camera.get("stream"));
                reply.add("controlEnabled", camera.get("controlEnabled"));
                reply.add("overlayEnabled", camera.get("overlayEnabled"));
                return reply;
            }
            case "video/action":
                device(body.get("deviceKey").getAsString()).add("action", body.get("action"));
                return reply;
            case "devices/info":
                reply.add("devices", devices("module", body.get("type"), null));
                return reply;
            case "refresh":
                return status(data.get("securityCode").equals(body.get("securityCode")) ? 1 : 2);
            case "command":
                return command(body);
            case "clips":
                reply.add("clips", clips(device(body.get("deviceKey").getAsString()), body.get("day").getAsString()));
                return reply;
            case "clip":
                for (JsonElement device : data.getAsJsonArray("devices")) {
                    for (JsonElement clip : clipsOf(device.getAsJsonObject())) {
                        if (clip.getAsJsonObject().get("clipId").equals(body.get("clipId"))) {
                            reply.add("url", clip.getAsJsonObject().get("url"));
                            return reply;
                        }
                    }
                }
                return status(2);
            default:
                return status(404);
        }
    }

    /** Checks the security code, carries out the command, if any, and answers the device's state. */
    private JsonObject command(JsonObject body) {
        if (!data.get("securityCode").equals(body.get("securityCode"))) {
            JsonObject reply = status(2);
            reply.addProperty("message", "The security code was not accepted.");
            return reply;
        }
        JsonObject device = device(body.get("deviceKey").getAsString());
        String command = body.has("command") ? body.get("command").getAsString() : "";
        JsonObject changes = data.getAsJsonObject("commands").getAsJsonObject(command);
        if (changes != null) {
            changes.entrySet().forEach(change -> device.add(change.getKey(), change.getValue()));
        }
        if (command.startsWith("setpoint=")) {
            device.addProperty("setPoint", Integer.parseInt(command.substring("setpoint=".length())));
        }
        if (command.equals("bypass")) {
            for (JsonElement zone : device.getAsJsonArray("zones")) {
                if (body.getAsJsonArray("zones").contains(zone.getAsJsonObject().get("zoneId"))) {
                    zone.getAsJsonObject().addProperty("bypassed", true);
                }
            }
        }
        JsonObject reply = device.deepCopy();
        reply.addProperty("status", 1);
        return reply;
    }

    /** The devices whose field has the value; with a macAddress each is listed as the setup entry's device. */
    private JsonArray devices(String field, JsonElement value, JsonElement macAddress) {
        JsonArray devices = new JsonArray();
        for (JsonElement device : data.getAsJsonArray("devices")) {
            if (value.equals(device.getAsJsonObject().get(field))) {
                JsonObject listed = device.getAsJsonObject().deepCopy();
                listed.add("code", value);
                listed.add("macAddress", macAddress);
                devices.add(listed);
            }
        }
        return devices;
    }

    /** Every plain field of a device or setup entry, as a name and value. */
    private static JsonArray settings(JsonObject source) {
        JsonArray settings = new JsonArray();
        for (String name : source.keySet()) {
            if (source.get(name).isJsonPrimitive()) {
                JsonObject setting = new JsonObject();
                setting.addProperty("name", name);
                setting.add("value", source.get(name));
                settings.add(setting);
            }
        }
        return settings;
    }

    /** A camera's clips of one day ("yyyy-MM-dd", empty for all), dated relative to today. */
    private static JsonArray clips(JsonObject device, String day) {
        JsonArray clips = new JsonArray();
        for (JsonElement stored : clipsOf(device)) {
            JsonObject clip = stored.getAsJsonObject();
            ZonedDateTime at = LocalDate.now().minusDays(clip.get("daysAgo").getAsInt()).atStartOfDay(ZoneId.systemDefault())
                    .plusMinutes(clip.get("minute").getAsInt());
            if (day.isEmpty() || at.toLocalDate().toString().equals(day)) {
                JsonObject listed = new JsonObject();
                listed.add("clipId", clip.get("clipId"));
                listed.addProperty("dateValue", "/Date(" + at.toInstant().toEpochMilli() + "-0500)/");
                clips.add(listed);
            }
        }
        return clips;
    }

    private static JsonArray clipsOf(JsonObject device) {
        return device.has("clips") ? device.getAsJsonArray("clips") : new JsonArray();
    }

    /** The stored state of one device, the panel's setup entry for an empty key, or an empty object for an unknown key. */
    public JsonObject device(String deviceKey) {
        if (deviceKey.isEmpty()) {
            return data.getAsJsonArray("setup").get(0).getAsJsonObject();
        }
        for (JsonElement device : data.getAsJsonArray("devices")) {
            if (device.getAsJsonObject().get("deviceKey").getAsString().equals(deviceKey)) {
                return device.getAsJsonObject();
            }
        }
        return new JsonObject();
    }

    private static JsonObject status(int status) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        return reply;
    }
}
