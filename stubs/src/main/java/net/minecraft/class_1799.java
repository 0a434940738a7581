// Stand-in for Minecraft's ItemStack (class_1799): one item held in a hand.
package net.minecraft;

public class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null);
    /**
     * Only the item is kept, while Minecraft's stacks also carry a count.
     */
    private final class_1792 item;

    public class_1799(class_1792 item) {
        this.item = item;
    }

    public boolean method_31574(class_1792 item) {
        return this.item == item;
    }

    public class_1271<class_1799> method_7913(class_1937 world, class_1657 user, class_1268 hand) {
        return item.method_7836(world, user, hand);
    }

    public class_1269 method_7981(class_1838 context) {
        return item.method_7884(context);
    }
}
