// Stands in for the app's backend API: its in-memory data (collections from seed.json, sessions, SMS codes).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class State {
    public static final long CODE_TTL_MS = 5 * 60 * 1000;
    private final JsonObject data;
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, String[]> smsCodes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long nextId = 1000;

    private State(JsonObject data) { this.data = data; }

    static State load() {
        try (Reader r = new InputStreamReader(State.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)) {
            return new State(JsonParser.parseReader(r).getAsJsonObject());
        } catch (Exception e) {
            throw new RuntimeException("seed.json", e);
        }
    }

    /** Adds the collections of another seed file on the class path (one per module). */
    public void seed(String resource) {
        try (Reader r = new InputStreamReader(State.class.getResourceAsStream(resource), StandardCharsets.UTF_8)) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(r).getAsJsonObject().entrySet()) data.add(e.getKey(), e.getValue());
        } catch (Exception e) {
            throw new RuntimeException(resource, e);
        }
    }

    public JsonArray list(String collection) {
        if (!data.has(collection)) data.add(collection, new JsonArray());
        return data.getAsJsonArray(collection);
    }

    public JsonObject find(String collection, String key, String value) {
        if (value == null) return null;
        for (JsonElement e : list(collection)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && !o.get(key).isJsonNull() && value.equals(o.get(key).getAsString())) return o;
        }
        return null;
    }

    public synchronized String newId() { return String.valueOf(nextId++); }

    public JsonObject userByPhone(String phone) { return find("users", "userPhone", phone); }

    public String newSession(JsonObject user) {
        String code = UUID.randomUUID().toString().replace("-", "");
        sessions.put(code, user.get("userId").getAsString());
        return code;
    }

    public JsonObject sessionUser(String sessionCode) {
        return sessionCode == null ? null : find("users", "userId", sessions.get(sessionCode));
    }

    public void endSession(String sessionCode) { sessions.remove(sessionCode); }

    public String newSmsCode(String phone, int eventType) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone + "#" + eventType, new String[]{code, String.valueOf(System.currentTimeMillis() + CODE_TTL_MS)});
        System.out.println("SMS code for " + phone + ": " + code);
        return code;
    }

    public String pendingSmsCode(String phone, int eventType) {
        String[] c = smsCodes.get(phone + "#" + eventType);
        return c == null ? null : c[0];
    }

    public boolean useSmsCode(String phone, int eventType, String code) {
        String[] c = smsCodes.get(phone + "#" + eventType);
        if (c == null || code == null || !c[0].equals(code) || System.currentTimeMillis() > Long.parseLong(c[1])) return false;
        smsCodes.remove(phone + "#" + eventType);
        return true;
    }
}
