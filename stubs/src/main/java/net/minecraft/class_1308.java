// Stand-in for Minecraft's MobEntity (class_1308): AI and persistence flags.
package net.minecraft;

public class class_1308 extends class_1309 {
    /**
     * The AI and persistence flags are plain fields here, unlike Minecraft, which keeps the AI
     * flag in tracked data.
     */
    private boolean aiDisabled;
    private boolean persistent;

    public class_1308(class_1937 world) {
        super(world);
    }

    public boolean method_5987() {
        return aiDisabled;
    }

    public void method_5977(boolean aiDisabled) {
        this.aiDisabled = aiDisabled;
    }

    public boolean method_5947() {
        return persistent;
    }

    public void method_5971() {
        persistent = true;
    }
}
