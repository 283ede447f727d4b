// Stand-in for YACL v3's category, which is also its own builder.
package dev.isxander.yacl3.api;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;

public final class ConfigCategory {
    private Component name;
    private final List<Option<?>> options = new ArrayList<>();

    public static ConfigCategory createBuilder() { return new ConfigCategory(); }

    public ConfigCategory name(Component name) { this.name = name; return this; }
    public ConfigCategory option(Option<?> option) { options.add(option); return this; }
    /**
     * Returns this same object, while YACL's separate builder makes a new category.
     */
    public ConfigCategory build() { return this; }
    public Component name() { return name; }
    public List<Option<?>> options() { return options; }
}
