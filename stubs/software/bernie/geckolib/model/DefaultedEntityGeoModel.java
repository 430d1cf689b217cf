// Stand-in for GeckoLib 4 DefaultedEntityGeoModel: entity resource paths and the optional head bone that turns.
package software.bernie.geckolib.model;

import net.minecraft.class_2960;
import software.bernie.geckolib.animatable.GeoAnimatable;

public class DefaultedEntityGeoModel<T extends GeoAnimatable> extends DefaultedGeoModel<T> {
    protected final boolean turnsHead;

    public DefaultedEntityGeoModel(class_2960 assetSubpath, boolean turnsHead) {
        super(assetSubpath);
        this.turnsHead = turnsHead;
    }

    @Override
    protected String subtype() {
        return "entity";
    }
}
