// Stand-in for 1.8.9's Identifier (not served).
package net.minecraft;

/**
 * Lacks the game's equals and hashCode.
 */
public class class_1653 {
    final String ns, path;

    public class_1653(String id) {
        this(id.contains(":") ? id.substring(0, id.indexOf(':')) : "minecraft", id.substring(id.indexOf(':') + 1));
    }

    public class_1653(String ns, String path) {
        this.ns = ns;
        this.path = path;
    }

    @Override
    public String toString() {
        return ns + ":" + path;
    }
}
