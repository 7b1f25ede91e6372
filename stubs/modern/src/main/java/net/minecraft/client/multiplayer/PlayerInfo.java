// Stand-in for Minecraft's PlayerInfo (not served): an entry of the server's player list.
package net.minecraft.client.multiplayer;

public class PlayerInfo {
    public int latency;

    public int getLatency() { return latency; }
}
