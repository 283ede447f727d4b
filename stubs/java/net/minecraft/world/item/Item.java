// Stand-in for Minecraft's item.
package net.minecraft.world.item;

import java.util.Set;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public class Item {
    private final String id;
    final int maxDamage;
    /**
     * A single tag decides correct drops here; Minecraft's tool component holds a list of rules.
     */
    final TagKey<Block> correctFor;
    final Set<TagKey<Item>> tags;

    @SafeVarargs
    public Item(String id, int maxDamage, TagKey<Block> correctFor, TagKey<Item>... tags) {
        this.id = id;
        this.maxDamage = maxDamage;
        this.correctFor = correctFor;
        this.tags = Set.of(tags);
    }

    @Override
    public String toString() { return id; }
}
