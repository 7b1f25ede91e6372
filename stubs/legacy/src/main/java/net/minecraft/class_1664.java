// Stand-in for 1.8.9's I18n (not served): en_US.lang of "minecraft" and of each fabric.mod.json id.
package net.minecraft;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class class_1664 {
    private static final Properties LANG = new Properties();

    static {
        // Loaded once at class load from the classpath, English only; the game's I18n follows the
        // chosen language and reloads with resources.
        ClassLoader cl = class_1664.class.getClassLoader();
        try {
            load(cl.getResource("assets/minecraft/lang/en_US.lang"));
            for (URL u : Collections.list(cl.getResources("fabric.mod.json"))) {
                try (InputStream in = u.openStream()) {
                    Matcher m = Pattern.compile("\"id\"\\s*:\\s*\"([^\"]+)\"")
                            .matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                    if (m.find()) load(cl.getResource("assets/" + m.group(1) + "/lang/en_US.lang"));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void load(URL u) throws IOException {
        if (u == null) return;
        try (InputStream in = u.openStream()) {
            LANG.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        }
    }

    /** The translation, or the key itself when none is known. */
    public static String method_5934(String key) {
        return LANG.getProperty(key, key);
    }
}
