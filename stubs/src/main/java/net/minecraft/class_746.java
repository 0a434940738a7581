// Stand-in for Minecraft's ClientPlayerEntity (class_746).
package net.minecraft;

public class class_746 extends class_1657 {
    /** The server's player this client is connected as: the other end of its network handler. */
    public final class_3222 connection;

    public class_746(class_638 world, class_3222 connection) {
        super(world);
        this.connection = connection;
    }
}
