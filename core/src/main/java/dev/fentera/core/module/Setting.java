package dev.fentera.core.module;

/** A named, typed module setting; get() gives Boolean, Double, String or Integer (colour). */
public abstract class Setting<T> {
    private final String name;
    protected T value;

    protected Setting(String name, T value) {
        this.name = name;
        this.value = value;
    }

    public String name() { return name; }

    public T get() { return value; }

    public void set(T value) { this.value = value; }
}
