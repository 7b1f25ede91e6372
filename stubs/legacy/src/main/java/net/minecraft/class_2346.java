// Stand-in for 1.8.9's PlayerListEntry (not served): latency as the console sets it.
package net.minecraft;

public class class_2346 {
    public int latency;

    public int method_9683() {
        return latency;
    }
}
