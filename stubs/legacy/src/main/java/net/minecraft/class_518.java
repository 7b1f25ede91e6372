// Stand-in for 1.8.9's ClientPlayerEntity (not served): chat it sends is printed.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_518 extends class_988 {
    public class_518(GameProfile profile) {
        super(profile);
    }

    public void method_9720(String message) {
        System.out.println("send chat " + message);
    }
}
