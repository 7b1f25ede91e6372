package dev.fentera.core.platform;

/** Drawing calls the core's HUD and screens make; each target implements it. */
public interface Renderer {
    int screenWidth();
    int screenHeight();
    void rect(int x1, int y1, int x2, int y2, int argb);
    void gradient(int x1, int y1, int x2, int y2, int c1, int c2);
    void text(String s, int x, int y, int argb, boolean shadow);
    int textWidth(String s);
    int fontHeight();
    /** Draws the client logo; false when it could not be drawn. */
    boolean logo(int x, int y, int w, int h);
    void push();
    void pop();
    void translate(float x, float y);
    void scale(float s);
    void scissor(int x1, int y1, int x2, int y2);
    void endScissor();
    /** Draws the armor piece of slot 0 (boots) to 3 (helmet). */
    void armorItem(int slot, int x, int y);
}
