package example;

import com.obsania.ascendant.client.ClientProgress;
import com.obsania.ascendant.core.Skill;
import com.obsania.ascendant.data.ModData;
import com.obsania.ascendant.registry.ModEntities;
import com.obsania.ascendant.registry.ModItems;
import com.obsania.ascendant.world.MobInfo;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_3675;
import net.minecraft.class_3730;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_9779;
import net.minecraft.server.MinecraftServer;

import org.lwjgl.glfw.GLFW;

/**
 * The README's example: plays the host's part once the launcher has run the mod's entrypoints. A
 * player joins, kills a zombie and a hollow wisp with a sword, reads an experience tome, opens the
 * skill board with K and upgrades Strength, then the HUD is drawn. Prints what the mod produced.
 */
public final class ExampleSession {
    public static void main(String[] args) {
        MinecraftServer server = new MinecraftServer();
        class_3218 world = server.method_30002();
        class_310 client = class_310.method_1551();
        client.field_1766 = server;
        client.field_1687 = new class_638();
        client.field_1724 = new class_746(client.field_1687, "Steve");

        class_3222 player = new class_3222(server, world, "Steve");
        player.method_5808(0.5, 64, 0.5, 0, 0);
        server.method_3760().method_14570(player);
        server.method_3748(() -> true);
        player.method_6122(class_1268.field_5808, new class_1799(ModItems.RIFT_STEEL_SWORD));

        kill(server, player, class_1299.field_6051);
        kill(server, player, ModEntities.HOLLOW_WISP);

        player.method_6122(class_1268.field_5808, new class_1799(ModItems.EXPERIENCE_TOME));
        player.method_6047().method_7913(world, player, class_1268.field_5808);
        System.out.printf("after the tome: level %d, %.1f XP%n",
                ModData.get(player).progress.level(), ModData.get(player).progress.xp());

        // K opens the board on the next client tick; Strength is selected when it opens.
        class_304.method_1420(class_3675.method_15985(GLFW.GLFW_KEY_K, 0));
        client.method_1574();
        System.out.println("screen: " + client.field_1755.getClass().getSimpleName());
        class_332 board = new class_332(client, null);
        client.field_1755.method_25394(board, 0, 0, 0);
        // The upgrade button is the board's one wide cyan fill; click its middle.
        int[] button = board.fills.stream().filter(f -> f[4] == 0xFF5CE1FF && f[3] - f[1] >= 10 && f[2] - f[0] >= 20)
                .findFirst().orElseThrow();
        client.field_1755.method_25402((button[0] + button[2]) / 2.0, (button[1] + button[3]) / 2.0, 0);
        System.out.println("Strength rank on the board after the click: " + ClientProgress.get().rank(Skill.STRENGTH)
                + " (server: " + ModData.get(player).progress.rank(Skill.STRENGTH) + ")");

        client.method_1507(null);
        class_332 hud = new class_332(client, null);
        HudRenderCallback.EVENT.invoker().onHudRender(hud, class_9779.field_51955);
        System.out.println("HUD: " + String.join(" | ", hud.texts));
        System.out.println("chat:");
        for (class_2561 line : player.sentMessages) System.out.println("  " + line.getString());
    }

    /** Spawns a mob of the type beside the player and hits it with the held item until it dies. */
    private static void kill(MinecraftServer server, class_3222 player, class_1299<? extends class_1308> type) {
        class_3218 world = server.method_30002();
        class_1308 mob = type.method_5883(world);
        mob.method_5808(2.5, 64, 0.5, 0, 0);
        mob.method_5943(world, world.method_8404(new class_2338(2, 64, 0)), class_3730.field_16459, null);
        world.method_8649(mob);
        double before = ModData.get(player).progress.xp();
        int level = ModData.get(player).progress.level();
        for (int hit = 0; hit < 200 && mob.method_5805(); hit++) {
            player.method_7324(mob);
            for (int t = 0; t < 10; t++) server.method_3748(() -> true);
        }
        System.out.printf("killed %s (level %d): XP %.1f -> %.1f, level %d -> %d; client shows level %d, %.1f XP%n",
                mob.method_5477().getString(), MobInfo.of(mob).level, before,
                ModData.get(player).progress.xp(), level, ModData.get(player).progress.level(),
                ClientProgress.get().level(), ClientProgress.get().xp());
    }
}
