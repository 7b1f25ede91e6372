// Stand-in for Fabric Loader's ClientModInitializer (not served); the launcher calls each "client" entrypoint through it.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
