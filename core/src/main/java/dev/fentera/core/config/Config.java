/*
 * Saves module state and personal waypoints as JSON in config.json inside the given directory, and
 * loads them back. save goes through every module the manager holds, writing enabled, each setting
 * by name and, for HUD modules, x, y and scale; then it writes each non-empty waypoint list under
 * its world key. load reads the same shape into modules and a waypoint store that already exist.
 * Unknown module ids and missing keys are skipped, so their defaults stay. Any parse or type error
 * stops loading and is logged, and whatever was already applied stays in place.
 */
package dev.fentera.core.config;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import dev.fentera.core.Zphx;
import dev.fentera.core.module.HudModule;
import dev.fentera.core.module.Module;
import dev.fentera.core.module.ModuleManager;
import dev.fentera.core.module.Setting;
import dev.fentera.core.waypoint.Waypoint;
import dev.fentera.core.waypoint.Waypoints;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** config.json in the config dir: modules (enabled, settings, HUD position) and personal waypoints. */
public final class Config {
    private final File file;

    public Config(File dir) {
        file = new File(dir, "config.json");
    }

    public void save(ModuleManager modules, Waypoints waypoints) {
        JsonObject root = new JsonObject(), mods = new JsonObject(), wps = new JsonObject();
        for (Module m : modules.all()) {
            JsonObject o = new JsonObject(), set = new JsonObject();
            o.addProperty("enabled", m.isEnabled());
            for (Setting<?> s : m.settings()) {
                Object v = s.get();
                // Booleans and numbers keep their JSON type, and anything else is written as
                // String.valueOf text, so a null value becomes the string "null".
                set.add(s.name(), v instanceof Boolean b ? new JsonPrimitive(b)
                    : v instanceof Number n ? new JsonPrimitive(n) : new JsonPrimitive(String.valueOf(v)));
            }
            o.add("settings", set);
            if (m instanceof HudModule h) {
                o.addProperty("x", h.x);
                o.addProperty("y", h.y);
                o.addProperty("scale", h.scale);
            }
            // Keyed by module id, which load resolves again through byId.
            mods.add(m.id(), o);
        }
        for (Map.Entry<String, List<Waypoint>> e : waypoints.personal().entrySet()) {
            // Worlds with no waypoints are left out, so the file keeps no empty arrays.
            if (e.getValue().isEmpty()) continue;
            JsonArray a = new JsonArray();
            for (Waypoint w : e.getValue()) {
                JsonObject o = new JsonObject();
                o.addProperty("name", w.name());
                o.addProperty("x", w.x());
                o.addProperty("y", w.y());
                o.addProperty("z", w.z());
                // Only name and coordinates are written; load passes null for the Waypoint's last
                // constructor argument.
                a.add(o);
            }
            wps.add(e.getKey(), a);
        }
        root.add("modules", mods);
        root.add("waypoints", wps);
        try {
            // The directory is created on first save; if mkdirs fails, the IOException comes from
            // writeString and is logged below.
            file.getParentFile().mkdirs();
            Files.writeString(file.toPath(), new Gson().toJson(root), StandardCharsets.UTF_8);
        } catch (IOException e) {
            Zphx.log("Couldn't save config: " + e);
        }
    }

    /** Loads what the file holds; a missing file keeps the defaults, a broken one is logged. */
    @SuppressWarnings("unchecked")
    public void load(ModuleManager modules, Waypoints waypoints) {
        // With no file, every module and waypoint keeps its default.
        if (!file.isFile()) return;
        try {
            // The legacy JsonParser.parse is lenient, so unquoted keys are accepted; a root that
            // isn't an object throws and is logged below.
            JsonObject root = new JsonParser().parse(Files.readString(file.toPath(), StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : obj(root, "modules").entrySet()) {
                Module m = modules.byId(e.getKey());
                if (m == null) continue;
                JsonObject o = e.getValue().getAsJsonObject();
                if (o.has("enabled")) m.setEnabled(o.get("enabled").getAsBoolean());
                JsonObject set = obj(o, "settings");
                for (Setting<?> s : m.settings()) {
                    JsonElement v = set.get(s.name());
                    if (v == null) continue;
                    // The setting's current value chooses the conversion, so the stored value is
                    // read as the type the module declared; a NumberSetting holds a Double, so it
                    // gets getAsDouble, and its overridden set clamps the value into [min, max].
                    Object cur = s.get();
                    ((Setting<Object>) s).set(cur instanceof Boolean ? v.getAsBoolean() : cur instanceof Integer
                        ? v.getAsInt() : cur instanceof Double ? v.getAsDouble() : v.getAsString());
                }
                // The position is restored only when x is present; then y is required, and a
                // missing y throws and ends the rest of the load.
                if (m instanceof HudModule h && o.has("x")) {
                    h.x = o.get("x").getAsInt();
                    h.y = o.get("y").getAsInt();
                    if (o.has("scale")) h.scale = o.get("scale").getAsDouble();
                }
            }
            for (Map.Entry<String, JsonElement> e : obj(root, "waypoints").entrySet()) {
                List<Waypoint> list = new ArrayList<>();
                for (JsonElement el : e.getValue().getAsJsonArray()) {
                    JsonObject o = el.getAsJsonObject();
                    list.add(new Waypoint(o.get("name").getAsString(), o.get("x").getAsInt(),
                        o.get("y").getAsInt(), o.get("z").getAsInt(), null));
                }
                // Each world's list is handed whole to the waypoint store under the world key that
                // save wrote.
                waypoints.load(e.getKey(), list);
            }
        } catch (IOException | RuntimeException e) {
            // RuntimeException covers malformed JSON, a wrong element type and a missing name or
            // coordinate; entries applied before the failure are kept.
            Zphx.log("Couldn't load config: " + e);
        }
    }

    /**
     * Returns an empty object when the key is missing or not an object, so the callers' loops run
     * zero times instead of throwing.
     */
    private static JsonObject obj(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }
}
