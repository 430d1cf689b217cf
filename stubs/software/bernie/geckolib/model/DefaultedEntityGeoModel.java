// Stand-in for GeckoLib 4 DefaultedEntityGeoModel: entity resource paths and the optional head bone that turns.
package software.bernie.geckolib.model;

import net.minecraft.class_2960;
import org.jetbrains.annotations.Nullable;
import software.bernie.geckolib.animatable.GeoAnimatable;

public class DefaultedEntityGeoModel<T extends GeoAnimatable> extends DefaultedGeoModel<T> {
    @Nullable
    protected final String headBone;

    public DefaultedEntityGeoModel(class_2960 assetSubpath, boolean turnsHead) {
        this(assetSubpath, turnsHead ? "head" : null);
    }

    public DefaultedEntityGeoModel(class_2960 assetSubpath, @Nullable String headBone) {
        super(assetSubpath);
        this.headBone = headBone;
    }

    @Override
    protected String subtype() {
        return "entity";
    }
}
