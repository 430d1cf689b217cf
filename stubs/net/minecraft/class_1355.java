// Stand-in for Minecraft 1.21.1 GoalSelector (class_1355): starts, runs and stops goals by priority and controls.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class class_1355 {
    private final List<Entry> goals = new ArrayList<>();

    private static final class Entry {
        final int priority;
        final class_1352 goal;
        boolean running;

        Entry(int priority, class_1352 goal) {
            this.priority = priority;
            this.goal = goal;
        }
    }

    public void method_6277(int priority, class_1352 goal) {
        goals.add(new Entry(priority, goal));
        goals.sort(Comparator.comparingInt(e -> e.priority)); // stable: equal priorities keep insertion order
    }

    // Vanilla rule: a goal may start when every control it needs is free or held by a stoppable goal of lower priority.
    public void method_6275() {
        for (Entry e : goals) {
            if (e.running && !e.goal.method_6266()) {
                e.running = false;
                e.goal.method_6270();
            }
        }
        for (Entry e : List.copyOf(goals)) {
            if (e.running || !canReplaceAll(e) || !e.goal.method_6264()) continue;
            for (Entry other : goals) {
                if (other.running && !Collections.disjoint(other.goal.method_6271(), e.goal.method_6271())) {
                    other.running = false;
                    other.goal.method_6270();
                }
            }
            e.running = true;
            e.goal.method_6269();
        }
        for (Entry e : List.copyOf(goals)) {
            if (e.running) e.goal.method_6268();
        }
    }

    private boolean canReplaceAll(Entry candidate) {
        for (Entry other : goals) {
            if (other.running && !Collections.disjoint(other.goal.method_6271(), candidate.goal.method_6271())
                    && (!other.goal.method_6267() || other.priority <= candidate.priority)) {
                return false;
            }
        }
        return true;
    }
}
