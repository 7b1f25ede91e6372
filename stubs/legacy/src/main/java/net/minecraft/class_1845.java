// Stand-in for 1.8.9's ClientPlayNetworkHandler (not served): the player list.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class class_1845 {
    public final Map<UUID, class_2346> players = new HashMap<>();

    public class_2346 method_9655(UUID id) {
        return players.get(id);
    }
}
