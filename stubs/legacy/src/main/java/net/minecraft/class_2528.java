// Stand-in for 1.8.9's BakedModel (not served); the item renderer only passes it on.
package net.minecraft;

public interface class_2528 {
}
