// Stand-in for 1.8.9's StatusEffect (not served): effects are registered as the console first names them.
package net.minecraft;

public class class_860 {
    public static final class_860[] field_3164 = new class_860[32];
    final int id;
    private final String key;
    private final boolean bad;

    private class_860(int id, String key, boolean bad) {
        this.id = id;
        this.key = key;
        this.bad = bad;
        field_3164[id] = this;
    }

    public static class_860 byName(String key, boolean bad) {
        int i = 1;
        for (; field_3164[i] != null; i++) if (field_3164[i].key.equals(key)) return field_3164[i];
        return new class_860(i, key, bad);
    }

    public String method_2433() {
        return key;
    }

    public boolean method_2445() {
        return bad;
    }
}
