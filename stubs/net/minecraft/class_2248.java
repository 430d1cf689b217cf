// Stand-in for Minecraft 1.21.1 Block (class_2248): default state, item link, drops read from data/<ns>/loot_table/blocks/.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class class_2248 extends class_4970 implements class_1935 {
    private final class_2680 defaultState;

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
        this.defaultState = new class_2680(this);
    }

    public final class_2680 method_9564() { return defaultState; }

    /** The block item registered under the block's id (vanilla keeps the same link), else the default item. */
    @Override
    public class_1792 method_8389() {
        return class_7923.field_41178.method_10223(class_7923.field_41175.method_10221(this));
    }

    public class_6880.class_6883<class_2248> method_40142() {
        if (class_7923.field_41175.method_47983(this) instanceof class_6880.class_6883<class_2248> ref) return ref;
        // An unregistered block gets a new reference with no key on each call. Vanilla returns the
        // single reference the block created when it was constructed.
        return new class_6880.class_6883<>(null, this);
    }

    public static void method_9577(class_1937 world, class_2338 pos, class_1799 stack) {
        // Unlike vanilla, this does not check the doTileDrops game rule, and it spawns the item at
        // the exact block centre; vanilla checks that rule and adds a small random offset on each
        // axis.
        if (world.field_9236 || stack.method_7947() <= 0) return;
        class_1542 item = new class_1542(world, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, stack);
        item.method_6988();
        world.method_8649(item);
    }

    /** After a player broke the block: its drops fall where it stood. */
    public void method_9556(class_1937 world, class_1657 player, class_2338 pos, class_2680 state,
            @Nullable class_2586 blockEntity, class_1799 tool) {
        // Only the drops happen here. Vanilla also adds the mined-block statistic and hunger
        // exhaustion to the player, and after dropping it runs the state's after-drop step, which
        // is where experience is spawned.
        if (world instanceof class_3218 server) {
            for (class_1799 drop : method_9609(state, server, pos, blockEntity, player, tool)) method_9577(world, pos, drop);
        }
    }

    /**
     * Rolls the block's loot table from the class path. Plain reading: each pool gives its first item entry
     * without conditions (also inside "alternatives"), with a constant set_count; no enchantments or luck.
     */
    public static List<class_1799> method_9609(class_2680 state, class_3218 world, class_2338 pos,
            @Nullable class_2586 blockEntity, @Nullable class_1297 entity, class_1799 tool) {
        List<class_1799> drops = new ArrayList<>();
        class_2248 block = state.method_26204();
        class_2960 id = class_7923.field_41175.method_10221(block);
        if (block.settings.dropsNothing || id == null) return drops;
        String path = "data/" + id.method_12836() + "/loot_table/blocks/" + id.method_12832() + ".json";
        try (InputStream in = class_2248.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) return drops;
            JsonObject table = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            if (!table.has("pools")) return drops;
            for (JsonElement pool : table.getAsJsonArray("pools")) {
                for (JsonElement entry : pool.getAsJsonObject().getAsJsonArray("entries")) {
                    class_1799 stack = roll(entry.getAsJsonObject());
                    if (stack != null) {
                        drops.add(stack);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Bad loot table " + path, e);
        }
        return drops;
    }

    @Nullable
    private static class_1799 roll(JsonObject entry) {
        if (entry.has("conditions")) return null;
        String type = entry.has("type") ? entry.get("type").getAsString() : "";
        if (type.equals("minecraft:alternatives")) {
            for (JsonElement child : entry.getAsJsonArray("children")) {
                class_1799 stack = roll(child.getAsJsonObject());
                if (stack != null) return stack;
            }
            return null;
        }
        if (!type.equals("minecraft:item")) return null;
        class_1792 item = class_7923.field_41178.method_10223(class_2960.method_12829(entry.get("name").getAsString()));
        if (item == null) return null;
        int count = 1;
        if (entry.has("functions")) {
            for (JsonElement f : entry.getAsJsonArray("functions")) {
                JsonObject fn = f.getAsJsonObject();
                if (fn.get("function").getAsString().equals("minecraft:set_count") && fn.get("count").isJsonPrimitive()) {
                    count = fn.get("count").getAsInt();
                }
            }
        }
        return new class_1799(item, count);
    }

    @Override
    public String toString() { return "Block{" + class_7923.field_41175.method_10221(this) + "}"; }
}
