// Stand-in for 1.8.9's TranslatableText (not served): the translation formatted with its arguments.
package net.minecraft;

import java.util.Arrays;

public class class_1990 extends class_1982 {
    private final String key;
    private final Object[] args;

    public class_1990(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    public String method_7531() {
        return key;
    }

    @Override
    public String method_7473() {
        // Text arguments lose their style here, unlike in the game.
        return String.format(class_1664.method_5934(key), Arrays.stream(args)
                .map(a -> a instanceof class_1982 t ? t.method_7471() : String.valueOf(a)).toArray());
    }

    @Override
    class_1982 shallow() {
        return new class_1990(key, args);
    }
}
