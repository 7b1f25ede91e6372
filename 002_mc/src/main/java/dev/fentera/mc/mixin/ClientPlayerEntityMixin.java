/*
 * Intercepts outgoing chat that starts with "/zphxwp ", cancels the send, reads three coordinates
 * plus an optional name, and adds a personal waypoint through the mod core, then shows a local
 * toast.
 */
package dev.fentera.mc.mixin;

import dev.fentera.core.Zphx;

import net.minecraft.class_518;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Runs {@code /zphxwp} LOCALLY so chat-shared coordinates become your waypoints
 * without going to the server.
 */
@Mixin(class_518.class)
public class ClientPlayerEntityMixin {

    /** Intercepts outgoing chat (sendChatMessage). */
    @Inject(method = "method_9720", at = @At("HEAD"), cancellable = true)
    private void zphx$localCommand(String message, CallbackInfo ci) {
        if (!message.startsWith("/zphxwp ") || Zphx.get() == null) return;
        ci.cancel();
        // substring(8) drops the "/zphxwp " prefix; the split limit of 4 keeps the remaining words
        // together as the name, e.g. "10 64 -3 My base" gives name "My base".
        String[] parts = message.substring(8).trim().split("\\s+", 4);
        // Missing or non-numeric parts throw and are swallowed, so the message stays cancelled but
        // no waypoint is added.
        try {
            double x = Double.parseDouble(parts[0]);
            double y = Double.parseDouble(parts[1]);
            double z = Double.parseDouble(parts[2]);
            String name = parts.length > 3 ? parts[3] : "Shared " + (long) x + " " + (long) z;
            // Adds 0.5 to x and z, e.g. x 10 becomes 10.5.
            Zphx.get().addPersonalWaypoint(name, x + 0.5, y, z + 0.5, null);
            Zphx.get().link().localToast("Waypoint added", name, "success");
        } catch (RuntimeException ignored) {}
    }
}
