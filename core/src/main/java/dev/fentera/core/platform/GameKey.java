package dev.fentera.core.platform;

/** The game's own key mappings the core reads or drives. */
public enum GameKey { FORWARD, BACK, LEFT, RIGHT, JUMP, SNEAK, SPRINT, ATTACK, USE }
