/*
 * Adapts a platform-neutral CoreScreen to Minecraft's Screen lifecycle. The game calls init, the
 * render hooks, the input handlers and removed, and each forwards to the wrapped core. On the way,
 * coordinates become ints and game keys and buttons become the core's own values. The core also
 * decides blur, Escape handling and pausing, and the wrapper keeps no state besides the core
 * reference.
 */
package dev.fentera.mc;

import dev.fentera.core.platform.Key;
import dev.fentera.core.ui.CoreScreen;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.CharacterEvent;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

import org.lwjgl.glfw.GLFW;

/// Hosts a platform-neutral [CoreScreen] inside Minecraft's
/// `Screen` system and forwards input to it.
public final class CoreScreenWrapper extends Screen {
    private final CoreScreen core;

    public CoreScreenWrapper(CoreScreen core) {
        super(Component.literal("Zyphorix Client"));
        this.core = core;
    }

    public CoreScreen core() { return core; }

    /// Maps a mouse button to the shared UI's button number; the numbers are
    /// passed through unchanged.
    public static int coreButton(int mcButton) {
        return switch (mcButton) {
            case 0 -> 0;
            case 1 -> 1;
            case 2 -> 2;
            default -> mcButton;
        };
    }

    @Override
    protected void init() {
        // Runs each time the screen is laid out, so the core learns the current scaled size before
        // it renders; text-input focus is turned on here and turned off again in removed.
        core.resize(width, height);
        minecraft.onTextInputFocusChange(this, true);
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor g, int mouseX, int mouseY, float dt) {
        core.render(new GuiRenderer(g), mouseX, mouseY);
    }

    @Override
    public void extractBackground(GuiGraphicsExtractor g, int mouseX, int mouseY, float dt) {
        // When the core declines blur, no background is drawn here at all.
        if (core.blurBackground()) super.extractBackground(g, mouseX, mouseY, dt);
    }

    @Override
    public boolean mouseClicked(MouseButtonEvent event, boolean isDouble) {
        // The double-click flag is dropped, and the int casts truncate fractional coordinates
        // toward zero.
        return core.mouseClicked((int) event.x(), (int) event.y(), coreButton(event.button()));
    }

    @Override
    public boolean mouseReleased(MouseButtonEvent event) {
        return core.mouseReleased((int) event.x(), (int) event.y(), coreButton(event.button()));
    }

    @Override
    public boolean mouseDragged(MouseButtonEvent event, double dx, double dy) {
        return core.mouseDragged((int) event.x(), (int) event.y(), coreButton(event.button()));
    }

    @Override
    public boolean mouseScrolled(double mx, double my, double sx, double sy) {
        // Only the vertical amount sy is forwarded; horizontal scroll sx is ignored.
        return core.mouseScrolled((int) mx, (int) my, sy);
    }

    @Override
    public boolean charTyped(CharacterEvent event) {
        int cp = event.codepoint();
        // The core takes a single char, so code points outside the Basic Multilingual Plane are
        // refused and reported as unhandled rather than split into surrogates.
        return Character.isBmpCodePoint(cp) && core.charTyped((char) cp);
    }

    @Override
    public boolean keyPressed(KeyEvent event) {
        Key key = switch (event.key()) {
            case GLFW.GLFW_KEY_BACKSPACE -> Key.BACKSPACE;
            // Two key codes both count as ENTER; every code not listed becomes OTHER, which the
            // core still receives.
            case GLFW.GLFW_KEY_ENTER, GLFW.GLFW_KEY_KP_ENTER -> Key.ENTER;
            case GLFW.GLFW_KEY_ESCAPE -> Key.ESCAPE;
            case GLFW.GLFW_KEY_LEFT -> Key.LEFT;
            case GLFW.GLFW_KEY_RIGHT -> Key.RIGHT;
            case GLFW.GLFW_KEY_UP -> Key.UP;
            case GLFW.GLFW_KEY_DOWN -> Key.DOWN;
            default -> Key.OTHER;
        };
        return core.keyPressed(key);
    }

    @Override
    public boolean shouldCloseOnEsc() {
        return core.closeOnEscape();
    }

    @Override
    public boolean isPauseScreen() {
        return core.pausesGame();
    }

    @Override
    public void removed() {
        minecraft.onTextInputFocusChange(this, false);
        core.onClose();
    }
}
