/*
 * Filters and rewrites chat at ChatComponent.addMessage. A head injector cancels lines that the
 * chat filter matches, and a parameter modifier replaces the incoming Component before vanilla
 * stores it. The rewrite runs in this order: private-message hiding, name swap and mention
 * highlighting through zphx$rebuild, repeat collapse, a waypoint link for detected coordinates,
 * and a timestamp prefix. The repeat collapse deletes the previous stored line and appends (xN).
 * The shadowed message list and refresh method let that collapse edit history that is already on
 * screen.
 */
package dev.fentera.mc.mixin;

import dev.fentera.core.Zphx;
import dev.fentera.core.module.mods.ChatModule;
import dev.fentera.core.module.mods.ShareCoordsModule;
import dev.fentera.core.module.mods.StreamerModeModule;

import java.util.List;
import java.util.Optional;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.components.ChatComponent;
import net.minecraft.client.multiplayer.chat.GuiMessage;
import net.minecraft.client.multiplayer.chat.GuiMessageSource;
import net.minecraft.client.multiplayer.chat.GuiMessageTag;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.HoverEvent;
import net.minecraft.network.chat.MessageSignature;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.contents.TranslatableContents;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Chat enhancements at the single sink every message passes through ({@link ChatComponent#addMessage}):
 *  - filter: cancel messages matching the chat filter module
 *  - streamer mode: name swap and private-message hiding
 *  - mention highlight and ping
 *  - repeat counter: drop a consecutive duplicate and tag it with (xN)
 *  - clickable shared coordinates
 *  - timestamps with click-to-copy
 */
@Mixin(ChatComponent.class)
public abstract class ChatComponentMixin {

    /**
     * Vanilla's stored chat history, which the repeat collapse removes from directly.
     */
    @Shadow
    @Final
    private List<GuiMessage> allMessages;

    /**
     * Shadow of vanilla's method that rebuilds the wrapped display lines from allMessages.
     */
    @Shadow
    private void refreshTrimmedMessages() {
    }

    /**
     * Returns null until the core exists, and zphx$filter checks for that before using the result.
     */
    private static ChatModule zphx$chat() {
        return Zphx.get() == null ? null : Zphx.get().modules().get(ChatModule.class);
    }

    /** Drops messages matched by the chat filter. */
    @Inject(method = "addMessage", at = @At("HEAD"), cancellable = true)
    private void zphx$filter(Component message, MessageSignature signature, GuiMessageSource source,
                             GuiMessageTag tag, CallbackInfo ci) {
        ChatModule chat = zphx$chat();
        // The filter sees the flattened plain text, so styling plays no part in matching.
        if (chat != null && chat.isEnabled() && chat.filtered(message.getString())) {
            ci.cancel();
        }
    }

    /**
     * Rewrites the incoming message: streamer-mode name swap and private-message hiding,
     * mention highlight/ping, repeat collapse, clickable coordinates and timestamps.
     * The name is swapped first; collapse and coordinate detection run on the swapped text.
     */
    @ModifyVariable(method = "addMessage", at = @At("HEAD"), argsOnly = true, ordinal = 0)
    private Component zphx$chat(Component message) {
        if (Zphx.get() == null) return message;
        StreamerModeModule streamer = Zphx.get().modules().get(StreamerModeModule.class);
        ChatModule chat = zphx$chat();
        ShareCoordsModule share = Zphx.get().modules().get(ShareCoordsModule.class);

        // Flattened text of all segments without styling. It is later rewritten with the alias and
        // used as the collapse key and for coordinate detection.
        String plain = message.getString();

        // Private messages (vanilla's translatable 'commands.message.display' family, or
        // anything looksPrivate() flags) are replaced by a placeholder line, which breaks a repeat run.
        if (streamer.hidePrivate() && (zphx$vanillaPrivate(message) || StreamerModeModule.looksPrivate(plain))) {
            chat.repeatCount(plain);
            return Component.literal("[Private message hidden]")
                    .withStyle(ChatFormatting.GRAY, ChatFormatting.ITALIC);
        }

        // Works on a copy so appended suffixes leave the caller's Component untouched. The copy is
        // replaced wholesale when a rebuild is needed.
        MutableComponent out = message.copy();
        String me = Zphx.get().platform().playerName();
        String alias = streamer.replacementName();
        // Mention words are gathered only while chat is enabled. An empty list gives zphx$rebuild
        // no highlight pattern.
        List<String> mentions = chat.isEnabled() ? chat.mentionWords() : List.of();
        boolean mentioned = chat.isEnabled() && chat.mentions(plain);

        // Because && binds tighter than ||, the message is rebuilt when there is an alias and the
        // text contains the player's name, or when any mention matched. The name is passed only
        // together with an alias, so a mention-only rebuild with no alias swaps nothing.
        if (alias != null && me != null && plain.contains(me) || mentioned) {
            out = zphx$rebuild(message, alias != null ? me : null, alias, mentioned ? mentions : List.of());
        }
        // The ping plays once per message, however many mentions it contains.
        if (mentioned && chat.ping.get()) {
            Zphx.get().platform().playPing();
        }

        // plain text for the collapse key + coordinate detection (on the swapped text)
        if (alias != null && me != null) {
            plain = plain.replace(me, alias);
        }

        if (chat.isEnabled()) {
            // repeatCount is given the swapped text, the same wording the player sees.
            int n = chat.repeatCount(plain);
            if (n > 1 && !allMessages.isEmpty()) {
                // Vanilla keeps allMessages newest-first, so removing index 0 drops the previous
                // copy, and this message is then stored with the count. For example, if
                // repeatCount returns 3, the line shows " (x3)".
                allMessages.removeFirst();
                // Without this call, the removed line would stay visible until something else
                // rebuilt the display lines.
                refreshTrimmedMessages();
                out.append(Component.literal(" (x" + n + ")")
                        .withStyle(ChatFormatting.GRAY));
            }
        }
        // Streamer mode's coordinate hiding suppresses the link even when sharing and clicking are
        // enabled.
        if (share.isEnabled() && share.clickable.get() && !streamer.hideCoords()) {
            // find returns three coordinates or null. They are used in order as x, y and z in both
            // the command and the hover text.
            long[] c = ShareCoordsModule.find(plain);
            if (c != null) {
                // clickable link that runs the waypoint command for the detected coordinates
                out.append(Component.literal(" [+ Waypoint]")
                        .withStyle(s -> s.withColor(0xF3059B)
                                .withClickEvent(new ClickEvent.RunCommand(
                                        "/zphxwp " + c[0] + " " + c[1] + " " + c[2]))
                                .withHoverEvent(new HoverEvent.ShowText(Component.literal(
                                        "Add a waypoint at " + c[0] + ", " + c[1] + ", " + c[2])))));
            }
        }

        if (chat.isEnabled() && chat.timestamps.get()) {
            // Effectively-final copy for the lambda below. It is the swapped plain text, so the
            // copied text carries the alias instead of the player's name when both are set.
            String copyText = plain;
            MutableComponent ts = Component.empty().append(Component.literal(chat.timestamp()).withStyle(ChatFormatting.DARK_GRAY));
            if (chat.copy.get()) {
                ts = ts.withStyle(s -> s.withClickEvent(new ClickEvent.CopyToClipboard(copyText))
                        .withHoverEvent(new HoverEvent.ShowText(Component.literal("Click to copy this message"))));
            }
            // The timestamp leads the line; the message after it shares its copy click, not its gray.
            return ts.append(out);
        }

        return out;
    }

    /** Vanilla private messages render via a translatable in the 'commands.message.display' family. */
    private static boolean zphx$vanillaPrivate(Component c) {
        // The pattern-matching instanceof binds t. Only the top-level contents are checked, not
        // siblings.
        return c.getContents() instanceof TranslatableContents t
                && t.getKey().startsWith("commands.message.display");
    }

    /**
     * Rebuilds the message segment by segment, keeping each segment's style (colors,
     * click and hover events): the player's name is swapped for the alias and every
     * whole-word mention is recolored and bolded.
     */
    private static MutableComponent zphx$rebuild(Component message, String name, String alias, List<String> highlight) {
        MutableComponent out = Component.empty();
        // single alternation over all mentions; quoted so words/symbols match literally
        StringBuilder alt = new StringBuilder();
        // For mentions [Bob, a.b] this builds \QBob\E|\Qa.b\E, so the dot only matches a literal
        // dot.
        for (String w : highlight) {
            if (alt.length() > 0) alt.append('|');
            alt.append(Pattern.quote(w));
        }
        // whole-word boundaries against word chars (letters/digits/underscore) only, so a
        // mention right after punctuation still counts but not one inside a longer word;
        // case-insensitive.
        Pattern hl = highlight.isEmpty() ? null
                : Pattern.compile("(?i)(?<![A-Za-z0-9_])(" + alt + ")(?![A-Za-z0-9_])");
        // visit passes each text segment with its resolved style, starting from Style.EMPTY, and
        // returning Optional.empty() keeps the walk going through every segment. Each segment is
        // matched on its own, so a name or mention split across two segments is neither swapped
        // nor highlighted. For example, "bob" in "hi bob!" is highlighted, while "bobby" is left
        // plain.
        message.visit((style, text) -> {
            // 1) swap the player's name for the alias
            String t = name != null ? text.replace(name, alias) : text;
            // 2) wrap every mention in this segment in a highlighted, bold copy of its style
            if (hl == null) { out.append(Component.literal(t).setStyle(style)); return Optional.empty(); }
            Matcher m = hl.matcher(t);
            int last = 0;
            // Emits the unmatched text before each match, then the match itself in the segment's
            // style with color 0xF3059B and bold.
            while (m.find()) {
                if (m.start() > last) out.append(Component.literal(t.substring(last, m.start())).setStyle(style));
                out.append(Component.literal(m.group())
                        .setStyle(style.withColor(0xF3059B).withBold(true)));
                last = m.end();
            }
            // Adds the text after the last match, or the whole segment when nothing matched.
            if (last < t.length()) out.append(Component.literal(t.substring(last)).setStyle(style));
            return Optional.empty();
        }, Style.EMPTY);
        return out;
    }
}
