// Stand-in for Minecraft's TextFieldWidget (class_342): setting its text tells the changed listener.
package net.minecraft;

import java.util.function.Consumer;

public class class_342 extends class_339 {
    private String text = "";
    private class_2561 placeholder;
    private Consumer<String> changedListener = text -> { };

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
    }

    public void method_47404(class_2561 placeholder) {
        this.placeholder = placeholder;
    }

    public void method_1863(Consumer<String> changedListener) {
        this.changedListener = changedListener;
    }

    public String method_1882() {
        return text;
    }

    /**
     * There is no length cap or predicate here, where Minecraft cuts the text to its max length,
     * 32 by default.
     */
    public void method_1852(String text) {
        this.text = text;
        changedListener.accept(text);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_27535(null, text.isEmpty() ? placeholder : class_2561.method_43470(text),
                method_46426(), method_46427(), 0xFFFFFF);
    }
}
