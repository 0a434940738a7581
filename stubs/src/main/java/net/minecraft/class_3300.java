// Stand-in for Minecraft's ResourceManager (class_3300): reads assets/<namespace>/<path> from the class path.
package net.minecraft;

import java.util.Optional;

public class class_3300 {
    public Optional<class_3298> method_14486(class_2960 id) {
        return Optional.ofNullable(getClass().getClassLoader()
                .getResource("assets/" + id.method_12836() + "/" + id.method_12832())).map(class_3298::new);
    }
}
