// Stand-in for 1.8.9's SettingsScreen (not served); opening it is all the mod relies on.
package net.minecraft;

public class class_383 extends class_388 {
    public class_383(class_388 parent, class_347 options) {
    }
}
