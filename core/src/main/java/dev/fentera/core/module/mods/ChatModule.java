package dev.fentera.core.module.mods;

import dev.fentera.core.Zphx;
import dev.fentera.core.module.BooleanSetting;
import dev.fentera.core.module.Module;
import dev.fentera.core.module.TextSetting;

import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/** Chat filter, mentions with ping, repeat stacking and timestamps. */
public class ChatModule extends Module {
    public final TextSetting filter = add(new TextSetting("Filter words", ""));
    public final TextSetting words = add(new TextSetting("Mention words", ""));
    public final BooleanSetting ping = add(new BooleanSetting("Ping on mention", true));
    public final BooleanSetting stack = add(new BooleanSetting("Stack repeats", true));
    public final BooleanSetting timestamps = add(new BooleanSetting("Timestamps", false));
    public final BooleanSetting copy = add(new BooleanSetting("Click to copy", true));
    private String last;
    private int count;

    public ChatModule() {
        super("chat", "Chat", true);
    }

    private static List<String> split(String csv) {
        List<String> out = new ArrayList<>();
        for (String w : csv.split(",")) {
            if (!w.isBlank()) out.add(w.trim());
        }
        return out;
    }

    /** Whether the line holds a filter word (any case). */
    public boolean filtered(String text) {
        String t = text.toLowerCase(Locale.ROOT);
        for (String w : split(filter.get())) {
            if (t.contains(w.toLowerCase(Locale.ROOT))) return true;
        }
        return false;
    }

    /** The player's name and the mention words. */
    public List<String> mentionWords() {
        List<String> out = split(words.get());
        String me = Zphx.get().platform().playerName();
        if (me != null && !me.isEmpty()) out.add(0, me);
        return out;
    }

    /** Whether a mention word stands as a whole word in a line the player did not write. */
    public boolean mentions(String text) {
        List<String> ws = mentionWords();
        String me = Zphx.get().platform().playerName();
        if (ws.isEmpty() || me != null && text.startsWith("<" + me + ">")) return false;
        StringBuilder alt = new StringBuilder();
        for (String w : ws) alt.append(alt.length() > 0 ? "|" : "").append(Pattern.quote(w));
        return Pattern.compile("(?i)(?<![A-Za-z0-9_])(" + alt + ")(?![A-Za-z0-9_])").matcher(text).find();
    }

    /** How many times in a row this line has come, counting it; 1 when stacking is off. */
    public int repeatCount(String text) {
        count = stack.get() && text.equals(last) ? count + 1 : 1;
        last = text;
        return count;
    }

    public String timestamp() {
        LocalTime t = LocalTime.now();
        return String.format("[%02d:%02d] ", t.getHour(), t.getMinute());
    }
}
