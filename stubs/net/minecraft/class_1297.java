// Stand-in for Minecraft 1.21.1 Entity (class_1297): position, velocity, rotation, world, age, removal, name, data tracker and NBT; no physics.
package net.minecraft;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import net.minecraft.server.MinecraftServer;

public abstract class class_1297 implements class_9221, class_1275, class_5568, class_2165 {
    private static final AtomicInteger CURRENT_ID = new AtomicInteger();

    private final class_1299<?> type;
    private int id = CURRENT_ID.incrementAndGet();
    private class_1937 world;
    private double x;
    private double y;
    private double z;
    private class_243 velocity = class_243.field_1353;
    private float yaw;
    private float pitch;
    private boolean onGround;
    private boolean touchingWater;
    private boolean noGravity;
    private boolean invulnerable;
    private boolean sprinting;
    private boolean invisible;
    private boolean customNameVisible;
    private boolean silent;
    private int fireTicks;
    private class_2561 customName;
    private class_5529 removalReason;
    protected UUID field_6021 = UUID.randomUUID();
    private class_238 boundingBox;

    public boolean field_5960;
    protected final class_5819 field_5974 = class_5819.method_43047();
    public boolean field_5976;
    protected final class_2945 field_6011;
    public int field_6012;
    public float field_6017;
    public boolean field_6037;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        class_2945.class_9222 builder = new class_2945.class_9222(this);
        this.method_5693(builder);
        this.field_6011 = builder.method_56911();
        this.method_5814(0.0, 0.0, 0.0);
    }

    protected abstract void method_5693(class_2945.class_9222 builder);

    protected abstract void method_5749(class_2487 nbt);

    protected abstract void method_5652(class_2487 nbt);

    public class_1299<?> method_5864() { return type; }

    public int method_5628() { return id; }

    public UUID method_5667() { return field_6021; }

    public String method_5845() { return field_6021.toString(); }

    public String method_5820() { return method_5845(); }

    public class_1937 method_37908() { return world; }

    public void method_51502(class_1937 world) { this.world = world; }

    public MinecraftServer method_5682() { return world.method_8503(); }

    public class_5819 method_59922() { return field_5974; }

    public class_8109 method_48923() { return world.method_48963(); }

    // ---------------------------------------------------------------- tick and removal

    public void method_5773() { this.method_5670(); }

    // Age is counted by the world's tick, like vanilla ServerWorld.tickEntity.
    public void method_5670() {
        // Unlike vanilla's base tick, only burning time runs down here: fire deals no damage, and
        // water, lava and portals are not checked.
        if (fireTicks > 0) fireTicks--;
    }

    public void method_5650(class_5529 reason) { method_31745(reason); }

    public void method_31472() { method_5650(class_5529.field_26999); }

    public void method_5768() { method_5650(class_5529.field_26998); }

    public void method_31745(class_5529 reason) {
        if (removalReason == null) removalReason = reason;
        method_36209();
    }

    public void method_36209() { }

    public boolean method_31481() { return removalReason != null; }

    public boolean method_5805() { return !method_31481(); }

    // ---------------------------------------------------------------- position and motion

    public double method_23317() { return x; }

    public double method_23318() { return y; }

    public double method_23321() { return z; }

    public class_243 method_19538() { return new class_243(x, y, z); }

    public class_2338 method_24515() { return class_2338.method_49637(x, y, z); }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.boundingBox = method_33332();
    }

    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        method_5814(x, y, z);
        method_36456(yaw);
        method_36457(pitch);
    }

    public class_243 method_18798() { return velocity; }

    public void method_18799(class_243 velocity) { this.velocity = velocity; }

    public void method_18800(double x, double y, double z) { method_18799(new class_243(x, y, z)); }

    public float method_36454() { return yaw; }

    public void method_36456(float yaw) { this.yaw = yaw; }

    public void method_36457(float pitch) { this.pitch = Math.max(-90.0f, Math.min(90.0f, pitch)); }

    public float method_43078() { return yaw; }

    /**
     * Vanilla Entity returns 0 for head yaw; this stub returns the yaw.
     */
    public float method_5791() { return yaw; }

    public boolean method_24828() { return onGround; }

    public void method_24830(boolean onGround) { this.onGround = onGround; }

    public boolean method_5740() { return noGravity; }

    public void method_5875(boolean noGravity) { this.noGravity = noGravity; }

    protected double method_7490() { return 0.0; }

    public float method_17681() { return type.width(); }

    public float method_17682() { return type.height(); }

    public float method_5751() { return type.eyeHeight(); }

    public double method_23320() { return y + method_5751(); }

    public class_243 method_33571() { return new class_243(x, method_23320(), z); }

    public double method_23322(double widthScale) { return x + method_17681() * (2.0 * field_5974.method_43058() - 1.0) * widthScale; }

    public double method_23323(double heightScale) { return y + method_17682() * heightScale; }

    public double method_23319() { return method_23323(field_5974.method_43058()); }

    public double method_23325(double widthScale) { return z + method_17681() * (2.0 * field_5974.method_43058() - 1.0) * widthScale; }

    protected class_238 method_33332() {
        double half = method_17681() / 2.0;
        return new class_238(x - half, y, z - half, x + half, y + method_17682(), z + half);
    }

    public class_238 method_5829() { return boundingBox; }

    public class_238 method_5830() { return method_5829(); }

    public class_243 method_5720() { return method_5631(pitch, yaw); }

    protected final class_243 method_5631(float pitch, float yaw) {
        // Uses exact Math.sin and Math.cos, where vanilla uses MathHelper's lookup table, so
        // results can differ slightly from vanilla.
        float f = pitch * 0.017453292f;
        float g = -yaw * 0.017453292f;
        double h = Math.cos(g), i = Math.sin(g), j = Math.cos(f), k = Math.sin(f);
        return new class_243(i * j, -k, h * j);
    }

    public double method_5649(double x, double y, double z) {
        double dx = this.x - x, dy = this.y - y, dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double method_5707(class_243 pos) { return method_5649(pos.field_1352, pos.field_1351, pos.field_1350); }

    public double method_5858(class_1297 other) { return method_5649(other.x, other.y, other.z); }

    public float method_5739(class_1297 other) { return (float) Math.sqrt(method_5858(other)); }

    protected void method_5623(double heightDifference, boolean onGround, class_2680 state, class_2338 landedPosition) {
        if (onGround) {
            // Unlike vanilla, the block landed on is skipped: fall damage goes straight to
            // method_5747 at multiplier 1, so hay, slime and similar blocks change nothing.
            if (field_6017 > 0.0f) method_5747(field_6017, 1.0f, method_48923().method_48827());
            field_6017 = 0.0f;
        } else if (heightDifference < 0.0) {
            field_6017 -= (float) heightDifference;
        }
    }

    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 damageSource) { return false; }

    // ---------------------------------------------------------------- state flags

    public boolean method_5624() { return sprinting; }

    public void method_5728(boolean sprinting) { this.sprinting = sprinting; }

    public boolean method_5799() { return touchingWater; }

    /**
     * Unlike vanilla, rain and bubble columns don't count here, only water.
     */
    public boolean method_5721() { return method_5799(); }

    /** Submerged when the block at the eyes holds a fluid of the tag (vanilla updates this each tick). */
    public boolean method_5777(class_6862<class_3611> fluidTag) {
        return world.method_8316(class_2338.method_49637(x, method_23320(), z)).method_15767(fluidTag);
    }

    public boolean method_5675() { return true; }

    public boolean method_32316() { return true; }

    public boolean method_5765() { return false; }

    public boolean method_7325() { return false; }

    public boolean method_5767() { return invisible; }

    /**
     * Unlike vanilla, the player is ignored, so teams and spectators see invisible entities no
     * differently.
     */
    public boolean method_5756(class_1657 player) { return method_5767(); }

    public boolean method_5679(class_1282 source) {
        // Unlike vanilla, fire immunity, creative players and fall-immune types give no extra
        // invulnerability here.
        return method_31481() || (invulnerable && !source.method_48792().tags().contains("bypasses_invulnerability"));
    }

    public boolean method_5753() { return type.fireImmune(); }

    public void method_5639(float seconds) {
        int ticks = (int) (seconds * 20.0f);
        if (!method_5753() && fireTicks < ticks) fireTicks = ticks;
    }

    public boolean method_5732() { return true; }

    public boolean method_5863() { return false; }

    public boolean method_61113(class_1937 from, class_1937 to) { return true; }

    public boolean method_5640(double distance) {
        // Vanilla uses the average side length of the bounding box times a render-distance
        // multiplier; this uses the larger of width and height, with no multiplier.
        double d = Math.max(method_17681(), method_17682()) * 64.0;
        return distance < d * d;
    }

    /**
     * Vanilla also requires a custom name; here the visible flag alone decides.
     */
    public boolean method_5733() { return method_5807(); }

    public void method_5837(class_3222 player) { }

    public void method_5742(class_3222 player) { }

    // ---------------------------------------------------------------- damage and sound

    public boolean method_5643(class_1282 source, float amount) {
        if (method_5679(source)) return false;
        field_6037 = true;
        return false;
    }

    public class_3419 method_5634() { return class_3419.field_15254; }

    public void method_5783(class_3414 sound, float volume, float pitch) {
        if (!silent) world.method_43128(null, x, y, z, sound, method_5634(), volume, pitch);
    }

    /**
     * Empty here; vanilla plays the block's step sound.
     */
    protected void method_5712(class_2338 pos, class_2680 state) { }

    // ---------------------------------------------------------------- names and messages

    public void method_5665(class_2561 name) { this.customName = name; }

    public boolean method_16914() { return customName != null; }

    public boolean method_5807() { return customNameVisible; }

    protected class_2561 method_23315() { return type.method_5897(); }

    public class_2561 method_5477() { return customName != null ? customName : method_23315(); }

    /**
     * Unlike vanilla, no team decoration or hover text is added to the name.
     */
    public class_2561 method_5476() { return method_5477(); }

    public void method_43496(class_2561 message) { }

    // ---------------------------------------------------------------- NBT

    // Basic save: position, motion, rotation, flags, name and UUID, then the subclass data.
    public class_2487 method_5647(class_2487 nbt) {
        // Unlike vanilla, which stores Pos, Motion and Rotation lists and the custom name as JSON
        // text, this writes flat keys and the plain name string, so the data does not match
        // vanilla's layout.
        nbt.method_10549("PosX", x);
        nbt.method_10549("PosY", y);
        nbt.method_10549("PosZ", z);
        nbt.method_10549("MotionX", velocity.field_1352);
        nbt.method_10549("MotionY", velocity.field_1351);
        nbt.method_10549("MotionZ", velocity.field_1350);
        nbt.method_10548("Yaw", yaw);
        nbt.method_10548("Pitch", pitch);
        nbt.method_10548("FallDistance", field_6017);
        nbt.method_10569("Fire", fireTicks);
        nbt.method_10556("OnGround", onGround);
        nbt.method_10556("Invulnerable", invulnerable);
        nbt.method_25927("UUID", field_6021);
        if (customName != null) nbt.method_10582("CustomName", customName.getString());
        if (customNameVisible) nbt.method_10556("CustomNameVisible", true);
        if (silent) nbt.method_10556("Silent", true);
        if (noGravity) nbt.method_10556("NoGravity", true);
        method_5652(nbt);
        return nbt;
    }

    public void method_5651(class_2487 nbt) {
        method_5814(nbt.method_10574("PosX"), nbt.method_10574("PosY"), nbt.method_10574("PosZ"));
        method_18800(nbt.method_10574("MotionX"), nbt.method_10574("MotionY"), nbt.method_10574("MotionZ"));
        method_36456(nbt.method_10583("Yaw"));
        method_36457(nbt.method_10583("Pitch"));
        field_6017 = nbt.method_10583("FallDistance");
        fireTicks = nbt.method_10550("Fire");
        onGround = nbt.method_10577("OnGround");
        invulnerable = nbt.method_10577("Invulnerable");
        if (nbt.method_25928("UUID")) field_6021 = nbt.method_25926("UUID");
        if (nbt.method_10545("CustomName")) customName = class_2561.method_43470(nbt.method_10558("CustomName"));
        customNameVisible = nbt.method_10577("CustomNameVisible");
        silent = nbt.method_10577("Silent");
        noGravity = nbt.method_10577("NoGravity");
        method_5749(nbt);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "['" + method_5477().getString() + "'/" + id + ", x=" + x + ", y=" + y + ", z=" + z + "]";
    }

    public enum class_5529 {
        field_26998(true, false),  // KILLED
        field_26999(true, false),  // DISCARDED
        field_27002(false, false); // CHANGED_DIMENSION

        private final boolean destroy;
        private final boolean save;

        class_5529(boolean destroy, boolean save) {
            this.destroy = destroy;
            this.save = save;
        }
    }
}
