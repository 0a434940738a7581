// Stand-in for Cobblemon's PokemonProperties: builds a PokemonEntity of a known species, and throws for an unknown one.
package com.cobblemon.mod.common.api.pokemon;

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.cobblemon.mod.common.pokemon.FormData;
import com.cobblemon.mod.common.pokemon.Gender;
import com.cobblemon.mod.common.pokemon.Pokemon;
import com.cobblemon.mod.common.pokemon.Species;
import java.util.Set;
import net.minecraft.class_1937;

public class PokemonProperties {
    private String species;
    private String form;
    private Boolean shiny = false;
    private Gender gender = Gender.GENDERLESS;
    private Set<String> aspects = Set.of();

    public void setSpecies(String species) {
        this.species = species;
    }

    public void setForm(String form) {
        this.form = form;
    }

    public void setShiny(Boolean shiny) {
        this.shiny = shiny;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    /** Levels play no part in this stand-in. */
    public void setLevel(Integer level) {
    }

    public void setAspects(Set<String> aspects) {
        this.aspects = aspects;
    }

    public PokemonEntity createEntity(class_1937 world) {
        Species known = PokemonSpecies.INSTANCE.getSpecies().stream()
                .filter(s -> s.getResourceIdentifier().toString().equals(species)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("Unknown species " + species));
        FormData chosen = known.getForms().stream().filter(f -> f.getName().equalsIgnoreCase(form)).findFirst().orElse(null);
        Pokemon pokemon = new Pokemon(known, chosen, shiny, gender);
        pokemon.setForcedAspects(aspects);
        return new PokemonEntity(world, pokemon);
    }
}
