// Stand-in for YACL v3's option description.
package dev.isxander.yacl3.api;

import java.util.List;
import net.minecraft.network.chat.Component;

public record OptionDescription(List<Component> text) {
    public static OptionDescription of(Component... description) {
        return new OptionDescription(List.of(description));
    }
}
