/*
 * Implements a thrown projectile whose kind is not stored in a field. shoot picks the item stack
 * through itemFor, and kind() reads the kind back from that stack whenever gravity, trail, hit
 * effect or impact particles need it. shoot is the entry point: it sets owner, damage, stack,
 * start position and aimed velocity before adding the bolt to the level. Damage is the only extra
 * value saved and loaded through the tag methods. The client only draws trails, while the server
 * removes the bolt when field_6012 passes 100 and on impact.
 */
package com.obsania.ascendant.entity;

import com.obsania.ascendant.registry.ModEntities;
import com.obsania.ascendant.registry.ModItems;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_2400;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3857;
import net.minecraft.class_3966;

/**
 * A visible magic projectile used by ranged/mage mobs. Flies straight (the thorn
 * arcs slightly), renders an item model per kind, applies a per-kind effect on hit,
 * and vanishes on contact. Never damages the shooter or ascendant mobs.
 */
public class MagicBolt extends class_3857 {

    public enum Kind { THORN, ICE, SOUL, EMBER }

    /**
     * 2.0 applies only when the bolt is not created through shoot; shoot and method_5749 overwrite
     * it.
     */
    private float damage = 2.0F;

    public MagicBolt(class_1299<? extends MagicBolt> type, class_1937 level) {
        super(type, level);
    }

    /** Spawns and launches a bolt from {@code owner} toward {@code target}. */
    public static MagicBolt shoot(class_1309 owner, class_1309 target, Kind kind, float damage, float speed, float inaccuracy) {
        MagicBolt bolt = new MagicBolt(ModEntities.MAGIC_BOLT, owner.method_37908());
        bolt.method_7432(owner);
        bolt.damage = damage;
        bolt.method_16940(new class_1799(itemFor(kind)));
        // Starts 0.1 below the owner's method_23320 height and aims at the target's
        // method_23323(0.5) height.
        double sx = owner.method_23317(), sy = owner.method_23320() - 0.1, sz = owner.method_23321();
        bolt.method_5814(sx, sy, sz);
        double dx = target.method_23317() - sx;
        double dy = target.method_23323(0.5) - sy;
        double dz = target.method_23321() - sz;
        // Raises the aim by 12% of the horizontal distance, so a target 10 away is aimed 1.2
        // higher, which offsets the thorn's 0.03 gravity.
        if (kind == Kind.THORN) dy += Math.sqrt(dx * dx + dz * dz) * 0.12; // light arc for the thorn
        bolt.method_7485(dx, dy, dz, speed, inaccuracy);
        owner.method_37908().method_8649(bolt);
        return bolt;
    }

    private static class_1792 itemFor(Kind kind) {
        switch (kind) {
            case ICE: return ModItems.ICE_SHARD;
            case SOUL: return ModItems.SOUL_BOLT;
            case EMBER: return ModItems.EMBER_BOLT;
            // The default covers THORN, and kind() maps the thorn item back to THORN.
            default: return ModItems.THORN;
        }
    }

    public Kind kind() {
        // Must mirror itemFor: a stack matching none of the three special items, including the
        // default thorn, reads as THORN.
        class_1799 stack = this.method_7495();
        if (stack.method_31574(ModItems.ICE_SHARD)) return Kind.ICE;
        if (stack.method_31574(ModItems.SOUL_BOLT)) return Kind.SOUL;
        if (stack.method_31574(ModItems.EMBER_BOLT)) return Kind.EMBER;
        return Kind.THORN;
    }

    @Override
    protected class_1792 method_16942() {
        return ModItems.THORN; // default item model; overridden per-stack via method_7495
    }

    @Override
    protected double method_7490() {
        return kind() == Kind.THORN ? 0.03 : 0.0; // only the thorn is affected by gravity
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // client: magical trail
        if (this.method_37908().field_9236) {
            // THORN stays null here and so draws no trail.
            class_2400 trail = null;
            switch (kind()) {
                case ICE: trail = class_2398.field_28013; break;
                case SOUL: trail = class_2398.field_22246; break;
                case EMBER: trail = class_2398.field_11240; break;
                default: break;
            }
            if (trail != null) {
                this.method_37908().method_8406(trail, this.method_23317(), this.method_23318(), this.method_23321(), 0, 0, 0);
            }
        }
        // server: despawn after a few seconds
        else if (this.field_6012 > 100) {
            this.method_31472();
        }
    }

    @Override
    protected void method_7454(class_3966 hit) {
        super.method_7454(hit);
        class_1297 target = hit.method_17782();
        class_1297 owner = this.method_24921();
        // never hit ascendant mobs or the shooter
        if (target == owner || target instanceof AscendantMonster) return;

        // If the owner is missing or not a class_1309, the damage source gets a null attacker.
        class_1309 source = owner instanceof class_1309 shooter ? shooter : null;
        boolean hurt = target.method_5643(this.method_48923().method_48800(this, source), damage);
        // Effects apply only when the damage call returned true, so a hit that deals no damage
        // adds no status.
        if (hurt && target instanceof class_1309 living) {
            switch (kind()) {
                case ICE:
                    living.method_37222(new class_1293(class_1294.field_5909, 60, 0), owner); break; // slowness
                case SOUL:
                    living.method_37222(new class_1293(class_1294.field_5911, 60, 0), owner); break; // weakness
                case EMBER:
                    living.method_5639(3.0F); break; // set on fire
                default: break;
            }
        }
    }

    @Override
    protected void method_7488(class_239 result) {
        super.method_7488(result);
        // Runs only off the client; particles also need a class_3218, while the sound and
        // method_31472 run on any non-client level.
        if (!this.method_37908().field_9236) {
            if (this.method_37908() instanceof class_3218 server) {
                class_2400 pop;
                switch (kind()) {
                    case ICE: pop = class_2398.field_28013; break;
                    case SOUL: pop = class_2398.field_23114; break;
                    case EMBER: pop = class_2398.field_11239; break;
                    default: pop = class_2398.field_11205; break;
                }
                server.method_14199(pop, this.method_23317(), this.method_23318(), this.method_23321(), 6, 0.15, 0.15, 0.15, 0.02);
            }
            // ICE uses one sound and every other kind uses the other.
            this.method_37908().method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(),
                    kind() == Kind.ICE ? class_3417.field_15081 : class_3417.field_15151,
                    class_3419.field_15251, 0.6F, 1.2F);
            this.method_31472();
        }
    }

    @Override
    public void method_5652(class_2487 tag) {
        super.method_5652(tag);
        // Saving the damage lets a reloaded bolt keep its own value instead of falling back to
        // 2.0.
        tag.method_10548("Damage", damage);
    }

    @Override
    public void method_5749(class_2487 tag) {
        super.method_5749(tag);
        // Reads the value back under the same "Damage" key that method_5652 writes.
        damage = tag.method_10583("Damage");
    }
}
