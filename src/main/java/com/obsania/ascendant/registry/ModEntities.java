/*
 * Registers the mod's entity types and then their default attributes. The mob helper registers a
 * monster type and also records it in BY_ID under its id. register later walks MobSpec.all(),
 * looks up each spec's id in BY_ID and attaches the attributes built from that spec. Types made
 * with the plain register helper get no BY_ID entry: the clone receives its attributes through an
 * explicit call, and the bolt and rift receive none here. Calling register loads the class first,
 * which runs every static registration above in field order.
 */
package com.obsania.ascendant.registry;

import com.obsania.ascendant.Ascendant;
import com.obsania.ascendant.core.MobSpec;
import com.obsania.ascendant.entity.AbyssalWatcher;
import com.obsania.ascendant.entity.AscendantMonster;
import com.obsania.ascendant.entity.AshenCaptain;
import com.obsania.ascendant.entity.AshenKnight;
import com.obsania.ascendant.entity.BrambleImp;
import com.obsania.ascendant.entity.CaveStalker;
import com.obsania.ascendant.entity.CinderHound;
import com.obsania.ascendant.entity.DuneWraith;
import com.obsania.ascendant.entity.EmberTyrant;
import com.obsania.ascendant.entity.FrostRevenant;
import com.obsania.ascendant.entity.Gravewarden;
import com.obsania.ascendant.entity.HollowSovereign;
import com.obsania.ascendant.entity.HollowWisp;
import com.obsania.ascendant.entity.MagicBolt;
import com.obsania.ascendant.entity.MireLurker;
import com.obsania.ascendant.entity.RiftEntity;
import com.obsania.ascendant.entity.RiftSentinel;
import com.obsania.ascendant.entity.SovereignClone;
import com.obsania.ascendant.entity.StonehideBoar;
import com.obsania.ascendant.entity.VoidStalker;

import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_7923;

public final class ModEntities {
    private ModEntities() {}

    /**
     * This field must stay declared above every mob field, because static fields initialize top to
     * bottom and a mob call placed before it would find BY_ID still null. LinkedHashMap keeps
     * entries in registration order.
     */
    public static final Map<String, class_1299<? extends AscendantMonster>> BY_ID = new LinkedHashMap<>();

    /**
     * Each monster passes the same class_1311 constant to method_5903. The two floats of
     * method_17687 and the single float of method_55687 vary per mob, for example 0.6 and 0.9,
     * then 0.65, for the wisp.
     */
    public static final class_1299<HollowWisp> HOLLOW_WISP = mob("hollow_wisp",
            class_1299.class_1300.method_5903(HollowWisp::new, class_1311.field_6302).method_17687(0.6f, 0.9f).method_55687(0.65f));
    public static final class_1299<BrambleImp> BRAMBLE_IMP = mob("bramble_imp",
            class_1299.class_1300.method_5903(BrambleImp::new, class_1311.field_6302).method_17687(0.6f, 1.1f).method_55687(0.85f));
    public static final class_1299<StonehideBoar> STONEHIDE_BOAR = mob("stonehide_boar",
            class_1299.class_1300.method_5903(StonehideBoar::new, class_1311.field_6302).method_17687(1.1f, 1.0f).method_55687(0.8f));

    public static final class_1299<CaveStalker> CAVE_STALKER = mob("cave_stalker",
            class_1299.class_1300.method_5903(CaveStalker::new, class_1311.field_6302).method_17687(0.6f, 1.9f).method_55687(1.6f));
    public static final class_1299<AshenKnight> ASHEN_KNIGHT = mob("ashen_knight",
            class_1299.class_1300.method_5903(AshenKnight::new, class_1311.field_6302).method_17687(0.7f, 2.0f).method_55687(1.75f));

    public static final class_1299<FrostRevenant> FROST_REVENANT = mob("frost_revenant",
            class_1299.class_1300.method_5903(FrostRevenant::new, class_1311.field_6302).method_17687(0.7f, 2.2f).method_55687(1.85f));

    public static final class_1299<MireLurker> MIRE_LURKER = mob("mire_lurker",
            class_1299.class_1300.method_5903(MireLurker::new, class_1311.field_6302).method_17687(1.2f, 0.9f).method_55687(0.7f));

    public static final class_1299<RiftSentinel> RIFT_SENTINEL = mob("rift_sentinel",
            class_1299.class_1300.method_5903(RiftSentinel::new, class_1311.field_6302).method_17687(1.3f, 2.7f).method_55687(2.3f));

    public static final class_1299<DuneWraith> DUNE_WRAITH = mob("dune_wraith",
            class_1299.class_1300.method_5903(DuneWraith::new, class_1311.field_6302).method_17687(0.7f, 2.3f).method_55687(1.95f));
    public static final class_1299<CinderHound> CINDER_HOUND = mob("cinder_hound",
            class_1299.class_1300.method_5903(CinderHound::new, class_1311.field_6302).method_17687(0.8f, 0.9f).method_55687(0.75f)
                    .method_19947());

