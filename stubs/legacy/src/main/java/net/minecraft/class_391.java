// Stand-in for 1.8.9's SelectWorldScreen (not served); opening it is all the mod relies on.
package net.minecraft;

public class class_391 extends class_388 {
    public class_391(class_388 parent) {
    }
}
