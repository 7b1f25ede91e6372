// Stand-in for 1.8.9's PlayerInventory (not served): armor, hotbar and the selected slot.
package net.minecraft;

public class class_987 {
    public final class_1071[] field_3965 = new class_1071[4];
    public final class_1071[] hotbar = new class_1071[9];
    public int selected;

    public void method_3134(int wheel) {
        selected = Math.floorMod(selected - Integer.signum(wheel), 9);
        System.out.println("hotbar " + selected);
    }
}
