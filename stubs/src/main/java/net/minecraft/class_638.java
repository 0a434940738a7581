// Stand-in for Minecraft's ClientWorld (class_638): in this single-player stand-in it sees the server world's entities.
package net.minecraft;

public class class_638 extends class_1937 {
    private final class_3218 server;

    public class_638(class_3218 server) {
        this.server = server;
    }

    @Override
    public boolean method_8608() {
        return true;
    }

    public Iterable<class_1297> method_18112() {
        return server.method_27909();
    }
}
