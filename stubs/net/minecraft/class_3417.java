// Stand-in for Minecraft 1.21.1 SoundEvents (class_3417): the vanilla sound events the mod plays, registered like vanilla's.
package net.minecraft;

public class class_3417 {
    // Vanilla's sound names are not reproduced: each id carries the intermediary field name, so events stay
    // distinct and registered. Those vanilla keeps as registry references (equip sounds, comp_349 users, UI_BUTTON_CLICK) are too.
    public static final class_3414 field_14575 = register("field_14575");
    public static final class_3414 field_14583 = register("field_14583");
    public static final class_3414 field_14608 = register("field_14608");
    public static final class_3414 field_14644 = register("field_14644");
    public static final class_3414 field_14659 = register("field_14659");
    public static final class_3414 field_14680 = register("field_14680");
    public static final class_3414 field_14696 = register("field_14696");
    public static final class_3414 field_14709 = register("field_14709");
    public static final class_3414 field_14714 = register("field_14714");
    public static final class_3414 field_14733 = register("field_14733");
    public static final class_3414 field_14771 = register("field_14771");
    public static final class_3414 field_14792 = register("field_14792");
    public static final class_3414 field_14797 = register("field_14797");
    public static final class_3414 field_14833 = register("field_14833");
    public static final class_3414 field_14858 = register("field_14858");
    public static final class_6880.class_6883<class_3414> field_14862 = registerReference("field_14862");
    public static final class_3414 field_14868 = register("field_14868");
    public static final class_3414 field_14877 = register("field_14877");
    public static final class_3414 field_14879 = register("field_14879");
    public static final class_3414 field_14880 = register("field_14880");
    public static final class_3414 field_14891 = register("field_14891");
    public static final class_3414 field_14892 = register("field_14892");
    public static final class_6880.class_6883<class_3414> field_14896 = registerReference("field_14896");
    public static final class_3414 field_14922 = register("field_14922");
    public static final class_3414 field_14941 = register("field_14941");
    public static final class_3414 field_14959 = register("field_14959");
    public static final class_3414 field_14970 = register("field_14970");
    public static final class_3414 field_14976 = register("field_14976");
    public static final class_3414 field_14981 = register("field_14981");
    public static final class_3414 field_14991 = register("field_14991");
    public static final class_3414 field_15007 = register("field_15007");
    public static final class_6880.class_6883<class_3414> field_15015 = registerReference("field_15015");
    public static final class_3414 field_15027 = register("field_15027");
    public static final class_3414 field_15041 = register("field_15041");
    public static final class_3414 field_15049 = register("field_15049");
    public static final class_3414 field_15052 = register("field_15052");
    public static final class_3414 field_15055 = register("field_15055");
    public static final class_3414 field_15072 = register("field_15072");
    public static final class_3414 field_15074 = register("field_15074");
    public static final class_3414 field_15081 = register("field_15081");
    public static final class_6880.class_6883<class_3414> field_15103 = registerReference("field_15103");
    public static final class_3414 field_15117 = register("field_15117");
    public static final class_3414 field_15119 = register("field_15119");
    public static final class_3414 field_15122 = register("field_15122");
    public static final class_3414 field_15136 = register("field_15136");
    public static final class_3414 field_15146 = register("field_15146");
    public static final class_3414 field_15150 = register("field_15150");
    public static final class_3414 field_15151 = register("field_15151");
    public static final class_6880.class_6883<class_3414> field_15152 = registerReference("field_15152");
    public static final class_3414 field_15193 = register("field_15193");
    public static final class_3414 field_15195 = register("field_15195");
    public static final class_3414 field_15196 = register("field_15196");
    public static final class_3414 field_15200 = register("field_15200");
    public static final class_3414 field_15218 = register("field_15218");
    public static final class_3414 field_15223 = register("field_15223");
    public static final class_3414 field_15233 = register("field_15233");
    public static final class_3414 field_15239 = register("field_15239");
    public static final class_6880.class_6883<class_3414> field_17266 = registerReference("field_17266");
    public static final class_3414 field_17617 = register("field_17617");
    public static final class_3414 field_18056 = register("field_18056");
    public static final class_3414 field_18059 = register("field_18059");
    public static final class_3414 field_18061 = register("field_18061");
    public static final class_3414 field_19344 = register("field_19344");
    public static final class_6880.class_6883<class_3414> field_21866 = registerReference("field_21866");
    public static final class_3414 field_22256 = register("field_22256");
    public static final class_3414 field_22257 = register("field_22257");
    public static final class_3414 field_22259 = register("field_22259");
    public static final class_3414 field_22260 = register("field_22260");
    public static final class_6880.class_6883<class_3414> field_23060 = registerReference("field_23060");
    public static final class_3414 field_26979 = register("field_26979");
    public static final class_3414 field_27853 = register("field_27853");
    public static final class_3414 field_37313 = register("field_37313");
    public static final class_3414 field_37314 = register("field_37314");
    public static final class_3414 field_37316 = register("field_37316");
    public static final class_3414 field_37320 = register("field_37320");
    public static final class_3414 field_38064 = register("field_38064");
    public static final class_3414 field_38067 = register("field_38067");
    public static final class_3414 field_38366 = register("field_38366");
    public static final class_3414 field_38367 = register("field_38367");
    public static final class_3414 field_38830 = register("field_38830");

    private static class_3414 register(String name) {
        class_2960 id = class_2960.method_60656(name);
        return class_2378.method_10230(class_7923.field_41172, id, class_3414.method_47908(id));
    }

    private static class_6880.class_6883<class_3414> registerReference(String name) {
        class_2960 id = class_2960.method_60656(name);
        return class_2378.method_47985(class_7923.field_41172, id, class_3414.method_47908(id));
    }
}
