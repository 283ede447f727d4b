// Stand-in for Minecraft's block state.
package net.minecraft.world.level.block.state;

import java.util.Set;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public final class BlockState {
    private final Block block;
    private final boolean requiresCorrectToolForDrops;
    private final Set<TagKey<Block>> tags;

    public BlockState(Block block, boolean requiresCorrectToolForDrops, Set<TagKey<Block>> tags) {
        this.block = block;
        this.requiresCorrectToolForDrops = requiresCorrectToolForDrops;
        this.tags = tags;
    }

    public Block getBlock() {
        return block;
    }

    public boolean is(TagKey<Block> tag) {
        return tags.contains(tag);
    }

    public boolean isAir() {
        return block == Blocks.AIR;
    }

    public boolean requiresCorrectToolForDrops() {
        return requiresCorrectToolForDrops;
    }
}
