// Stand-in for 1.8.9's GameOptions (not served): the vanilla bindings, smooth camera, gamma, HUD hidden.
package net.minecraft;

public class class_347 {
    private static final String[] NAMES = ("NONE ESCAPE 1 2 3 4 5 6 7 8 9 0 MINUS EQUALS BACK TAB Q W E R T Y U I O P"
            + " LBRACKET RBRACKET RETURN LCONTROL A S D F G H J K L SEMICOLON APOSTROPHE GRAVE LSHIFT BACKSLASH"
            + " Z X C V B N M COMMA PERIOD SLASH RSHIFT MULTIPLY LMENU SPACE").split(" ");
    public final class_327 field_993 = key("key.forward", 17), field_995 = key("key.back", 31),
            field_994 = key("key.left", 30), field_934 = key("key.right", 32), field_935 = key("key.jump", 57),
            field_939 = key("key.sneak", 42), field_7657 = key("key.sprint", 29),
            field_940 = key("key.attack", -100), field_941 = key("key.use", -99);
    public class_327[] field_945 = {field_940, field_941, field_993, field_994, field_995, field_934,
            field_935, field_939, field_7657};
    public boolean field_954, field_950;
    public float field_959;
    public float fov = 70;
    /** 0 first person, 1 third person. */
    public int perspective;

    private static class_327 key(String name, int code) {
        return new class_327(name, code, "key.categories.game");
    }

    public static String method_877(int code) {
        // Codes above SPACE (57) give null; the game asks LWJGL for every key name.
        return code < 0 ? "Button " + (code + 101) : code < NAMES.length ? NAMES[code] : null;
    }
}
