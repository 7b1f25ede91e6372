package dev.fentera.core.module.mods;

import dev.fentera.core.module.BooleanSetting;
import dev.fentera.core.module.Module;

/** Dropped items neither bob nor spin; flat lays them down. */
public class ItemPhysicsModule extends Module {
    public final BooleanSetting flat = add(new BooleanSetting("Lay flat", true));

    public ItemPhysicsModule() {
        super("itemphysics", "Item Physics", false);
    }
}
