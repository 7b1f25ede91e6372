/*
 * A module setting whose value is free text, kept as given.
 */
package dev.fentera.core.module;

public class TextSetting extends Setting<String> {
    public TextSetting(String name, String value) {
        super(name, value);
    }
}
