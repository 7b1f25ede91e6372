// Stand-in for 1.8.9's ItemEntityRenderer (not served): the hover bob and spin of a dropped item.
package net.minecraft;

public class class_2489 {
    public int method_10221(class_964 e, double x, double y, double z, float delta, class_2528 model) {
        float bob = class_837.method_2335((e.age + delta) / 10f) * 0.1f + 0.1f;
        System.out.printf("item %s y %.2f%n", e.stack.method_4623(), y + bob + 0.25f);
        class_2403.method_9816((float) x, (float) y + bob + 0.25f, (float) z);
        class_2403.method_9817((e.age + delta) / 20f * 57.29578f, 0, 1, 0);
        return 1;
    }
}
