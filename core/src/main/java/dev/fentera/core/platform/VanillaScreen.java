package dev.fentera.core.platform;

/** Vanilla screens the title menu opens. */
public enum VanillaScreen { SINGLEPLAYER, MULTIPLAYER, OPTIONS, QUIT, MOD_LIST }
