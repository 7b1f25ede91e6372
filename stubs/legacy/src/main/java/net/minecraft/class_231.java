// Stand-in for 1.8.9's Box (not served).
package net.minecraft;

public class class_231 {
    public final double field_582, field_583, field_584, field_585, field_586, field_587;

    /**
     * Corners unsorted; the game orders them.
     */
    public class_231(double x1, double y1, double z1, double x2, double y2, double z2) {
        field_582 = x1;
        field_583 = y1;
        field_584 = z1;
        field_585 = x2;
        field_586 = y2;
        field_587 = z2;
    }
}
