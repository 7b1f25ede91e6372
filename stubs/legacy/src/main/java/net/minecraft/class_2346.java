// Stand-in for 1.8.9's PlayerListEntry (not served): latency stays 0 until the server reports one.
package net.minecraft;

public class class_2346 {
    int latency;

    public int method_9683() {
        return latency;
    }
}
