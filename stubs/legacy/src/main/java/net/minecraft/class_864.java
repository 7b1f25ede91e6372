// Stand-in for 1.8.9's Entity (not served); only the members the mod and the console use.
package net.minecraft;

public class class_864 {
    private static int nextId;
    private final int id = nextId++;
    public double field_3252, field_3253, field_3254;
    public float field_3258, field_3193;
    /** Dimension: -1 nether, 0 overworld, 1 end. */
    public int field_5323;
    public class_231 box;

    public class_231 method_10945() {
        return box;
    }

    public int method_8365() {
        return id;
    }
}
