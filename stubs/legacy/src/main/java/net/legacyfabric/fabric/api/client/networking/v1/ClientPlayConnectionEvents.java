// Stand-in for Legacy Fabric API's ClientPlayConnectionEvents (not served); the console fires them.
package net.legacyfabric.fabric.api.client.networking.v1;

import net.legacyfabric.fabric.api.event.Event;
import net.minecraft.class_1600;
import net.minecraft.class_1845;

public final class ClientPlayConnectionEvents {
    /**
     * Lacks the library's invoker(); callers walk the handlers list.
     */
    public static final Event<Join> JOIN = new Event<>();
    public static final Event<Disconnect> DISCONNECT = new Event<>();

    public interface Join {
        void onPlayReady(class_1845 handler, Object sender, class_1600 client);
    }

    public interface Disconnect {
        void onPlayDisconnect(class_1845 handler, class_1600 client);
    }
}
