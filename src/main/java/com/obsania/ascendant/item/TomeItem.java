/*
 * A consumable item that, on the server, adds either one boss skill point or a share of experience
 * to the player's stored Progress. It then syncs progress, plays a sound and takes one item from
 * the stack unless the player's field_7477 ability flag is set. The client returns straight away
 * with the stack unchanged. Experience use is refused at the configured maximum level, and the
 * tome is kept.
 */
package com.obsania.ascendant.item;

import com.obsania.ascendant.AscendantConfig;
import com.obsania.ascendant.core.Progress;
import com.obsania.ascendant.core.XpCurve;
import com.obsania.ascendant.data.ModData;
import com.obsania.ascendant.network.LevelUpPayload;
import com.obsania.ascendant.network.ModNetwork;
import com.obsania.ascendant.server.ProgressionEvents;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class TomeItem extends class_1792 {
    private final Kind kind;

    public TomeItem(Kind kind, class_1792.class_1793 properties) {
        super(properties);
        this.kind = kind;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        // On the client the stack comes back untouched, so all progress changes happen on the
        // server side only.
        if (level.field_9236) {
            return class_1271.method_22427(stack);
        }
        // Players that are not server players drop to the last return with nothing changed.
        if (player instanceof class_3222 sp) {
            Progress progress = ModData.get(sp).progress;
            if (this.kind == Kind.SKILL) {
                progress.addBossSp(1);
                sp.method_7353(
                        class_2561.method_43471("ascendant.tome.skill_used").method_27692(class_124.field_1065), false);
            } else {
                int maxLevel = AscendantConfig.MAX_LEVEL.get();
                // At or above the cap the method returns before the sync, the sound and the
                // shrink, so the tome is not used up.
                if (progress.level() >= maxLevel) {
                    sp.method_7353(class_2561.method_43471("ascendant.tome.max_level"), true);
                    return class_1271.method_22431(stack);
                }
                // Half of the next level's requirement, rounded down by integer division and
                // raised to at least 1; for example 25 needed gives 12, and 1 needed gives 0,
                // which becomes 1.
                int xp = Math.max(1, XpCurve.xpToNext(progress.level()) / 2);
                Progress.Gain gain = progress.addXp(xp, maxLevel);
                // The level-up payload is sent only when addXp reports at least one level gained,
                // and it carries the new level and the skill points earned.
                if (gain.levelsGained > 0) {
                    ModNetwork.sendTo(sp,
                            new LevelUpPayload(progress.level(), gain.spGained));
                }
                sp.method_7353(class_2561
                        .method_43469("ascendant.tome.xp_used", xp)
                        .method_27692(class_124.field_1075), false);
            }
            // Runs for both kinds after progress has changed; the pitch then depends on the kind,
            // 1.2 for skill and 1.5 for experience.
            ProgressionEvents.sync(sp);
            level.method_8396(null, player.method_24515(), class_3417.field_15119, class_3419.field_15248, 1.0f,
                    this.kind == Kind.SKILL ? 1.2f : 1.5f);
            if (!player.method_31549().field_7477) {
                stack.method_7934(1);
            }
            return class_1271.method_22428(stack);
        }
        return class_1271.method_22430(stack);
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 flag) {
        // The description key is the item's own key from method_7876 with ".desc" appended.
        tooltip.add(class_2561.method_43471(method_7876() + ".desc").method_27692(class_124.field_1080));
    }

    public enum Kind {
        SKILL,
        EXPERIENCE
    }
}
