// Stand-in for Minecraft's DrawContext (class_332): draws nothing, but records the strings drawn, in order.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public final List<String> strings = new ArrayList<>();
    private final class_4587 matrices = new class_4587();

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
    }

    public void method_49601(int x, int y, int width, int height, int color) {
    }

    /**
     * The renderer is ignored, so null is accepted, where Minecraft measures the text with it.
     */
    public int method_27535(class_327 textRenderer, class_2561 text, int x, int y, int color) {
        strings.add(text.getString());
        return x + text.getString().length() * class_327.CHAR_WIDTH;
    }

    public void method_44379(int x1, int y1, int x2, int y2) {
    }

    public void method_44380() {
    }

    public class_4587 method_51448() {
        return matrices;
    }
}
