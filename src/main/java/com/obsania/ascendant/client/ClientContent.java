package com.obsania.ascendant.client;

import com.obsania.ascendant.Ascendant;
import com.obsania.ascendant.client.render.AscendantMobRenderer;
import com.obsania.ascendant.client.render.CaveStalkerRenderer;
import com.obsania.ascendant.client.render.GravewardenRenderer;
import com.obsania.ascendant.client.render.RiftRenderer;
import com.obsania.ascendant.entity.AscendantMonster;
import com.obsania.ascendant.network.CompassTargetPayload;
import com.obsania.ascendant.registry.ModEntities;
import com.obsania.ascendant.registry.ModItems;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_5272;
import net.minecraft.class_638;
import net.minecraft.class_953;

/** Client-side content wiring: entity renderers and item render overrides. */
@Environment(EnvType.CLIENT)
public final class ClientContent {

	private ClientContent() {}

	/**
	 * Several types may share one texture path, as the Sovereign clone does. Only ASHEN_CAPTAIN
	 * passes a w other than 1.0.
	 */
	public static void register() {
		mob(ModEntities.HOLLOW_WISP, "hollow_wisp", true, 1.0f, 0.3f);
		mob(ModEntities.BRAMBLE_IMP, "bramble_imp", false, 1.0f, 0.35f);
		mob(ModEntities.STONEHIDE_BOAR, "stonehide_boar", true, 1.0f, 0.7f);
		EntityRendererRegistry.register(ModEntities.CAVE_STALKER, CaveStalkerRenderer::new);
		mob(ModEntities.ASHEN_KNIGHT, "ashen_knight", true, 1.0f, 0.5f);
		mob(ModEntities.FROST_REVENANT, "frost_revenant", true, 1.0f, 0.4f);
		mob(ModEntities.MIRE_LURKER, "mire_lurker", false, 1.0f, 0.8f);
		mob(ModEntities.RIFT_SENTINEL, "rift_sentinel", true, 1.0f, 0.9f);
		mob(ModEntities.DUNE_WRAITH, "dune_wraith", true, 1.0f, 0.4f);
		mob(ModEntities.CINDER_HOUND, "cinder_hound", true, 1.0f, 0.5f);
		mob(ModEntities.ABYSSAL_WATCHER, "abyssal_watcher", true, 1.0f, 0.6f);
		mob(ModEntities.VOID_STALKER, "void_stalker", true, 1.0f, 0.5f);
		// mini-boss rendered bigger
		mob(ModEntities.ASHEN_CAPTAIN, "ashen_captain", true, 1.25f, 0.8f);
		EntityRendererRegistry.register(ModEntities.GRAVEWARDEN, GravewardenRenderer::new);
		mob(ModEntities.EMBER_TYRANT, "ember_tyrant", true, 1.0f, 1.3f);
		mob(ModEntities.HOLLOW_SOVEREIGN, "hollow_sovereign", true, 1.0f, 0.9f);
		// the clone wears the Sovereign's skin — no shadow under a figment
		mob(ModEntities.HOLLOW_SOVEREIGN_CLONE, "hollow_sovereign", true, 1.0f, 0.0f);
		EntityRendererRegistry.register(ModEntities.RIFT, RiftRenderer::new);
		// the magic bolt renders as a full-bright flying item sprite
		EntityRendererRegistry.register(ModEntities.MAGIC_BOLT,
				ctx -> new class_953<>(ctx, 1.0f, true));

		class_5272.method_27879(ModItems.RIFT_COMPASS, Ascendant.id("angle"),
				ClientContent::compassAngle);

		// Vanilla pull/pulling predicates for the mod's bows, driven by the held-use state.
		for (class_1792 bow : new class_1792[]{
				ModItems.RIFT_STEEL_BOW, ModItems.VOID_STEEL_BOW}) {
			// Pull is (method_7935 − method_6014) / 20 only while the entity's method_6030 is this
			// very stack. For example, a difference of 10 gives 0.5. Any other holder, or a null
			// entity, gives 0.
			class_5272.method_27879(bow,
					class_2960.method_60656("pull"),
					(stack, level, entity, seed) -> entity != null && entity.method_6030() == stack
							? (stack.method_7935(entity) - entity.method_6014()) / 20.0f : 0.0f);
			// Pulling needs both method_6115 and the same stack reference, so a bow that is merely
			// held reads 0.
			class_5272.method_27879(bow,
					class_2960.method_60656("pulling"),
					(stack, level, entity, seed) -> entity != null && entity.method_6115()
							&& entity.method_6030() == stack ? 1.0f : 0.0f);
		}

		// A payload whose has() is false clears the target, which makes the compass spin.
		ClientPlayNetworking.registerGlobalReceiver(CompassTargetPayload.TYPE,
				(msg, ctx) -> compassTarget = msg.has() ? class_2338.method_10092(msg.pos()) : null);
	}

	/** Registers a mob with the generic renderer. */
	private static <T extends AscendantMonster> void mob(
			class_1299<T> type, String path, boolean glow, float w, float shadow) {
		EntityRendererRegistry.register(type, ctx -> new AscendantMobRenderer<>(ctx, path, glow, w, shadow));
	}

	/** Last compass target received from the server — read by the item override (render thread). */
	private static volatile class_2338 compassTarget;

	public static void reset() {
		compassTarget = null;
	}

	/** Rift Compass spin model: spins when there is no target, points at it otherwise. */
	private static float compassAngle(class_1799 stack, class_638 level, class_1309 living, int seed) {
		// Fall back to method_27319 when no living holder is passed. If neither exists, the angle
		// is a fixed 0.
		class_1297 holder = living != null ? living : stack.method_27319();
		if (holder == null) {
			return 0.0f;
		}
		// Read the volatile field once, so the null check and the maths below see the same target.
		class_2338 target = compassTarget;
		if (target == null || (level == null && holder.method_37908() == null)) {
			// no target or no world: slow spin driven by the game time
			long t = class_310.method_1551().field_1687 != null ? class_310.method_1551().field_1687.method_8510() : 0L;
			// One full turn every 40 ticks. For example, t = 100 gives 20/40 = 0.5. With no world,
			// t stays 0.
			return (t % 40L) / 40.0f;
		}
		// Lodestone-style: angle between the position vector and where we face.
		double toward = Math.atan2(target.method_10260() + 0.5 - holder.method_23321(), target.method_10263() + 0.5 - holder.method_23317())
				/ (Math.PI * 2.0);
		// Degrees become turns, so 90 gives 0.25, reduced by method_15367 with modulus 1.0.
		double facing = class_3532.method_15367(holder.method_43078() / 360.0, 1.0);
		// Example: facing 0.25 and toward 0 give diff 0.5.
		double diff = 0.5 - (facing - 0.25 - toward);
		return class_3532.method_15341((float) diff, 1.0f);
	}
}
