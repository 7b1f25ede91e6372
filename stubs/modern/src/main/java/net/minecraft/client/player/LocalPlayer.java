// Stand-in for Minecraft's LocalPlayer (not served): position, rotation, health, equipment, effects.
package net.minecraft.client.player;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

/**
 * Unlike Minecraft, the name is always "Steve", the UUID is derived from that name, and addEffect
 * replaces an existing effect of the same kind outright instead of merging the two instances.
 */
public class LocalPlayer {
    public final Map<EquipmentSlot, ItemStack> items = new EnumMap<>(EquipmentSlot.class);
    private final List<MobEffectInstance> effects = new ArrayList<>();
    private double x, y, z;
    private float yRot, xRot;
    public float health = 20;
    public int hurtTime, selectedSlot;
    private boolean sprinting;

    public void moveTo(double x, double y, double z, float yRot, float xRot) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public double getX() { return x; }

    public double getY() { return y; }

    public double getZ() { return z; }

    public double getEyeY() { return y + 1.62; }

    public float getYRot() { return yRot; }

    public float getXRot() { return xRot; }

    public Component getName() { return Component.literal("Steve"); }

    public UUID getUUID() { return UUID.nameUUIDFromBytes(getName().getString().getBytes()); }

    public boolean isDeadOrDying() { return health <= 0; }

    public ItemStack getItemBySlot(EquipmentSlot slot) { return items.getOrDefault(slot, ItemStack.EMPTY); }

    public ItemStack getMainHandItem() { return getItemBySlot(EquipmentSlot.MAINHAND); }

    public List<MobEffectInstance> getActiveEffects() { return effects; }

    public void addEffect(MobEffectInstance e) {
        effects.removeIf(o -> o.getEffect().equals(e.getEffect()));
        effects.add(e);
    }

    public void setSprinting(boolean sprinting) {
        if (sprinting != this.sprinting) System.out.println("sprinting " + sprinting);
        this.sprinting = sprinting;
    }

    public void tick() {
        if (hurtTime > 0) hurtTime--;
        effects.removeIf(e -> !e.tick());
    }
}
