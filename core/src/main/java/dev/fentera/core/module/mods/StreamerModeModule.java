package dev.fentera.core.module.mods;

import dev.fentera.core.module.BooleanSetting;
import dev.fentera.core.module.Module;
import dev.fentera.core.module.TextSetting;

import java.util.regex.Pattern;

/** Hides private messages, the player's name and coordinates. */
public class StreamerModeModule extends Module {
    private static final Pattern PRIVATE = Pattern.compile("(?i)^(\\[\\w{1,16} ?(->|→) ?\\w{1,16}\\]"
        + "|\\w{1,16} ?(->|→) ?(me|you)\\b|(from|to) (\\[[^\\]]+\\] ?)?\\w{1,16}: "
        + "|\\w{1,16} whispers( to you)?: |you whisper to \\w{1,16}: )");

    public final BooleanSetting privateMessages = add(new BooleanSetting("Hide private messages", true));
    public final TextSetting alias = add(new TextSetting("Name shown", "Streamer"));
    public final BooleanSetting coords = add(new BooleanSetting("Hide coordinates", true));

    public StreamerModeModule() {
        super("streamer", "Streamer Mode", false);
    }

    public boolean hidePrivate() { return isEnabled() && privateMessages.get(); }

    public boolean hideCoords() { return isEnabled() && coords.get(); }

    /** The alias for the player's name, or null when off or empty. */
    public String replacementName() {
        String a = alias.get().trim();
        return isEnabled() && !a.isEmpty() ? a : null;
    }

    /** Whether a chat line reads like a server's private message ("From Bob: hi", "[Bob -> me] hi"). */
    public static boolean looksPrivate(String text) {
        return PRIVATE.matcher(text).find();
    }
}
