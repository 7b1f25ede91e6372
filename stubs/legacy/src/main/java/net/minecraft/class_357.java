// Stand-in for 1.8.9's ChatHud (not served): stored lines, newest first; a non-zero id replaces its line.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_357 {
    public final List<class_1982> lines = new ArrayList<>();
    private final List<Integer> ids = new ArrayList<>();

    public void method_6691(class_1982 text, int id) {
        int i = ids.indexOf(id);
        if (id != 0 && i >= 0) {
            lines.remove(i);
            ids.remove(i);
            System.out.println("chat-removed " + id);
        }
        lines.add(0, text);
        ids.add(0, id);
        System.out.println("chat " + id + " " + text.formatted());
    }
}
