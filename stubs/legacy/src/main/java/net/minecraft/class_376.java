// Stand-in for 1.8.9's MultiplayerScreen (not served); opening it is all the mod relies on.
package net.minecraft;

public class class_376 extends class_388 {
    public class_376(class_388 parent) {
    }
}
