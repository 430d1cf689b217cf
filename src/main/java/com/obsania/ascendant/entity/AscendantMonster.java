/*
 * Supplies shared behaviour for mobs configured by a MobSpec: synced level and state values,
 * level-based rescaling of health and damage, saving of level and health boost, and GeckoLib
 * animation controllers. The level starts at spec.minLevel. On spawn initialisation, unless
 * applyLevel has already run or a saved level was loaded, a natural level is rolled from the
 * horizontal distance to the world spawn. applyLevel sets the level, rewrites the health and
 * damage base values and then calls method_6033 with method_6063. Subclasses choose their loop and
 * one-shot animation names and use the state byte and combat helpers for their own AI.
 */
package com.obsania.ascendant.entity;

import com.obsania.ascendant.core.MobSpec;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1266;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1315;
import net.minecraft.class_1324;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2394;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3730;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5425;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Base for bespoke AI mobs: animated (GeckoLib) and level-scaled by the shared
 * {@link MobSpec} rules. Attribute defaults come from
 * {@link #attributes(MobSpec)}; {@link #applyLevel(int)} then
 * rescales health and damage to the mob's assigned (or natural) level.
 */
public abstract class AscendantMonster extends class_1588 implements GeoEntity {

    /**
     * DATA_LEVEL is registered with default 1 in method_5693, and the constructor then overwrites
     * it with spec.minLevel.
     */
    private static final class_2940<Integer> DATA_LEVEL =
            class_2945.method_12791(AscendantMonster.class, class_2943.field_13327);
    /** Free-use byte state for subclasses (e.g. an attack phase). */
    private static final class_2940<Byte> DATA_STATE =
            class_2945.method_12791(AscendantMonster.class, class_2943.field_13319);

    public final MobSpec spec;
    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);
    private final Map<String, RawAnimation> loops = new HashMap<>();
    private boolean levelChosen;
    private float healthBoost = 1.0f;

    protected AscendantMonster(class_1299<? extends AscendantMonster> type, class_1937 level, MobSpec spec) {
        super(type, level);
        this.spec = spec;
        // Set to 50 for bosses, otherwise 5 plus 4 per rank ordinal; for example, ordinal 2 gives
        // 13.
        this.field_6194 = spec.boss ? 50 : 5 + spec.rank().ordinal() * 4;
        this.field_6011.method_12778(DATA_LEVEL, spec.minLevel);
    }

    /** Attribute builder with this spec's baseline values. */
    public static class_5132.class_5133 attributes(MobSpec s) {
        // Seven attributes are taken from the spec; the last one is set to twice the spec speed.
        return class_1588.method_26918()
                .method_26868(class_5134.field_23716, s.health)
                .method_26868(class_5134.field_23721, s.damage)
                .method_26868(class_5134.field_23724, s.armor)
                .method_26868(class_5134.field_23719, s.speed)
                .method_26868(class_5134.field_23718, s.knockbackResistance)
                .method_26868(class_5134.field_23717, s.followRange)
                .method_26868(class_5134.field_23720, s.speed * 2.0);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        builder.method_56912(DATA_LEVEL, 1);
        builder.method_56912(DATA_STATE, (byte) 0);
    }

    public int getMobLevel() {
        return field_6011.method_12789(DATA_LEVEL);
    }

    /** XP this mob yields: +50% when its health has been boosted. */
    public double xpValue() {
        // Any boost above 1.0 gives the same 1.5 factor: spec.xp 20 yields 30 whether the boost is
        // 1.2 or 3.0.
        return spec.xp * (healthBoost > 1.0f ? 1.5 : 1.0);
    }

    public boolean isBossMob() {
        return spec.boss;
    }

    /** Set level and rescale max health + attack damage from the shared curves. */
    public void applyLevel(int level) {
        // Setting levelChosen first stops method_5943 from later replacing this level with a
        // rolled one.
        this.levelChosen = true;
        this.field_6011.method_12778(DATA_LEVEL, level);

        class_1324 hp = this.method_5996(class_5134.field_23716);
        if (hp != null) {
            // Only health carries healthBoost; damage uses the plain spec curve.
            hp.method_6192(spec.healthAt(level) * this.healthBoost);
        }
        class_1324 dmg = this.method_5996(class_5134.field_23721);
        if (dmg != null) {
            dmg.method_6192(spec.damageAt(level));
        }
        // This runs on every call, including calls through boostHealth, after both base values are
        // rewritten.
        this.method_6033(this.method_6063());
    }

    /** Multiply max health by {@code factor}. Reapplies the level. */
    public void boostHealth(float factor) {
        // The factor replaces the previous one rather than compounding, so boosting by 2 twice
        // still gives 2. Reapplying the current level makes the result independent of call order.
        this.healthBoost = factor;
        applyLevel(getMobLevel());
    }

    public boolean hasChosenLevel() {
        return this.levelChosen;
    }

    @Override
    public class_1315 method_5943(class_5425 level, class_1266 difficulty,
            class_3730 spawnType, @Nullable class_1315 groupData) {
        class_1315 data = super.method_5943(level, difficulty, spawnType, groupData);
        // Skipped when a level came from saved data or from an explicit applyLevel before
        // initialisation.
        if (!this.levelChosen) {
            class_2338 spawn = level.method_8410().method_43126();
            double dx = method_23317() - spawn.method_10263();
            double dz = method_23321() - spawn.method_10260();
            boolean overworld = level.method_8410().method_27983() == class_1937.field_25179;
            // Distance is 0 outside the overworld and for the two listed spawn types; otherwise it
            // is the horizontal distance to the world spawn, so dx=300 and dz=400 give 500. The
            // roll also receives a random double.
            double distance = (!overworld || spawnType == class_3730.field_16465
                    || spawnType == class_3730.field_16462)
                    ? 0.0 : Math.sqrt(dx * dx + dz * dz);
            applyLevel(spec.naturalLevel(distance, this.field_5974.method_43058()));
        }
        return data;
    }

    @Override
    public void method_5652(class_2487 tag) {
        super.method_5652(tag);
        tag.method_10569("AscendantLevel", getMobLevel());
        // The boost is written only when it differs from 1.0; on load, an absent key leaves the
        // default 1.0 in place.
        if (healthBoost != 1.0f) tag.method_10548("AscendantHealthBoost", healthBoost);
    }

    @Override
    public void method_5749(class_2487 tag) {
        super.method_5749(tag);
        // Restoring the level marks it as chosen so the mob is not rerolled on spawn
        // initialisation. applyLevel is not called here, so attributes are not recomputed.
        if (tag.method_10545("AscendantLevel")) {
            this.field_6011.method_12778(DATA_LEVEL, tag.method_10550("AscendantLevel"));
            this.levelChosen = true;
        }
        if (tag.method_10545("AscendantHealthBoost")) {
            this.healthBoost = tag.method_10583("AscendantHealthBoost");
        }
    }

    // ---------------------------------------------------------------- state

    public int getMobState() {
        // The value is stored as a byte, so setMobState's cast wraps any value outside -128..127.
        return field_6011.method_12789(DATA_STATE);
    }

    public void setMobState(int state) {
        field_6011.method_12778(DATA_STATE, (byte) state);
    }

    // --------------------------------------------------------------- animation

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return geoCache;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The main controller loops whatever loopAnimation picks each frame, with a transition
        // length of 4.
        controllers.add(new AnimationController<>(this, "main", 4,
                state -> state.setAndContinue(loop(loopAnimation(state.isMoving())))));
        // This controller's predicate always returns STOP, so it plays only animations that were
        // triggered. Each name from actionAnimations is registered as a one-shot.
        AnimationController<AscendantMonster> action = new AnimationController<>(this, "action", 2,
                state -> PlayState.STOP);
        for (String name : actionAnimations()) {
            action.triggerableAnim(name, RawAnimation.begin().thenPlay(name));
        }
        controllers.add(action);
    }

    private RawAnimation loop(String name) {
        // Caches one RawAnimation per name so the per-frame predicate does not rebuild it.
        return loops.computeIfAbsent(name, n -> RawAnimation.begin().thenLoop(n));
    }

    protected String loopAnimation(boolean moving) {
        return moving ? "walk" : "idle";
    }

    /** Animation names (must exist in the mob's GeckoLib json) a subclass may trigger. */
    protected String[] actionAnimations() {
        return new String[0];
    }

    // ------------------------------------------------------------ combat toolbox

    /** Play a one-shot GeckoLib animation on the action controller. */
    public void playAction(String name) {
        // Triggers only when the world's field_9236 flag is false. The name must be one that
        // actionAnimations returned, or the action controller has nothing to play.
        if (!this.method_37908().field_9236) triggerAnim("action", name);
    }

    /** Server-side particle burst helper. */
    protected void particles(class_2394 type, double x, double y, double z, int count, double spread, double speed) {
        if (this.method_37908() instanceof class_3218 sl) {
            sl.method_14199(type, x, y, z, count, spread, spread, spread, speed);
        }
    }

    /** True if {@code from} is within {@code halfAngle} degrees of this mob's facing. */
    public boolean isInFront(class_243 from, double halfAngle) {
        // Compares only the horizontal angle from the yaw, ignoring height. With halfAngle 60 the
        // threshold cosine is 0.5, so a point 90 degrees to the side (cosine 0) is rejected; a
        // point at the mob's own position counts as in front.
        class_243 look = class_243.method_1030(0, this.method_36454());
        class_243 to = new class_243(from.field_1352 - this.method_23317(), 0, from.field_1350 - this.method_23321());
        if (to.method_1027() < 1.0E-6) return true;
        double cos = look.method_1029().method_1026(to.method_1029());
        return cos >= Math.cos(Math.toRadians(halfAngle));
    }

    protected float attackDamage() {
        // Reads the current attack damage attribute, which already reflects the scaling done in
        // applyLevel.
        return (float) this.method_45325(class_5134.field_23721);
    }

    /** Enemies worth striking: living non-Ascendant entities that are this mob's target or a player. */
    protected boolean isEnemy(class_1297 e) {
        // Other AscendantMonsters are always excluded, even when one is this mob's current target.
        return e instanceof class_1309 living && living.method_5805()
                && !(e instanceof AscendantMonster)
                && (e == this.method_5968() || e instanceof class_1657);
    }
}
