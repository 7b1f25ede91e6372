/*
 * Stand-in for Fabric Loader's ClientModInitializer, which no registry here serves: the launcher of
 * stubs/loader calls each "client" entrypoint of fabric.mod.json through it.
 */
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
