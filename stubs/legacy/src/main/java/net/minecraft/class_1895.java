// Stand-in for 1.8.9's PositionedSoundInstance (not served).
package net.minecraft;

public record class_1895(class_1653 id, float pitch) {
    public static class_1895 method_7052(class_1653 id, float pitch) {
        return new class_1895(id, pitch);
    }
}
