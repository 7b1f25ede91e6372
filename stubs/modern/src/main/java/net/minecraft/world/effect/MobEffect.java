// Stand-in for Minecraft's MobEffect (not served), named by its id.
package net.minecraft.world.effect;

import net.minecraft.network.chat.Component;

public record MobEffect(String id, boolean isBeneficial) {
    public Component getDisplayName() { return Component.literal(id); }
}
