// Stand-in for Legacy Fabric API's C2SPlayChannelEvents (not served); the console fires REGISTER.
package net.legacyfabric.fabric.api.client.networking.v1;

import java.util.List;
import net.legacyfabric.fabric.api.event.Event;
import net.minecraft.class_1600;
import net.minecraft.class_1845;

public final class C2SPlayChannelEvents {
    public static final Event<Register> REGISTER = new Event<>();

    public interface Register {
        void onChannelRegister(class_1845 handler, Object sender, class_1600 client, List<String> channels);
    }
}
