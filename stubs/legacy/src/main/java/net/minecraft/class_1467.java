// Stand-in for 1.8.9's ScoreboardObjective (not served): a title and its rows in display order.
package net.minecraft;

import java.util.Map;

public record class_1467(String title, Map<String, Integer> scores) {
}
