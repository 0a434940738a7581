// Stand-in for Cobblemon's Pokemon: its aspects are its forced aspects plus those its shiny flag, gender and form give.
package com.cobblemon.mod.common.pokemon;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class Pokemon {
    private final Species species;
    private final FormData form;
    private final boolean shiny;
    private final Gender gender;
    private Set<String> forcedAspects = Set.of();
    private float scaleModifier = 1.0F;

    public Pokemon(Species species, FormData form, boolean shiny, Gender gender) {
        this.species = species;
        this.form = form;
        this.shiny = shiny;
        this.gender = gender;
    }

    public Species getSpecies() {
        return species;
    }

    public Set<String> getForcedAspects() {
        return forcedAspects;
    }

    public void setForcedAspects(Set<String> forcedAspects) {
        this.forcedAspects = forcedAspects;
    }

    /**
     * The set is built afresh on each call from the forced aspects, shiny flag, gender and form,
     * unlike Cobblemon, which keeps a stored set that it recomputes when the Pokémon changes.
     */
    public Set<String> getAspects() {
        Set<String> aspects = new HashSet<>(forcedAspects);
        if (shiny) {
            aspects.add("shiny");
        }
        aspects.add(gender.name().toLowerCase(Locale.ROOT));
        if (form != null) {
            aspects.addAll(form.getAspects());
        }
        return aspects;
    }

    public float getScaleModifier() {
        return scaleModifier;
    }

    public void setScaleModifier(float scaleModifier) {
        this.scaleModifier = scaleModifier;
    }
}
