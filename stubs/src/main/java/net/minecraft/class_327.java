// Stand-in for Minecraft's TextRenderer (class_327): a plain width per character.
package net.minecraft;

public class class_327 {
    static final int CHAR_WIDTH = 6;

    public int method_27525(class_2561 text) {
        return text.getString().length() * CHAR_WIDTH;
    }
}
