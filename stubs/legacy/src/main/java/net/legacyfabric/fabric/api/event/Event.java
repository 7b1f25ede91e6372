// Stand-in for Legacy Fabric API's Event (not served): callbacks kept in registration order.
package net.legacyfabric.fabric.api.event;

import java.util.ArrayList;
import java.util.List;

public final class Event<T> {
    public final List<T> handlers = new ArrayList<>();

    public void register(T handler) {
        handlers.add(handler);
    }
}
