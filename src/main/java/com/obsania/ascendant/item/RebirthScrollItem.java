package com.obsania.ascendant.item;

import com.obsania.ascendant.core.Progress;
import com.obsania.ascendant.data.ModData;
import com.obsania.ascendant.server.ProgressionEvents;
import com.obsania.ascendant.server.SkillEffects;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/** Consumable scroll: resets every skill rank and returns all the SP invested in them. */
public class RebirthScrollItem extends class_1792 {
    public RebirthScrollItem(class_1792.class_1793 properties) {
        super(properties);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        // The client side stops here; ranks change only on the server and come back by sync.
        if (level.field_9236) {
            return class_1271.method_22427(stack);
        }
        if (player instanceof class_3222 sp) {
            Progress progress = ModData.get(sp).progress;
            int refund = progress.spentSp();
            // Nothing invested: say so on the action bar and keep the scroll.
            if (refund <= 0) {
                sp.method_7353(class_2561.method_43471("ascendant.rebirth.nothing"), true);
                return class_1271.method_22431(stack);
            }
            progress.refundAll();
            // Ranks are all 0 now, so this strips every skill modifier before the sync goes out.
            SkillEffects.applyAll(sp);
            ProgressionEvents.sync(sp);
            sp.method_7353(class_2561
                    .method_43469("ascendant.rebirth.used", refund)
                    .method_27692(class_124.field_1065), false);
            level.method_8396(null, player.method_24515(), class_3417.field_15119, class_3419.field_15248, 1.0f, 0.8f);
            if (!player.method_31549().field_7477) {
                stack.method_7934(1);
            }
            return class_1271.method_22428(stack);
        }
        // A non-server player on the server side gets no effect and keeps the scroll.
        return class_1271.method_22430(stack);
    }
}
