// Stand-in for Minecraft's ClickEvent (not served).
package net.minecraft.network.chat;

public interface ClickEvent {
    record RunCommand(String command) implements ClickEvent { }

    record CopyToClipboard(String value) implements ClickEvent { }
}
