// Stand-in for Minecraft's Identifier (class_2960): a namespace and a path.
package net.minecraft;

public record class_2960(String method_12836, String method_12832) {
    public static class_2960 method_60655(String namespace, String path) {
        return new class_2960(namespace, path);
    }

    /** Mojang's name for the path, as the NeoForge files call it. */
    public String getPath() {
        return method_12832;
    }

    @Override
    public String toString() {
        return method_12836 + ":" + method_12832;
    }
}
