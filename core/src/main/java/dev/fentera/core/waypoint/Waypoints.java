package dev.fentera.core.waypoint;

import dev.fentera.core.Zphx;
import dev.fentera.core.platform.Platform;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Waypoints kept per world key and dimension; personal ones are saved, server ones live until disconnect. */
public final class Waypoints {
    private final Map<String, List<Waypoint>> byPlace = new LinkedHashMap<>();

    static String place(String world, String dimension) { return world + "|" + dimension; }

    /** The place key of the player's world and dimension, or null outside a world. */
    private static String here() {
        Platform p = Zphx.get().platform();
        return p.worldKey() == null ? null : place(p.worldKey(), p.dimension());
    }

    public void add(String world, String dimension, Waypoint w) {
        byPlace.computeIfAbsent(place(world, dimension), k -> new ArrayList<>()).add(w);
    }

    /** The waypoints of this world and dimension. */
    public List<Waypoint> current() {
        String k = here();
        return k == null ? List.of() : List.copyOf(byPlace.getOrDefault(k, List.of()));
    }

    public void remove(Waypoint w) {
        for (List<Waypoint> l : byPlace.values()) l.remove(w);
        if (w.server() == null) Zphx.get().saveConfig();
    }

    /** Drops every waypoint a server sent. */
    public void clearServer() {
        for (List<Waypoint> l : byPlace.values()) l.removeIf(w -> w.server() != null);
    }

    /** The personal waypoints, by place key. */
    public Map<String, List<Waypoint>> personal() {
        Map<String, List<Waypoint>> out = new LinkedHashMap<>();
        byPlace.forEach((k, l) -> out.put(k, l.stream().filter(w -> w.server() == null).toList()));
        return out;
    }

    /** Puts back saved waypoints under their place key. */
    public void load(String place, List<Waypoint> list) {
        byPlace.computeIfAbsent(place, k -> new ArrayList<>()).addAll(list);
    }
}
