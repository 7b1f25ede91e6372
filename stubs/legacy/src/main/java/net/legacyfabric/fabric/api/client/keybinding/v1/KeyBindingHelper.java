// Stand-in for Legacy Fabric API's KeyBindingHelper (not served): adds a binding to the options' list.
package net.legacyfabric.fabric.api.client.keybinding.v1;

import java.util.Arrays;
import net.minecraft.class_1600;
import net.minecraft.class_327;
import net.minecraft.class_347;

public final class KeyBindingHelper {
    public static class_327 registerKeyBinding(class_327 key) {
        class_347 o = class_1600.method_2965().field_3823;
        o.field_945 = Arrays.copyOf(o.field_945, o.field_945.length + 1);
        o.field_945[o.field_945.length - 1] = key;
        return key;
    }
}
