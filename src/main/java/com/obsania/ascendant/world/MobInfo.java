/*
 * Builds a read-only snapshot of level, XP, rank and flags for any living entity, and maps the
 * byte tag kept through AscendantMob to an XP source. AscendantMonster instances supply their own
 * figures, and every other entity is resolved through MobLevels by its registry id.
 */
package com.obsania.ascendant.world;

import com.obsania.ascendant.core.MobLevels;
import com.obsania.ascendant.core.Rank;
import com.obsania.ascendant.core.XpRules;
import com.obsania.ascendant.entity.AscendantMonster;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1311;
import net.minecraft.class_1569;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/** Derived progression info for any living entity, custom or vanilla. */
public final class MobInfo {

    public final int level;
    public final double xp;
    public final Rank rank;
    public final boolean vanilla;
    public final boolean boss;

    /**
     * The rank is always derived from the level here, so the two can never disagree.
     */
    private MobInfo(int level, double xp, boolean vanilla, boolean boss) {
        this.level = level;
        this.xp = xp;
        this.rank = Rank.fromLevel(level);
        this.vanilla = vanilla;
        this.boss = boss;
    }

    public static MobInfo of(class_1309 entity) {
        if (entity instanceof AscendantMonster m) {
            return new MobInfo(m.getMobLevel(), m.xpValue(), false, m.isBossMob());
        }
        class_2960 id = class_7923.field_41177.method_10221(entity.method_5864());
        // An entity counts as passive only when it is not a class_1569 and its type's spawn group
        // is not class_1311.field_6302; matching either one makes it hostile.
        boolean passive = !(entity instanceof class_1569)
                && entity.method_5864().method_5891() != class_1311.field_6302;
        MobLevels.Entry e = MobLevels.resolve(id.toString(), entity.method_6063(), passive);
        boolean boss = entity.method_5864() == class_1299.field_6119
                || entity.method_5864() == class_1299.field_6116;
        // The vanilla flag is true only for ids in the "minecraft" namespace, and the boss flag
        // only for the two entity types checked above.
        return new MobInfo(e.level, e.xp, "minecraft".equals(id.method_12836()), boss);
    }

    public static XpRules.Source source(class_1309 entity) {
        // Byte 1 maps to SPAWNER and 2 to ARTIFICIAL, while 0 or any other value falls through to
        // NATURAL. The cast requires the entity to implement AscendantMob.
        byte s = ((AscendantMob) entity).ascendant$source();
        if (s == 1) return XpRules.Source.SPAWNER;
        if (s == 2) return XpRules.Source.ARTIFICIAL;
        return XpRules.Source.NATURAL;
    }
}
