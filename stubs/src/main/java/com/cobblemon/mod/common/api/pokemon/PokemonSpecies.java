// Stand-in for Cobblemon's PokemonSpecies: the species registry, filled by the host (none built in).
package com.cobblemon.mod.common.api.pokemon;

import com.cobblemon.mod.common.pokemon.Species;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_2960;

public final class PokemonSpecies {
    public static final PokemonSpecies INSTANCE = new PokemonSpecies();
    private final List<Species> species = new ArrayList<>();

    public List<Species> getSpecies() {
        return species;
    }

    public static Species getByIdentifier(class_2960 id) {
        return INSTANCE.species.stream().filter(s -> s.getResourceIdentifier().equals(id)).findFirst().orElse(null);
    }
}
