// Stand-in for Minecraft 1.21.1 MiningToolItem (class_1766): a tool item for one tag of blocks, with vanilla's attack modifier helper.
package net.minecraft;

public class class_1766 extends class_1831 {
    private final class_6862<class_2248> effectiveBlocks;

    public class_1766(class_1832 material, class_6862<class_2248> effectiveBlocks, class_1792.class_1793 settings) {
        super(material, settings);
        this.effectiveBlocks = effectiveBlocks;
    }

    // Effective blocks mine at the material's speed and drop with this tool, unless the material's incorrect_for_* tag
    // holds them (vanilla's tool component rules).
    @Override
    public float method_58404(class_1799 stack, class_2680 state) {
        return state.method_26164(effectiveBlocks) ? method_8022().method_8027() : 1.0f;
    }

    @Override
    public boolean method_58405(class_1799 stack, class_2680 state) {
        return !state.method_26164(method_8022().method_58419()) && state.method_26164(effectiveBlocks);
    }

    public static class_9285 method_57346(class_1832 material, float baseAttackDamage, float attackSpeed) {
        return class_9285.method_57480()
                .method_57487(class_5134.field_23721, new class_1322(class_1792.field_8006,
                        baseAttackDamage + material.method_8028(), class_1322.class_1323.field_6328), class_9274.field_49217)
                .method_57487(class_5134.field_23723, new class_1322(class_1792.field_8001,
                        attackSpeed, class_1322.class_1323.field_6328), class_9274.field_49217)
                .method_57486();
    }
}
