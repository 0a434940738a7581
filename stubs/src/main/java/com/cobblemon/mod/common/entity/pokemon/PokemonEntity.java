// Stand-in for Cobblemon's PokemonEntity: keeps its aspects, pose type, unbattleable and hide-label values in its
// DataTracker; its client delegate is a PosableState that sees its aspects.
package com.cobblemon.mod.common.entity.pokemon;

import com.cobblemon.mod.common.client.render.models.blockbench.PosableState;
import com.cobblemon.mod.common.entity.PoseType;
import com.cobblemon.mod.common.pokemon.Pokemon;
import java.util.Set;
import net.minecraft.class_1308;
import net.minecraft.class_1937;
import net.minecraft.class_2940;

public class PokemonEntity extends class_1308 {
    private static final class_2940<Set<String>> ASPECTS = new class_2940<>();
    private static final class_2940<PoseType> POSE_TYPE = new class_2940<>();
    private static final class_2940<Boolean> UNBATTLEABLE = new class_2940<>();
    private static final class_2940<Boolean> HIDE_LABEL = new class_2940<>();
    private final Pokemon pokemon;
    private boolean enablePoseTypeRecalculation = true;
    /**
     * This delegate is a PosableState whatever the world's side, unlike Cobblemon, which gives a
     * Pokémon entity a client delegate only in a client world and a server delegate otherwise.
     */
    private final PosableState delegate = new PosableState() {
        @Override
        public Set<String> getCurrentAspects() {
            return getAspects();
        }
    };

    public PokemonEntity(class_1937 world, Pokemon pokemon) {
        super(world);
        this.pokemon = pokemon;
        method_5841().method_12778(ASPECTS, pokemon.getAspects());
        method_5841().method_12778(POSE_TYPE, PoseType.STAND);
        method_5841().method_12778(UNBATTLEABLE, false);
        method_5841().method_12778(HIDE_LABEL, false);
    }

    public static class_2940<Set<String>> getASPECTS() {
        return ASPECTS;
    }

    public static class_2940<PoseType> getPOSE_TYPE() {
        return POSE_TYPE;
    }

    public static class_2940<Boolean> getUNBATTLEABLE() {
        return UNBATTLEABLE;
    }

    public static class_2940<Boolean> getHIDE_LABEL() {
        return HIDE_LABEL;
    }

    public Pokemon getPokemon() {
        return pokemon;
    }

    public Set<String> getAspects() {
        return method_5841().method_12789(ASPECTS);
    }

    public boolean getEnablePoseTypeRecalculation() {
        return enablePoseTypeRecalculation;
    }

    public void setEnablePoseTypeRecalculation(boolean enable) {
        enablePoseTypeRecalculation = enable;
    }

    public Object getDelegate() {
        return delegate;
    }
}
