package dev.fentera.core.platform;

/** Screen keys as both targets translate them. */
public enum Key { BACKSPACE, ENTER, ESCAPE, LEFT, RIGHT, UP, DOWN, OTHER }
