/*
 * Hooks the client's handling of the player-combat-kill packet. After vanilla has processed it,
 * this calls DeathWaypointModule.died(), provided the core exists.
 */
package dev.fentera.mc.mixin;

import dev.fentera.core.Zphx;
import dev.fentera.core.module.mods.DeathWaypointModule;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.protocol.game.ClientboundPlayerCombatKillPacket;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Notifies the death waypoint module when the player dies. */
@Mixin(ClientPacketListener.class)
public class DeathPacketMixin {

    /**
     * Runs at RETURN, so the module is told only after vanilla's death handling. Nothing from the
     * packet itself is passed on.
     */
    @Inject(method = "handlePlayerCombatKill", at = @At("RETURN"))
    private void zphx$died(ClientboundPlayerCombatKillPacket packet, CallbackInfo ci) {
        if (Zphx.get() != null) {
            Zphx.get().modules().get(DeathWaypointModule.class).died();
        }
    }
}
