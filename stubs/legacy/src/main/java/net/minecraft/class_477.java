// Stand-in for 1.8.9's ClientPlayerInteractionManager (not served): an attack sends its packet.
package net.minecraft;

public class class_477 {
    public void method_1227(class_988 player, class_864 target) {
        System.out.println("send attack " + target.method_8365());
    }
}
