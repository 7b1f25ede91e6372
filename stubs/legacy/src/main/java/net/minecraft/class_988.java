// Stand-in for 1.8.9's PlayerEntity (not served): profile, inventory, health, hurt time, effects.
package net.minecraft;

import com.mojang.authlib.GameProfile;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

public class class_988 extends class_864 {
    public final class_987 field_3999 = new class_987();
    public final List<class_861> effects = new ArrayList<>();
    private final GameProfile profile;
    public float health = 20;
    public int field_6773;
    private boolean sprinting;

    public class_988(GameProfile profile) {
        this.profile = profile;
    }

    public GameProfile method_8429() {
        return profile;
    }

    public UUID method_6099() {
        return profile.getId();
    }

    public float method_2544() {
        // Fixed; the game's player lowers it when sneaking or sleeping.
        return 1.62f;
    }

    public float method_6122() {
        return health;
    }

    public Collection<class_861> method_6120() {
        return effects;
    }

    public class_1071 method_3179() {
        return field_3999.hotbar[field_3999.selected];
    }

    public void method_2529(boolean sprint) {
        if (sprint != sprinting) System.out.println("sprinting " + sprint);
        sprinting = sprint;
    }

    void tick() {
        if (field_6773 > 0) field_6773--;
        effects.removeIf(e -> --e.duration <= 0);
    }
}
