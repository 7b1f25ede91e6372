package dev.fentera.mc.mixin;

import dev.fentera.core.Zphx;
import dev.fentera.core.module.mods.ChatModule;
import dev.fentera.core.module.mods.ShareCoordsModule;
import dev.fentera.core.module.mods.StreamerModeModule;

import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.class_1442;
import net.minecraft.class_1980;
import net.minecraft.class_1982;
import net.minecraft.class_1984;
import net.minecraft.class_1986;
import net.minecraft.class_1989;
import net.minecraft.class_1990;
import net.minecraft.class_357;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Chat features via addMessage(Message, int):
 *  - drops filtered lines, stacks repeats ((xN)), highlights @-mentions, rewrites the
 *    username → alias, hides private messages under Streamer Mode, appends a clickable
 *    waypoint button for shared coordinates, and stamps a timestamp.
 */
@Mixin(class_357.class)
public abstract class ChatHudMixin {

    @Unique private static int zphx$stackId = 0x5A0000;
    @Unique private static boolean zphx$stacked;

    /** Chat Filter — drop filtered chat lines. */
    @Inject(method = "method_6691", at = @At("HEAD"), cancellable = true)
    private void zphx$filter(class_1982 message, int id, CallbackInfo ci) {
        ChatModule chat = Zphx.get() == null ? null : Zphx.get().modules().get(ChatModule.class);
        if (chat != null && chat.isEnabled() && chat.filtered(message.method_7471())) ci.cancel();
    }

    /** Hide private messages, rewrite the user name, highlight @-mentions, stack, add waypoint buttons and stamp a time. */
    @ModifyVariable(method = "method_6691", at = @At("HEAD"), argsOnly = true, ordinal = 0)
    private class_1982 zphx$chat(class_1982 message) {
        zphx$stacked = false;
        if (Zphx.get() == null) return message;
        StreamerModeModule streamer = Zphx.get().modules().get(StreamerModeModule.class);
        ChatModule chat = Zphx.get().modules().get(ChatModule.class);
        ShareCoordsModule share = Zphx.get().modules().get(ShareCoordsModule.class);
        String plain = message.method_7471();

        // Streamer Mode: drop private messages (vanilla /msg, or whispery formatted lines).
        boolean vanillaPrivate = message instanceof class_1990
                && ((class_1990) message).method_7531().startsWith("commands.message.display");
        if (streamer.hidePrivate() && (vanillaPrivate || StreamerModeModule.looksPrivate(plain))) {
            chat.repeatCount(plain);
            class_1982 hidden = new class_1989("[Private message hidden]");
            hidden.method_7470().method_7486(class_1442.field_5490).method_7498(true);
            return hidden;
        }

        // Work on a deep copy of the message. A line containing your name (with an alias set)
        // or a mention goes through the rebuilder (rename + highlight together).
        class_1982 out = message.method_7474();
        String me = Zphx.get().platform().playerName();
        String alias = streamer.replacementName();
        boolean mentioned = chat.isEnabled() && chat.mentions(plain);
        if ((alias != null && me != null && plain.contains(me)) || mentioned) {
            out = zphx$rebuild(message, alias != null ? me : null, alias,
                    mentioned ? chat.mentionWords() : Collections.<String>emptyList());
        }
        // Ping on @mentions.
        if (mentioned && chat.ping.get()) Zphx.get().platform().playPing();

        // Swap your real name in the plain text for your alias.
        if (alias != null && me != null) plain = plain.replace(me, alias);

        // Stacked Chat — counted off the EFFECTIVE (renamed) text BEFORE any coords button
        // is appended.
        if (chat.isEnabled()) {
            int n = chat.repeatCount(plain);
            // Consecutive duplicate → append " (xN)" AND reuse the same chat-HUD slot id so
            // this line replaces the previous one on screen (see the stackId @ModifyVariable).
            if (n > 1 && chat.stack.get()) {
                zphx$stacked = true;
                out.method_7467(gray(" (x" + n + ")"));
            }
        }

        // Share Coords: scan the chat line for coordinates and append a clickable
        // "+ Waypoint" button → a /zphxwp chat command that adds a waypoint
        // (intercepted locally by ClientPlayerEntityMixin).
        if (share.isEnabled() && share.clickable.get() && !streamer.hideCoords()) {
            long[] c = ShareCoordsModule.find(plain);
            if (c != null) {
                class_1982 b = new class_1989(" [+ Waypoint]");
                b.method_7470().method_7486(class_1442.field_5496)
                        .method_7487(new class_1980(class_1980.class_1981.field_8478,
                                "/zphxwp " + c[0] + " " + c[1] + " " + c[2]))
                        .method_7488(new class_1984(class_1984.class_1985.field_8488,
                                new class_1989("Add a waypoint at " + c[0] + ", " + c[1] + ", " + c[2])));
                out.method_7467(b);
            }
        }

        if (chat.isEnabled() && chat.timestamps.get()) {
            class_1982 ts = new class_1989(chat.timestamp());
            ts.method_7470().method_7486(class_1442.field_5491);
            return new class_1989("").method_7467(ts).method_7467(out);
        }
        return out;
    }

