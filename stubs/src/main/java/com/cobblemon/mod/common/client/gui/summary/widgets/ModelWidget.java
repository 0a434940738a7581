// Stand-in for Cobblemon's ModelWidget: the widget that shows a RenderablePokemon (nothing is rendered here).
package com.cobblemon.mod.common.client.gui.summary.widgets;

import com.cobblemon.mod.common.pokemon.RenderablePokemon;
import net.minecraft.class_2561;
import net.minecraft.class_339;

public class ModelWidget extends class_339 {
    private RenderablePokemon pokemon;

    /**
     * Drops the scale, rotation, offset, cry and cursor arguments, which Cobblemon's widget uses.
     */
    public ModelWidget(int x, int y, int width, int height, RenderablePokemon pokemon, float baseScale, float rotationY,
            double offsetY, boolean playCryOnClick, boolean shouldFollowCursor) {
        super(x, y, width, height, class_2561.method_43470(pokemon.getSpecies().getName()));
        this.pokemon = pokemon;
    }

    public RenderablePokemon getPokemon() {
        return pokemon;
    }

    public void setPokemon(RenderablePokemon pokemon) {
        this.pokemon = pokemon;
        method_25355(class_2561.method_43470(pokemon.getSpecies().getName()));
    }
}
