/*
 * Defines five jigsaw structures and wires them into world generation through Forge events.
 * register must run first: it registers each structure, adds it to Structure.field_236365_a_ and
 * stores a configured feature in CONFIGURED, which setup and onBiomeLoading then read.
 * onBiomeLoading attaches each configured feature to the biomes listed for it. onWorldLoad adds
 * each structure's separation settings to a server world's generator by reflection. Start builds
 * the pieces from the structure's start pool.
 */
package com.obsania.ascendant.world;

import com.obsania.ascendant.Ascendant;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.util.registry.DynamicRegistries;
import net.minecraft.util.registry.Registry;
import net.minecraft.util.registry.WorldGenRegistries;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.FlatChunkGenerator;
import net.minecraft.world.gen.GenerationStage;
import net.minecraft.world.gen.feature.IFeatureConfig;
import net.minecraft.world.gen.feature.NoFeatureConfig;
import net.minecraft.world.gen.feature.StructureFeature;
import net.minecraft.world.gen.feature.jigsaw.JigsawManager;
import net.minecraft.world.gen.feature.structure.AbstractVillagePiece;
import net.minecraft.world.gen.feature.structure.Structure;
import net.minecraft.world.gen.feature.structure.StructureStart;
import net.minecraft.world.gen.feature.structure.VillageConfig;
import net.minecraft.world.gen.feature.template.TemplateManager;
import net.minecraft.world.gen.settings.DimensionStructuresSettings;
import net.minecraft.world.gen.settings.StructureSeparationSettings;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.event.world.WorldEvent;

public final class ModStructures {

    private ModStructures() {}

    /**
     * Arguments are name, jigsaw depth, start height, surface flag, generation step, separation
     * settings (spacing, separation, salt) and vanilla biome paths. The constructor adds the
     * "minecraft:" prefix to each biome path.
     */
    public static final AscendantStructure WAYSHRINE = new AscendantStructure("wayshrine", 1, -1, true,
            GenerationStage.Decoration.SURFACE_STRUCTURES, new StructureSeparationSettings(24, 8, 731264011),
            "plains", "sunflower_plains", "forest", "birch_forest", "flower_forest", "taiga",
            "giant_tree_taiga", "savanna", "snowy_tundra", "snowy_taiga");

    public static final AscendantStructure RUINED_WATCHTOWER = new AscendantStructure("ruined_watchtower", 1, -3, true,
            GenerationStage.Decoration.SURFACE_STRUCTURES, new StructureSeparationSettings(40, 12, 731264022),
            "mountains", "gravelly_mountains", "wooded_mountains", "modified_gravelly_mountains",
            "forest", "dark_forest", "taiga", "giant_spruce_taiga", "savanna_plateau");

    public static final AscendantStructure SUNKEN_CRYPT = new AscendantStructure("sunken_crypt", 7, -6, true,
            GenerationStage.Decoration.UNDERGROUND_STRUCTURES, new StructureSeparationSettings(48, 16, 731264033),
            "plains", "forest", "birch_forest", "dark_forest", "taiga", "snowy_tundra", "swamp", "savanna",
            "giant_tree_taiga", "sunflower_plains");

    /**
     * This is the only structure here passed false for onSurface.
     */
    public static final AscendantStructure CINDER_BASTION = new AscendantStructure("cinder_bastion", 1, 31, false,
            GenerationStage.Decoration.SURFACE_STRUCTURES, new StructureSeparationSettings(36, 12, 731264044),
            "basalt_deltas", "soul_sand_valley");

    public static final AscendantStructure SHATTERED_SPIRE = new AscendantStructure("shattered_spire", 1, 0, true,
            GenerationStage.Decoration.SURFACE_STRUCTURES, new StructureSeparationSettings(30, 10, 731264055),
            "end_highlands");

