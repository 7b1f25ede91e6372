// Stand-in for 1.8.9's LiteralText (not served).
package net.minecraft;

/**
 * No equals or toString here, unlike the game's text component.
 */
public class class_1989 extends class_1982 {
    private final String text;

    public class_1989(String text) {
        this.text = text;
    }

    @Override
    public String method_7473() {
        return text;
    }

    @Override
    class_1982 shallow() {
        return new class_1989(text);
    }
}
