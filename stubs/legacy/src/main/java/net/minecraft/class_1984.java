// Stand-in for 1.8.9's HoverEvent (not served).
package net.minecraft;

public record class_1984(class_1985 action, class_1982 value) {
    public enum class_1985 {
        field_8488 // show text
    }
}
