// Stand-in for Minecraft's Identifier (not served).
package net.minecraft.resources;

/**
 * Unlike Minecraft's, parse and the factories never validate characters.
 */
public record Identifier(String namespace, String path) {
    public static Identifier fromNamespaceAndPath(String namespace, String path) { return new Identifier(namespace, path); }

    public static Identifier withDefaultNamespace(String path) { return new Identifier("minecraft", path); }

    public static Identifier parse(String id) {
        int i = id.indexOf(':');
        return i < 0 ? withDefaultNamespace(id) : new Identifier(id.substring(0, i), id.substring(i + 1));
    }

    @Override
    public String toString() { return namespace + ":" + path; }
}
