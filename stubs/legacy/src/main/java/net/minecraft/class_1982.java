// Stand-in for 1.8.9's Text (not served): a part with a style and siblings that inherit it.
package net.minecraft;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class class_1982 implements Iterable<class_1982> {
    private final List<class_1982> siblings = new ArrayList<>();
    private class_1986 style = new class_1986();

    /** This part's own text, without siblings. */
    public abstract String method_7473();

    abstract class_1982 shallow();

    public class_1986 method_7470() {
        return style;
    }

    public void method_7468(class_1986 s) {
        style = s;
        for (class_1982 t : siblings) t.style.parent = s;
    }

    public class_1982 method_7467(class_1982 t) {
        t.style.parent = style;
        siblings.add(t);
        return this;
    }

    public class_1982 method_7474() {
        class_1982 c = shallow();
        c.style = style.method_7520();
        for (class_1982 t : siblings) c.method_7467(t.method_7474());
        return c;
    }

    public String method_7471() {
        StringBuilder b = new StringBuilder();
        for (class_1982 p : this) b.append(p.method_7473());
        return b.toString();
    }

    /** This part, then every sibling's parts in order. */
    @Override
    public Iterator<class_1982> iterator() {
        List<class_1982> all = new ArrayList<>(List.of(this));
        for (class_1982 t : siblings) t.forEach(all::add);
        return all.iterator();
    }

    /** Each part as its effective style marks, text, then its click command in braces. */
    public String formatted() {
        StringBuilder b = new StringBuilder();
        for (class_1982 p : this) {
            class_1986 s = p.style.method_7520();
            if (s.color != null) b.append('<').append(s.color.label).append('>');
            if (Boolean.TRUE.equals(s.bold)) b.append("<b>");
            if (Boolean.TRUE.equals(s.italic)) b.append("<i>");
            b.append(p.method_7473());
            if (s.click != null) b.append('{').append(s.click.value).append('}');
        }
        return b.toString();
    }
}
