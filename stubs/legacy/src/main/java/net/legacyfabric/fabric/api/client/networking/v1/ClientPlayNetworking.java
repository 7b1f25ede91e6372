// Stand-in for Legacy Fabric API's ClientPlayNetworking (not served): receivers by channel; send prints.
package net.legacyfabric.fabric.api.client.networking.v1;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_1600;
import net.minecraft.class_1845;
import net.minecraft.class_1967;

public final class ClientPlayNetworking {
    public static final Map<String, PlayChannelHandler> RECEIVERS = new HashMap<>();

    public interface PlayChannelHandler {
        void receive(class_1600 client, class_1845 handler, class_1967 buf, Object sender);
    }

    public static boolean registerGlobalReceiver(String channel, PlayChannelHandler handler) {
        return RECEIVERS.putIfAbsent(channel, handler) == null;
    }

    /**
     * Prints the payload instead of sending it to the server as the library does.
     */
    public static void send(String channel, class_1967 buf) {
        byte[] b = new byte[buf.readableBytes()];
        buf.readBytes(b);
        System.out.println("send payload " + channel + " " + new String(b, StandardCharsets.UTF_8));
    }
}
