/*
 * Backend stand-in (stubs/backend): the data store of the stand-in for the site API. It loads the data
 * files of stubs/backend/data (on the class path under backend/data) once and keeps what the app sends.
 * Each top-level *.json file is one collection (a JSON array of objects, named after the file); files
 * under configs/ are served as they are (the site's /storage/img/configs/...). String values
 * "$time:SPEC" (epoch seconds), "$ms:SPEC" (epoch millis) and "$date:SPEC" (yyyy-MM-dd) are read
 * relative to the moment of loading, SPEC being "[+-]Nd[ HH:mm]", "[+-]Nh" or "[+-]Nm", so the matches
 * and news of the data always fall around today.
 */
package ru.pelrorex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public final class Store {

    private static final Pattern SPEC = Pattern.compile("([+-]?\\d+)([dhm])(?:\\s+(\\d{1,2}):(\\d{2}))?|(\\d{1,2}):(\\d{2})");

    private final Map<String, List<JsonObject>> collections = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new TreeMap<>();
    private final ZonedDateTime loadedAt = ZonedDateTime.now(ZoneId.systemDefault());

    /** Loads backend/data from the class path (a directory: target/test-classes/backend/data). */
    public static Store load() {
        URL url = Store.class.getClassLoader().getResource("backend/data");
        if (url == null) throw new IllegalStateException("backend/data is not on the class path");
        try {
            return load(Paths.get(url.toURI()));
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Store load(Path dir) {
        Store store = new Store();
        try (Stream<Path> paths = Files.walk(dir)) {
            for (Path p : (Iterable<Path>) paths.filter(Files::isRegularFile).sorted()::iterator) {
                String rel = dir.relativize(p).toString().replace('\\', '/');
                byte[] bytes = Files.readAllBytes(p);
                if (!rel.contains("/") && rel.endsWith(".json")) {
                    JsonArray array = JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8)).getAsJsonArray();
                    List<JsonObject> list = new ArrayList<>();
                    for (JsonElement e : array) list.add(store.expand(e).getAsJsonObject());
                    store.collections.put(rel.substring(0, rel.length() - 5), list);
                } else {
                    store.files.put(rel, bytes);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (JsonObject user : store.collection("users")) {
            if (user.has("password")) {
                user.addProperty("passwordHash", hash(user.remove("password").getAsString()));
            }
        }
        return store;
    }

    // ---- relative times ----

    private JsonElement expand(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                out.add(entry.getKey(), expand(entry.getValue()));
            }
            return out;
        }
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement item : e.getAsJsonArray()) out.add(expand(item));
            return out;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            if (s.startsWith("$time:")) return new JsonPrimitive(at(s.substring(6)).toEpochSecond());
            if (s.startsWith("$ms:")) return new JsonPrimitive(at(s.substring(4)).toInstant().toEpochMilli());
            if (s.startsWith("$date:")) return new JsonPrimitive(at(s.substring(6)).toLocalDate().toString());
        }
        return e;
    }

    /** The moment SPEC names, relative to the load time. */
    public ZonedDateTime at(String spec) {
        Matcher m = SPEC.matcher(spec.trim());
        if (!m.matches()) throw new IllegalArgumentException("bad time spec: " + spec);
        if (m.group(5) != null) {
            return loadedAt.with(LocalTime.of(Integer.parseInt(m.group(5)), Integer.parseInt(m.group(6))));
        }
        long n = Long.parseLong(m.group(1));
        ZonedDateTime t = switch (m.group(2)) {
            case "d" -> loadedAt.plusDays(n);
            case "h" -> loadedAt.plusHours(n);
            default -> loadedAt.plusMinutes(n);
        };
        if (m.group(3) != null) {
            t = t.with(LocalTime.of(Integer.parseInt(m.group(3)), Integer.parseInt(m.group(4))));
        } else if (m.group(2).equals("d")) {
            t = t.withSecond(0).withNano(0);
        }
        return t;
    }

    public LocalDate today() {
        return LocalDate.now(loadedAt.getZone());
    }

    public ZoneId zone() {
        return loadedAt.getZone();
    }

    // ---- collections (callers hold the store's lock: Backend runs each request under it) ----

    /** The live list of a collection (created empty when the data has none). */
    public synchronized List<JsonObject> collection(String name) {
        return collections.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public synchronized JsonObject get(String collection, long id) {
        return first(collection, o -> Json.lng(o, "id") == id);
    }

    public synchronized JsonObject first(String collection, Predicate<JsonObject> p) {
        for (JsonObject o : collection(collection)) if (p.test(o)) return o;
        return null;
    }

    public synchronized List<JsonObject> where(String collection, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : collection(collection)) if (p.test(o)) out.add(o);
        return out;
    }

    /** Adds o to the collection, giving it the next free id when it has none. */
    public synchronized JsonObject insert(String collection, JsonObject o) {
        if (!o.has("id")) o.addProperty("id", nextId(collection));
        collection(collection).add(o);
        return o;
    }

    public synchronized long nextId(String collection) {
        return collection(collection).stream().mapToLong(o -> Json.lng(o, "id")).max().orElse(0) + 1;
    }

    public synchronized int remove(String collection, Predicate<JsonObject> p) {
        List<JsonObject> list = collection(collection);
        int before = list.size();
        list.removeIf(p);
        return before - list.size();
    }

    public static Comparator<JsonObject> by(String key) {
        return Comparator.comparingDouble(o -> Json.dbl(o, key));
    }

    // ---- files (configs/...) ----

    public byte[] file(String path) {
        return files.get(path);
    }

    // ---- passwords ----

    public static String hash(String password) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            return HexFormat.of().formatHex(md.digest(("stand-in:" + password).getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
