// Stand-in alias: Mojang's Registries, with the item registry's key.
package net.minecraft.core.registries;

import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;

public final class Registries {
    public static final class_5321<class_2378<class_1792>> ITEM = new class_5321<>(class_2960.method_60655("minecraft", "item"));
}
