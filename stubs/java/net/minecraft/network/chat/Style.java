// Stand-in for Minecraft's text style.
package net.minecraft.network.chat;

import java.util.*;
import net.minecraft.ChatFormatting;

public record Style(List<ChatFormatting> formats, boolean underlined, ClickEvent clickEvent, HoverEvent hoverEvent) {
    public static final Style EMPTY = new Style(List.of(), false, null, null);

    /**
     * Formats pile up in a list, so a second colour stays beside the first; Minecraft's Style
     * replaces the colour.
     */
    public Style applyFormats(ChatFormatting... added) {
        List<ChatFormatting> all = new ArrayList<>(formats);
        all.addAll(List.of(added));
        return new Style(all, underlined, clickEvent, hoverEvent);
    }

    public Style withColor(ChatFormatting color) { return applyFormats(color); }
    public Style withUnderlined(Boolean on) { return new Style(formats, on, clickEvent, hoverEvent); }
    public Style withClickEvent(ClickEvent event) { return new Style(formats, underlined, event, hoverEvent); }
    public Style withHoverEvent(HoverEvent event) { return new Style(formats, underlined, clickEvent, event); }
}