    /**
     * Sets the order of every loop below, and so the insertion order of CONFIGURED.
     */
    private static final AscendantStructure[] ALL = {
            WAYSHRINE, RUINED_WATCHTOWER, SUNKEN_CRYPT, CINDER_BASTION, SHATTERED_SPIRE
    };

    /**
     * Filled only by register. LinkedHashMap keeps ALL's order when setup registers the entries.
     */
    private static final Map<AscendantStructure, StructureFeature<NoFeatureConfig, ? extends Structure<NoFeatureConfig>>> CONFIGURED = new LinkedHashMap<>();

    /**
     * Each structure's registry name is its id. The string form of that id is also its key in
     * Structure.field_236365_a_, and the configured feature is made with
     * IFeatureConfig.field_202429_e.
     */
    public static void register(RegistryEvent.Register<Structure<?>> event) {
        for (AscendantStructure s : ALL) {
            s.setRegistryName(s.id);
            event.getRegistry().register(s);
            Structure.field_236365_a_.put(s.id.toString(), s);
            CONFIGURED.put(s, s.func_236391_a_(IFeatureConfig.field_202429_e));
        }
    }

    /**
     * Registers each configured feature into WorldGenRegistries.field_243654_f under a
     * "configured_" path, so WAYSHRINE becomes Ascendant.id("configured_wayshrine"). If register
     * has not yet run, CONFIGURED is empty and nothing is registered.
     */
    public static void setup() {
        for (Map.Entry<AscendantStructure, StructureFeature<NoFeatureConfig, ? extends Structure<NoFeatureConfig>>> e : CONFIGURED.entrySet()) {
            Registry.func_218322_a(WorldGenRegistries.field_243654_f,
                    Ascendant.id("configured_" + e.getKey().id.func_110623_a()), e.getValue());
        }
    }

    public static void onBiomeLoading(BiomeLoadingEvent event) {
        if (event.getName() == null) {
            return;
        }
        // Matching uses the full string id. For example, "minecraft:forest" receives WAYSHRINE,
        // RUINED_WATCHTOWER and SUNKEN_CRYPT, while biomes from other namespaces never match.
        String id = event.getName().toString();
        for (AscendantStructure s : ALL) {
            if (s.biomes.contains(id)) {
                StructureFeature<NoFeatureConfig, ? extends Structure<NoFeatureConfig>> configured = CONFIGURED.get(s);
                // If biome loading happens before register has filled CONFIGURED, nothing is
                // added.
                if (configured != null) {
                    // The lambda takes the wildcard Supplier type that the structure list expects.
                    event.getGeneration().getStructures().add(() -> configured);
                }
            }
        }
    }

