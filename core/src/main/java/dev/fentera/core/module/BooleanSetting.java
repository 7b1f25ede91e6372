/*
 * A true/false setting that toggle flips in place.
 */
package dev.fentera.core.module;

public class BooleanSetting extends Setting<Boolean> {
    public BooleanSetting(String name, boolean value) {
        super(name, value);
    }

    public void toggle() { value = !value; }
}
