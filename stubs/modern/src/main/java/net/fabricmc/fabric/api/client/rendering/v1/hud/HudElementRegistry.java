// Stand-in for Fabric API's HudElementRegistry (not served): replaced vanilla elements, and elements
// drawn after the vanilla HUD.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.resources.Identifier;

public final class HudElementRegistry {
    public static final List<HudElement> LAST = new ArrayList<>();
    private static final Map<Identifier, Function<HudElement, HudElement>> REPLACED = new HashMap<>();

    public static void addLast(Identifier id, HudElement element) { LAST.add(element); }

    public static void replaceElement(Identifier id, Function<HudElement, HudElement> f) { REPLACED.merge(id, f, Function::andThen); }

    /** The element drawn for a vanilla id, after any replacement. */
    public static HudElement element(Identifier id, HudElement vanilla) {
        return REPLACED.getOrDefault(id, Function.identity()).apply(vanilla);
    }
}
