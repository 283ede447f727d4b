// Stand-in for Minecraft's reputation events: what a villager remembers of another entity.
package net.minecraft.world.entity.ai.village;

public enum ReputationEventType {
    VILLAGER_HURT
}
