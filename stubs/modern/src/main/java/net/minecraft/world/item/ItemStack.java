// Stand-in for Minecraft's ItemStack (not served): a named item, damage out of maxDamage (0: undamageable).
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;

public record ItemStack(String name, int getDamageValue, int getMaxDamage) {
    public static final ItemStack EMPTY = new ItemStack("air", 0, 0);

    public boolean isEmpty() { return this == EMPTY; }

    public boolean isDamageableItem() { return getMaxDamage > 0; }

    public Component getHoverName() { return Component.literal(name); }
}
