package com.obsania.ascendant.block;

import com.obsania.ascendant.registry.ModBlockEntities;

import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

/**
 * A marker placed in structures. Its block entity turns it into a guard mob once a player comes
 * near.
 */
public class SpawnMarkerBlock extends class_2248 implements class_2343 {
    public SpawnMarkerBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new SpawnMarkerBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 level, class_2680 state, class_2591<T> type) {
        // Guards are spawned by the server only.
        if (level.field_9236 || type != ModBlockEntities.SPAWN_MARKER) return null;
        return (l, pos, s, be) -> SpawnMarkerBlockEntity.serverTick(l, pos, s, (SpawnMarkerBlockEntity) be);
    }
}
