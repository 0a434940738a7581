// Stand-in for Minecraft's BlockPos (class_2338).
package net.minecraft;

public record class_2338(int method_10263, int method_10264, int method_10260) {
    public class_2338 method_10093(class_2350 direction) {
        return new class_2338(method_10263 + direction.x, method_10264 + direction.y, method_10260 + direction.z);
    }
}
