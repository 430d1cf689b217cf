// Stand-in for GeckoLib 4 DefaultedGeoModel: resource paths built from one id (geo/, textures/, animations/).
package software.bernie.geckolib.model;

import net.minecraft.class_2960;
import software.bernie.geckolib.animatable.GeoAnimatable;

public abstract class DefaultedGeoModel<T extends GeoAnimatable> extends GeoModel<T> {
    private final class_2960 modelPath;
    private final class_2960 texturePath;
    private final class_2960 animationsPath;

    public DefaultedGeoModel(class_2960 assetSubpath) {
        this.modelPath = path(assetSubpath, "geo/", ".geo.json");
        this.texturePath = path(assetSubpath, "textures/", ".png");
        this.animationsPath = path(assetSubpath, "animations/", ".animation.json");
    }

    // The folder under geo/, textures/ and animations/ ("entity" for entities).
    protected abstract String subtype();

    private class_2960 path(class_2960 base, String folder, String extension) {
        return class_2960.method_60655(base.method_12836(), folder + subtype() + "/" + base.method_12832() + extension);
    }

    @Override
    public class_2960 getTextureResource(T animatable) {
        return texturePath;
    }
}
