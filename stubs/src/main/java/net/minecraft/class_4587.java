// Stand-in for Minecraft's MatrixStack (class_4587): nothing is rendered, so its transforms are no-ops.
package net.minecraft;

public class class_4587 {
    public void method_22903() {
    }

    public void method_46416(float x, float y, float z) {
    }

    public void method_22905(float x, float y, float z) {
    }

    public void method_22909() {
    }
}
