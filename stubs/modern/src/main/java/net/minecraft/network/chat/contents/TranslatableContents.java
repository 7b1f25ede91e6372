// Stand-in for Minecraft's TranslatableContents (not served); the language is the en_us.json of
// "minecraft" and of each mod (fabric.mod.json id) on the class path.
package net.minecraft.network.chat.contents;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.chat.Component;

/**
 * Unlike Minecraft, the language is fixed to en_us, read once from the class path when the class
 * loads, and Component arguments are flattened to plain strings, so their styles are lost.
 */
public record TranslatableContents(String getKey, Object[] args) {
    private static final Map<String, String> LANG = new HashMap<>();

    static {
        ClassLoader cl = TranslatableContents.class.getClassLoader();
        try {
            load(cl.getResourceAsStream("assets/minecraft/lang/en_us.json"));
            for (URL u : Collections.list(cl.getResources("fabric.mod.json"))) {
                String id = read(u.openStream()).getAsJsonObject().get("id").getAsString();
                load(cl.getResourceAsStream("assets/" + id + "/lang/en_us.json"));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String text() {
        Object[] a = args.clone();
        for (int i = 0; i < a.length; i++) if (a[i] instanceof Component c) a[i] = c.getString();
        return String.format(LANG.getOrDefault(getKey, getKey), a);
    }

    private static void load(InputStream in) throws IOException {
        if (in != null) read(in).getAsJsonObject().entrySet().forEach(e -> LANG.put(e.getKey(), e.getValue().getAsString()));
    }

    private static JsonElement read(InputStream in) throws IOException {
        try (InputStreamReader r = new InputStreamReader(in, java.nio.charset.StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r);
        }
    }
}
