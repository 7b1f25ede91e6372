// Stand-in for 1.8.9's ItemEntity (not served).
package net.minecraft;

public class class_964 extends class_864 {
    final class_1071 stack;
    final int age;

    public class_964(class_1071 stack, int age) {
        this.stack = stack;
        this.age = age;
    }
}
