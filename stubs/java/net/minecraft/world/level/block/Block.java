// Stand-in for Minecraft's block.
package net.minecraft.world.level.block;

import java.util.Set;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
    private final String id;
    private final BlockState defaultState;
    private final Item item;

    @SafeVarargs
    public Block(String id, boolean requiresCorrectToolForDrops, TagKey<Block>... tags) {
        this.id = id;
        this.defaultState = new BlockState(this, requiresCorrectToolForDrops, Set.of(tags));
        // Each block gets its own item; Minecraft's asItem gives Items.AIR for blocks without one.
        this.item = new Item(id, 0, null);
    }

    public String getDescriptionId() { return "block.minecraft." + id; }
    public BlockState defaultBlockState() { return defaultState; }
    public Item asItem() { return item; }
}
