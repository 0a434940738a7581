// Stand-in for Cobblemon's Species: a name, its forms, and its id in the cobblemon namespace.
package com.cobblemon.mod.common.pokemon;

import java.util.List;
import java.util.Locale;
import net.minecraft.class_2960;

public class Species {
    private final String name;
    private final List<FormData> forms;

    public Species(String name, List<FormData> forms) {
        this.name = name;
        this.forms = forms;
    }

    public String getName() {
        return name;
    }

    public List<FormData> getForms() {
        return forms;
    }

    public class_2960 getResourceIdentifier() {
        return class_2960.method_60655("cobblemon", name.toLowerCase(Locale.ROOT));
    }
}
