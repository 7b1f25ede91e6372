// Stand-in for 1.8.9's Formatting (not served); only the colours the mod names.
package net.minecraft;

public enum class_1442 {
    field_5490("gray"), field_5491("dark_gray"), field_5496("gold");

    final String label;

    class_1442(String label) {
        this.label = label;
    }
}
