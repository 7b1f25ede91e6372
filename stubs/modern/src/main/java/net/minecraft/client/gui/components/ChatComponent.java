// Stand-in for Minecraft's ChatComponent (not served): stores messages newest first and prints each stored
// one as "chat+ <count> <text>", styled segments as <text|style>.
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.client.multiplayer.chat.GuiMessage;
import net.minecraft.client.multiplayer.chat.GuiMessageSource;
import net.minecraft.client.multiplayer.chat.GuiMessageTag;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MessageSignature;
import net.minecraft.network.chat.Style;

public class ChatComponent {
    private final List<GuiMessage> allMessages = new ArrayList<>();
    private final List<String> trimmedMessages = new ArrayList<>();

    public void addMessage(Component message, MessageSignature signature, GuiMessageSource source, GuiMessageTag tag) {
        // No limit applies to stored messages here, whereas Minecraft drops the oldest past 100.
        allMessages.addFirst(new GuiMessage(message, signature, tag));
        refreshTrimmedMessages();
        StringBuilder b = new StringBuilder();
        message.visit((style, text) -> {
            if (!text.isEmpty()) b.append(style.equals(Style.EMPTY) ? text : "<" + text + "|" + style + ">");
            return Optional.empty();
        }, Style.EMPTY);
        System.out.println("chat+ " + trimmedMessages.size() + " " + b);
    }

    private void refreshTrimmedMessages() {
        trimmedMessages.clear();
        // Each message becomes one unwrapped line here, whereas Minecraft splits messages into
        // lines that fit the chat width.
        allMessages.forEach(m -> trimmedMessages.add(m.content().getString()));
    }

    /** The click events of a stored message (0: newest), in order. */
    public List<ClickEvent> clickEvents(int line) {
        List<ClickEvent> out = new ArrayList<>();
        allMessages.get(line).content().visit((style, text) -> {
            if (style.clickEvent() != null && !out.contains(style.clickEvent())) out.add(style.clickEvent());
            return Optional.empty();
        }, Style.EMPTY);
        return out;
    }
}
