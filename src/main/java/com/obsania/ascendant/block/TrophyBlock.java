package com.obsania.ascendant.block;

import net.minecraft.class_2248;
import net.minecraft.class_4970;

/**
 * A boss trophy: purely decorative. Light, sound and strength all come from the settings built
 * in ModBlocks, so the block adds no behaviour of its own.
 */
public class TrophyBlock extends class_2248 {
    public TrophyBlock(class_4970.class_2251 settings) {
        super(settings);
    }
}
