// Stand-in for 1.8.9's ClickEvent (not served).
package net.minecraft;

public class class_1980 {
    final class_1981 action;
    public final String value;

    public class_1980(class_1981 action, String value) {
        this.action = action;
        this.value = value;
    }

    public enum class_1981 {
        field_8478 // run command
    }
}
