package com.zenrolor.cobblechisel;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1937;

/**
 * The Chisel item. Right-clicking (in air or on a block) opens the settings screen on the
 * client.
 */
public class ChiselItem extends class_1792 {

    /**
     * Set by the client side to open the screen. Kept as a plain Runnable so this
     * common class never references a client-only class.
     */
    public static Runnable screenOpener = null;

    public ChiselItem(final class_1792.class_1793 properties) {
        super(properties);
    }

    public class_1271<class_1799> method_7836(final class_1937 level, final class_1657 player, final class_1268 hand) {
        final class_1799 stack = player.method_5998(hand);
        if (level.method_8608() && screenOpener != null) {
            screenOpener.run();
        }
        return class_1271.method_29237(stack, level.method_8608());
    }

    public class_1269 method_7884(final class_1838 context) {
        if (context.method_8045().method_8608() && screenOpener != null) {
            screenOpener.run();
        }
        return class_1269.method_29236(context.method_8045().method_8608());
    }
}
