package com.obsania.ascendant.client;

import com.obsania.ascendant.AscendantConfig;
import com.obsania.ascendant.core.Skill;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;

/** Shared text helpers for skills. */
@Environment(EnvType.CLIENT)
final class SkillText {
    private SkillText() {
    }

    static class_2561 name(Skill s) {
        return class_2561.method_43471("ascendant.skill." + s.id());
    }

    /** One line describing a skill's effect at a rank, in short or full form. */
    static class_2561 effect(Skill s, int rank, boolean shortForm) {
        // Every skill gets the nameplate range setting, whether or not its value uses it.
        double value = s.displayValue(rank, AscendantConfig.NAMEPLATE_RANGE.get());
        // The short form goes in the Active list; the full form goes in the detail column.
        String key = "ascendant.skill." + s.id() + (shortForm ? ".short" : ".effect");
        return class_2561.method_43469(key, Fmt.num(value));
    }
}
