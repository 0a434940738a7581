// Stand-in for Cobblemon's PosableState: a model's current pose and animation age.
package com.cobblemon.mod.common.client.render.models.blockbench;

import com.cobblemon.mod.common.entity.PoseType;
import java.util.Map;
import java.util.Set;
import net.minecraft.class_1297;

public abstract class PosableState {
    private PosableModel currentModel;
    private String currentPose;
    private float age;

    public abstract Set<String> getCurrentAspects();

    public PosableModel getCurrentModel() {
        return currentModel;
    }

    public void setCurrentModel(PosableModel model) {
        currentModel = model;
    }

    public String getCurrentPose() {
        return currentPose;
    }

    public void setPose(String pose) {
        currentPose = pose;
    }

    /** The first of the model's poses, in order, that has the pose type. */
    public void setPoseToFirstSuitable(PoseType poseType) {
        currentModel.getPoses().entrySet().stream().filter(pose -> pose.getValue().getPoseTypes().contains(poseType))
                .map(Map.Entry::getKey).findFirst().ifPresent(this::setPose);
    }

    public float getAge() {
        return age;
    }

    public void incrementAge(class_1297 entity) {
        updateAge(age + 1);
    }

    public void updateAge(float age) {
        this.age = age;
    }
}
