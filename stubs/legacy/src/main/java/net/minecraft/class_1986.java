// Stand-in for 1.8.9's Style (not served): unset properties come from the parent style.
package net.minecraft;

public class class_1986 {
    class_1986 parent;
    class_1442 color;
    Boolean bold, italic;
    public class_1980 click;
    class_1984 hover;

    public class_1986 method_7486(class_1442 c) {
        color = c;
        return this;
    }

    public class_1986 method_7494(boolean b) {
        bold = b;
        return this;
    }

    public class_1986 method_7498(boolean i) {
        italic = i;
        return this;
    }

    public class_1986 method_7487(class_1980 c) {
        click = c;
        return this;
    }

    public class_1986 method_7488(class_1984 h) {
        hover = h;
        return this;
    }

    /** A parentless copy holding the effective values. */
    public class_1986 method_7520() {
        class_1986 s = parent == null ? new class_1986() : parent.method_7520();
        if (color != null) s.color = color;
        if (bold != null) s.bold = bold;
        if (italic != null) s.italic = italic;
        if (click != null) s.click = click;
        if (hover != null) s.hover = hover;
        return s;
    }
}
