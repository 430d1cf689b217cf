/*
 * Lets a client ask the server to raise one skill, sent as the skill's ordinal. ModNetwork routes
 * each received request to handle with the sending player. handle checks the ordinal, attempts the
 * upgrade on that player's stored progress, and then pushes a fresh progress snapshot back.
 */
package com.obsania.ascendant.network;

import com.obsania.ascendant.Ascendant;
import com.obsania.ascendant.core.Skill;
import com.obsania.ascendant.data.ModData;
import com.obsania.ascendant.data.PlayerData;
import com.obsania.ascendant.server.ProgressionEvents;
import com.obsania.ascendant.server.SkillEffects;

import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/** Client→server: request to upgrade one skill by its ordinal. */
public record UpgradeSkillPayload(int skill) implements class_8710 {

    public static final class_8710.class_9154<UpgradeSkillPayload> TYPE =
            new class_8710.class_9154<>(Ascendant.id("upgrade_skill"));

    public static final class_9139<class_9129, UpgradeSkillPayload> CODEC =
            class_8710.method_56484(UpgradeSkillPayload::write, UpgradeSkillPayload::read);

    private void write(class_9129 buf) {
        buf.method_10804(skill);
    }

    private static UpgradeSkillPayload read(class_9129 buf) {
        return new UpgradeSkillPayload(buf.method_10816());
    }

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }

    public static void handle(UpgradeSkillPayload msg, class_3222 player) {
        // Ordinals outside Skill.values() are dropped with no sync; for example, with five skills
        // only 0 through 4 pass.
        if (msg.skill < 0 || msg.skill >= Skill.values().length) return;
        PlayerData data = ModData.get(player);
        // upgrade reports through its boolean whether anything changed, and only a true result
        // triggers re-applying effects.
        if (data.progress.upgrade(Skill.values()[msg.skill])) {
            // The upgrade went through: re-apply skill effects right away.
            SkillEffects.applyAll(player);
        }
        // Sync runs whether or not the upgrade succeeded, so a client whose request was refused
        // still receives the current server state.
        ProgressionEvents.sync(player);
    }
}
