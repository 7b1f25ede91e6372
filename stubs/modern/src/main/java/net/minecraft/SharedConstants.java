// Stand-in for Minecraft's SharedConstants (not served).
package net.minecraft;

public final class SharedConstants {
    public static Version getCurrentVersion() { return new Version("26.1"); }

    public record Version(String name) { }
}
