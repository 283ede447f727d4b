// Stand-in for YACL v3's label option.
package dev.isxander.yacl3.api;

import net.minecraft.network.chat.Component;

public class LabelOption extends Option<Component> {
    private LabelOption(Component label) { super(label, () -> label, value -> {}, option -> value -> label); }

    public static LabelOption create(Component label) { return new LabelOption(label); }
}
