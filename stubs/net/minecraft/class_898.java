// Stand-in for Minecraft 1.21.1 EntityRenderDispatcher (class_898): renderers built from the registered factories.
package net.minecraft;

import java.util.Map;
import org.joml.Quaternionf;

public class class_898 {
    private final class_5617.class_5618 context;
    private final Quaternionf field_21794 = new Quaternionf();
    private Map<class_1299<?>, class_897<?>> renderers;
    // Host-readable: shadow radius of the last entity rendered (vanilla draws a shadow when it is above 0).
    public float lastShadowRadius;

    // Vanilla also takes texture/item/block/model managers; none exist here.
    public class_898(class_310 client, class_327 textRenderer) {
        this.context = new class_5617.class_5618(this, textRenderer);
    }

    // Built on first use, i.e. after the client entrypoints registered their factories (vanilla: resource reload).
    // A type with no factory gets a plain renderer, standing in for the vanilla one.
    @SuppressWarnings("unchecked")
    public <T extends class_1297> class_897<? super T> method_3953(T entity) {
        if (renderers == null) {
            renderers = class_5619.method_32176(context);
        }
        return (class_897<? super T>) renderers.computeIfAbsent(entity.method_5864(),
                type -> new class_897<class_1297>(context) {});
    }

    public <E extends class_1297> void method_3954(E entity, double x, double y, double z, float yaw,
            float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        class_897<? super E> renderer = method_3953(entity);
        matrices.method_22903();
        matrices.method_22904(x, y, z);
        renderer.method_3936(entity, yaw, tickDelta, matrices, vertexConsumers, light);
        matrices.method_22909();
        lastShadowRadius = renderer.field_4673;
    }

    // The camera rotation nameplates face; the stand-in camera is not rotated.
    public Quaternionf method_24197() {
        return field_21794;
    }
}
