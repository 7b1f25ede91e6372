// Stand-in for 1.8.9's ItemStack (not served): a name and its damage out of max (0 = no durability).
package net.minecraft;

public record class_1071(String method_4623, int method_3439, int method_3441) {
    public boolean method_3436() {
        return method_3441 > 0;
    }
}
