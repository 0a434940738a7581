// Stand-in for Minecraft's World (class_1937): keeps its entities.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1937 {
    final List<class_1297> entities = new ArrayList<>();

    public abstract boolean method_8608();

    public boolean method_8649(class_1297 entity) {
        entity.world = this;
        return entities.add(entity);
    }
}
