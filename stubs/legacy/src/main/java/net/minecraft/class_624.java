// Stand-in for 1.8.9's TitleScreen (not served); opening it is all the mod relies on.
package net.minecraft;

public class class_624 extends class_388 {
}
