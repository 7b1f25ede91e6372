// Stand-in for Minecraft's EquipmentSlot (not served).
package net.minecraft.world.entity;

public enum EquipmentSlot { MAINHAND, FEET, LEGS, CHEST, HEAD }
