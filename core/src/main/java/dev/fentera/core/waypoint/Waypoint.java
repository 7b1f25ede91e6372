package dev.fentera.core.waypoint;

/** A named block position; server is the address it came from, null for a personal one. */
public record Waypoint(String name, int x, int y, int z, String server) {
}
