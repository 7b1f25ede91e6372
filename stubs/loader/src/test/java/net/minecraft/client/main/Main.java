// Stand-in for Fabric Loader: the test's game, entrypoint and mixin target.
package net.minecraft.client.main;

public class Main implements net.fabricmc.api.ClientModInitializer {
    public void onInitializeClient() {
        System.out.print("init ");
    }

    static String hi() {
        return "plain";
    }

    public static void main(String[] args) {
        net.fabricmc.loader.impl.Hooks.startClient(null);
        System.out.println(hi());
    }
}
