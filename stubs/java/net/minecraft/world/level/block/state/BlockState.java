// Stand-in for Minecraft's block state.
package net.minecraft.world.level.block.state;

import java.util.Set;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.*;

public record BlockState(Block getBlock, boolean requiresCorrectToolForDrops, Set<TagKey<Block>> tags) {
    public boolean is(TagKey<Block> tag) { return tags.contains(tag); }
    /**
     * Only Blocks.AIR counts as air, unlike Minecraft's cave and void air.
     */
    public boolean isAir() { return getBlock == Blocks.AIR; }
}
