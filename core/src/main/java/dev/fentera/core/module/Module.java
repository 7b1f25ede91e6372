package dev.fentera.core.module;

import java.util.ArrayList;
import java.util.List;

/** A feature the user switches on and off in the mod menu, with its settings. */
public abstract class Module {
    private final String id, name;
    private boolean enabled;
    private final List<Setting<?>> settings = new ArrayList<>();

    protected Module(String id, String name, boolean enabled) {
        this.id = id;
        this.name = name;
        this.enabled = enabled;
    }

    protected <S extends Setting<?>> S add(S s) {
        settings.add(s);
        return s;
    }

    public String id() { return id; }

    public String name() { return name; }

    public boolean isEnabled() { return enabled; }

    public void setEnabled(boolean on) { enabled = on; }

    public void toggle() { setEnabled(!enabled); }

    public List<Setting<?>> settings() { return settings; }

    /** Called once per client tick, enabled or not. */
    public void tick() {
    }
}
