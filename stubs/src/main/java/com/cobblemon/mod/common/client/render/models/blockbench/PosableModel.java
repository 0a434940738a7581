// Stand-in for Cobblemon's PosableModel: its poses by name, in order.
package com.cobblemon.mod.common.client.render.models.blockbench;

import com.cobblemon.mod.common.client.render.models.blockbench.pose.Pose;
import java.util.Map;

public class PosableModel {
    private final Map<String, Pose> poses;

    public PosableModel(Map<String, Pose> poses) {
        this.poses = poses;
    }

    public Map<String, Pose> getPoses() {
        return poses;
    }
}
