// Stand-in for Minecraft's Entity (class_1297): a world, a position, a rotation and the flags that statues set.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_1297 {
    class_1937 world;
    private final class_2945 dataTracker = new class_2945();
    private class_243 pos = class_243.field_1353;
    private class_243 velocity = class_243.field_1353;
    private float yaw;
    private float pitch;
    public float field_5982;
    public float field_6004;
    private boolean invulnerable;
    private boolean silent;
    private boolean noGravity;
    private boolean sneaking;

    public class_1297(class_1937 world) {
        this.world = world;
    }

    public class_1937 method_37908() {
        return world;
    }

    /** Mojang's name, as the NeoForge files call it. */
    public class_1937 level() {
        return world;
    }

    public MinecraftServer method_5682() {
        return world instanceof class_3218 server ? server.method_8503() : null;
    }

    public void method_31472() {
        world.entities.remove(this);
    }

    public class_2945 method_5841() {
        return dataTracker;
    }

    public class_243 method_19538() {
        return pos;
    }

    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        pos = new class_243(x, y, z);
        this.yaw = field_5982 = yaw;
        this.pitch = field_6004 = pitch;
    }

    /**
     * The eye height is always 0 here, so the eye position equals the position, unlike the game's
     * Entity, which takes it from the entity's pose and size.
     */
    public float method_5751() {
        return 0;
    }

    public class_243 method_33571() {
        return pos.method_1019(new class_243(0, method_5751(), 0));
    }

    /** The unit vector the entity looks along. */
    public class_243 method_5828(float tickDelta) {
        // The tickDelta argument is ignored and the current angles used, where the game blends the
        // previous and current angles by it.
        double p = Math.toRadians(pitch);
        double y = Math.toRadians(-yaw);
        return new class_243(Math.sin(y) * Math.cos(p), -Math.sin(p), Math.cos(y) * Math.cos(p));
    }

    public float method_36454() {
        return yaw;
    }

    public void method_36456(float yaw) {
        this.yaw = yaw;
    }

    public float method_36455() {
        return pitch;
    }

    public void method_36457(float pitch) {
        this.pitch = pitch;
    }

    public class_243 method_18798() {
        return velocity;
    }

    public void method_18799(class_243 velocity) {
        this.velocity = velocity;
    }

    public boolean method_5655() {
        return invulnerable;
    }

    public void method_5684(boolean invulnerable) {
        this.invulnerable = invulnerable;
    }

    public boolean method_5701() {
        return silent;
    }

    public void method_5803(boolean silent) {
        this.silent = silent;
    }

    public boolean method_5740() {
        return noGravity;
    }

    public void method_5875(boolean noGravity) {
        this.noGravity = noGravity;
    }

    public boolean method_5715() {
        return sneaking;
    }

    public void method_5660(boolean sneaking) {
        this.sneaking = sneaking;
    }
}
