// Stand-in for Fabric API's KeyMappingHelper (not served): adds a mapping to the options' list.
package net.fabricmc.fabric.api.client.keymapping.v1;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;

public final class KeyMappingHelper {
    public static KeyMapping registerKeyMapping(KeyMapping mapping) {
        Options o = Minecraft.getInstance().options;
        o.keyMappings = java.util.Arrays.copyOf(o.keyMappings, o.keyMappings.length + 1);
        o.keyMappings[o.keyMappings.length - 1] = mapping;
        return mapping;
    }
}