    /** Stacked chat: reuse the SAME chat-HUD slot id for consecutive lines so the
     *  previous one is replaced in place instead of adding separate lines. A different
     *  message breaks the run and starts a fresh entry. */
    @ModifyVariable(method = "method_6691", at = @At("HEAD"), argsOnly = true, ordinal = 0)
    private int zphx$stackId(int id) {
        if (id != 0 || Zphx.get() == null) return id;
        ChatModule chat = Zphx.get().modules().get(ChatModule.class);
        if (!chat.isEnabled() || !chat.stack.get()) return id;
        // Keep stack ids inside a reserved range.
        if (!zphx$stacked) zphx$stackId = 0x5A0000 + ((zphx$stackId + 1) & 0xFFFF);
        return zphx$stackId;
    }

    /** A small gray suffix component (e.g. the " (xN)" stack count). */
    @Unique
    private static class_1982 gray(String s) {
        class_1982 t = new class_1989(s);
        t.method_7470().method_7486(class_1442.field_5490);
        return t;
    }

    /**
     * Rebuild a chat line into fresh components so we can (a) rename the local player
     * to the alias AND (b) highlight @-mention words — working per STRING segment with
     * a copy of each part's style, so click/hover events survive.
     */
    @Unique
    private static class_1982 zphx$rebuild(class_1982 message, String name, String alias, List<String> highlight) {
        class_1982 out = new class_1989("");
        StringBuilder alt = new StringBuilder();
        for (String w : highlight) {
            if (alt.length() > 0) alt.append('|');
            alt.append(Pattern.quote(w));
        }
        Pattern hl = highlight.isEmpty() ? null
                : Pattern.compile("(?i)(?<![A-Za-z0-9_])(" + alt + ")(?![A-Za-z0-9_])");
        for (class_1982 part : message) {
            String t = part.method_7473();
            if (name != null) t = t.replace(name, alias);   // alias rename
            class_1986 style = part.method_7470();
            if (hl == null) { out.method_7467(styled(t, style, false)); continue; }
            Matcher m = hl.matcher(t);
            int last = 0;
            while (m.find()) {
                if (m.start() > last) out.method_7467(styled(t.substring(last, m.start()), style, false));
                out.method_7467(styled(m.group(), style, true));
                last = m.end();
            }
            if (last < t.length()) out.method_7467(styled(t.substring(last), style, false));
        }
        return out;
    }

    /** A fresh text component carrying a (copy of the) style; highlighted = gold + bold. */
    @Unique
    private static class_1982 styled(String s, class_1986 style, boolean highlight) {
        class_1982 t = new class_1989(s);
        class_1986 copy = style.method_7520();
        if (highlight) copy.method_7486(class_1442.field_5496).method_7494(true);
        t.method_7468(copy);
        return t;
    }
}
