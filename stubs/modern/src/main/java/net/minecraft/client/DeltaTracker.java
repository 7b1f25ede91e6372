// Stand-in for Minecraft's DeltaTracker (not served); the mod calls none of its members.
package net.minecraft.client;

public interface DeltaTracker {
    DeltaTracker ONE = new DeltaTracker() { };
}