    public static final class_1299<AbyssalWatcher> ABYSSAL_WATCHER = mob("abyssal_watcher",
            class_1299.class_1300.method_5903(AbyssalWatcher::new, class_1311.field_6302).method_17687(1.2f, 1.6f).method_55687(1.25f));
    public static final class_1299<VoidStalker> VOID_STALKER = mob("void_stalker",
            class_1299.class_1300.method_5903(VoidStalker::new, class_1311.field_6302).method_17687(0.7f, 2.8f).method_55687(2.45f));

    /**
     * ASHEN_CAPTAIN through HOLLOW_SOVEREIGN each add method_27299(10), which no earlier mob
     * calls.
     */
    public static final class_1299<AshenCaptain> ASHEN_CAPTAIN = mob("ashen_captain",
            class_1299.class_1300.method_5903(AshenCaptain::new, class_1311.field_6302).method_17687(0.9f, 2.6f).method_55687(2.25f)
                    .method_27299(10));

    public static final class_1299<Gravewarden> GRAVEWARDEN = mob("gravewarden",
            class_1299.class_1300.method_5903(Gravewarden::new, class_1311.field_6302).method_17687(1.0f, 2.9f).method_55687(2.5f)
                    .method_27299(10));
    public static final class_1299<EmberTyrant> EMBER_TYRANT = mob("ember_tyrant",
            class_1299.class_1300.method_5903(EmberTyrant::new, class_1311.field_6302).method_17687(1.6f, 3.4f).method_55687(3.0f)
                    .method_19947().method_27299(10));
    public static final class_1299<HollowSovereign> HOLLOW_SOVEREIGN = mob("hollow_sovereign",
            class_1299.class_1300.method_5903(HollowSovereign::new, class_1311.field_6302).method_17687(1.0f, 3.1f).method_55687(2.7f)
                    .method_19947().method_27299(10));

    // ---- Registered without a BY_ID entry ----
    public static final class_1299<SovereignClone> HOLLOW_SOVEREIGN_CLONE = register("hollow_sovereign_clone",
            class_1299.class_1300.method_5903(SovereignClone::new, class_1311.field_6302).method_17687(1.0f, 3.1f).method_55687(2.7f)
                    .method_19947().method_5901());

    /**
     * Unlike the monsters, the bolt and rift use class_1311.field_17715 with an explicit type
     * witness on method_5903. They set both method_27299 and method_27300 (6 and 5 for the bolt,
     * 16 and 20 for the rift). They are not AscendantMonster types, so mob cannot accept them.
     */
    public static final class_1299<MagicBolt> MAGIC_BOLT = register("magic_bolt",
            class_1299.class_1300.<MagicBolt>method_5903(MagicBolt::new, class_1311.field_17715)
                    .method_17687(0.3f, 0.3f).method_27299(6).method_27300(5));

    public static final class_1299<RiftEntity> RIFT = register("rift",
            class_1299.class_1300.<RiftEntity>method_5903(
                    RiftEntity::new, class_1311.field_17715)
                    .method_17687(2.0f, 3.9f).method_27299(16).method_27300(20)
                    .method_19947());

    /**
     * The bound T extends AscendantMonster is what allows the type into BY_ID, while register's
     * wider bound takes any class_1297.
     */
    private static <T extends AscendantMonster> class_1299<T> mob(String id,
                                                                  class_1299.class_1300<T> builder) {
        class_1299<T> type = register(id, builder);
        // A repeated id would replace the earlier map entry.
        BY_ID.put(id, type);
        return type;
    }

    private static <T extends class_1297> class_1299<T> register(String id,
                                                                 class_1299.class_1300<T> builder) {
        // method_5905 receives the bare id, while the registry key uses the namespaced form from
        // Ascendant.id.
        return class_2378.method_10230(class_7923.field_41177, Ascendant.id(id), builder.method_5905(id));
    }

    /**
     * Each MobSpec id has to match an id passed to mob, because the lookup result goes straight to
     * FabricDefaultAttributeRegistry.register without a check.
     */
    public static void register() {
        for (MobSpec spec : MobSpec.all()) {
            class_1299<? extends AscendantMonster> type = BY_ID.get(spec.id);
            FabricDefaultAttributeRegistry.register(type, AscendantMonster.attributes(spec));
        }
        // The clone reuses MobSpec.HOLLOW_SOVEREIGN, and its builder repeats the sovereign's 1.0,
        // 3.1 and 2.7 sizes, so the two stay alike only if both places change together. The clone
        // also calls method_5901, which the sovereign does not.
        FabricDefaultAttributeRegistry.register(HOLLOW_SOVEREIGN_CLONE,
                AscendantMonster.attributes(MobSpec.HOLLOW_SOVEREIGN));
    }
}
