// Stand-in for Minecraft's ItemUsageContext (class_1838): a player using an item on a block.
package net.minecraft;

public record class_1838(class_1657 player, class_1268 hand, class_3965 hit) {
    public class_1937 method_8045() {
        return player.method_37908();
    }
}
