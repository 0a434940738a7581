// Stand-in for Cobblemon's Pose: the pose types it serves.
package com.cobblemon.mod.common.client.render.models.blockbench.pose;

import com.cobblemon.mod.common.entity.PoseType;
import java.util.Set;

public class Pose {
    private final Set<PoseType> poseTypes;

    public Pose(Set<PoseType> poseTypes) {
        this.poseTypes = poseTypes;
    }

    public Set<PoseType> getPoseTypes() {
        return poseTypes;
    }
}