    public static void onWorldLoad(WorldEvent.Load event) {
        // Client worlds are ignored; only server worlds have their generator changed.
        if (!(event.getWorld() instanceof ServerWorld)) {
            return;
        }
        ServerWorld level = (ServerWorld) event.getWorld();
        ChunkGenerator generator = level.func_72863_F().func_201711_g();
        // Only a flat generator in World.field_234918_g_ is skipped. Flat generators in other
        // dimensions, and other generators in that dimension, still get the spacing.
        if (generator instanceof FlatChunkGenerator && level.func_234923_W_().equals(World.field_234918_g_)) {
            return;
        }

        DimensionStructuresSettings settings = generator.func_235957_b_();
        // The current settings are copied into a new HashMap, and this copy later replaces the
        // settings object's field.
        Map<Structure<?>, StructureSeparationSettings> map = new HashMap<>(settings.func_236195_a_());
        for (AscendantStructure s : ALL) {
            // putIfAbsent keeps any spacing already mapped for a structure. Structures with no
            // entry get the spacing from their constructor.
            map.putIfAbsent(s, s.spacing);
        }
        try {
            // The field is found by its shape rather than its name: the first non-static field of
            // Map type receives the copy, and the method returns at once. If none matches, the
            // warning below is logged and the generator keeps its original map.
            for (Field f : DimensionStructuresSettings.class.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers()) && Map.class.isAssignableFrom(f.getType())) {
                    f.setAccessible(true);
                    f.set(settings, map);
                    return;
                }
            }
            Ascendant.LOGGER.warn("Ascendant: could not find the structure settings map; structures will not generate");
        } catch (ReflectiveOperationException ex) {
            // A reflection failure is logged rather than thrown, so world loading goes on with the
            // field unchanged.
            Ascendant.LOGGER.error("Ascendant: could not add structure spacing", ex);
        }
    }

    /**
     * Keeps every generation parameter as a field; Start reads pool, size, startY and onSurface
     * from it.
     */
    public static class AscendantStructure extends Structure<NoFeatureConfig> {

        final ResourceLocation id;
        final ResourceLocation pool;
        final int size;
        final int startY;
        final boolean onSurface;
        final GenerationStage.Decoration step;
        final StructureSeparationSettings spacing;
        /**
         * Holds full ids such as "minecraft:plains"; duplicate biome arguments collapse here.
         */
        final Set<String> biomes = new HashSet<>();

        AscendantStructure(String name, int size, int startY, boolean onSurface,
                           GenerationStage.Decoration step, StructureSeparationSettings spacing, String... biomeIds) {
            super(NoFeatureConfig.field_236558_a_);
            this.id = Ascendant.id(name);
            // The jigsaw start pool is the name followed by "/start", e.g. "wayshrine/start" under
            // Ascendant.id.
            this.pool = Ascendant.id(name + "/start");
            this.size = size;
            this.startY = startY;
            this.onSurface = onSurface;
            this.step = step;
            this.spacing = spacing;
            for (String b : biomeIds) {
                this.biomes.add("minecraft:" + b);
            }
        }

        /**
         * Reports the step given at construction, which is SURFACE_STRUCTURES or
         * UNDERGROUND_STRUCTURES for the five structures here.
         */
        @Override
        public GenerationStage.Decoration func_236396_f_() {
            return this.step;
        }

        @Override
        public IStartFactory<NoFeatureConfig> func_214557_a() {
            return Start::new;
        }

        /**
         * Returns the same namespaced id string that register uses as the map key.
         */
        @Override
        public String func_143025_a() {
            return this.id.toString();
        }
    }

    /*
     * Assembles the structure from its "<name>/start" jigsaw pool, starting at the chunk centre.
     */
    public static class Start extends StructureStart<NoFeatureConfig> {

        public Start(Structure<NoFeatureConfig> structure, int chunkX, int chunkZ, MutableBoundingBox box,
                     int references, long seed) {
            super(structure, chunkX, chunkZ, box, references, seed);
        }

        @Override
        public void func_230364_a_(DynamicRegistries registries, ChunkGenerator generator, TemplateManager templates,
                                   int chunkX, int chunkZ, Biome biome, NoFeatureConfig config) {
            // The cast holds because only AscendantStructure returns Start::new as its factory.
            AscendantStructure s = (AscendantStructure) this.func_214627_k();
            // Chunk (3, -2) gives block x 56 and z -24. The y value is the structure's startY,
            // e.g. -6 for SUNKEN_CRYPT.
            BlockPos pos = new BlockPos(chunkX * 16 + 8, s.startY, chunkZ * 16 + 8);
            // The pool is looked up by s.pool in the dynamic registry only when the supplier is
            // called. s.size is passed with it as the jigsaw depth, and s.onSurface is the final
            // argument.
            JigsawManager.func_242837_a(registries,
                    new VillageConfig(() -> registries.func_243612_b(Registry.field_243555_ax).func_82594_a(s.pool),
                            s.size),
                    AbstractVillagePiece::new, generator, templates, pos,
                    this.field_75075_a, this.field_214631_d, false, s.onSurface);
            // Recomputes this start's bounding box from the pieces the jigsaw step just added.
            this.func_202500_a();
        }
    }
}
