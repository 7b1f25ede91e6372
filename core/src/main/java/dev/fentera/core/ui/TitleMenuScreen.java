package dev.fentera.core.ui;

import dev.fentera.core.platform.Renderer;

public class TitleMenuScreen extends CoreScreen {
    @Override
    public void render(Renderer r, int mouseX, int mouseY) {
    }
}
