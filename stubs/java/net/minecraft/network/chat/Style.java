// Stand-in for Minecraft's text style: colour, formats and the click and hover events of a chat part.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public record Style(ChatFormatting color, boolean bold, boolean italic, boolean underlined, ClickEvent clickEvent, HoverEvent hoverEvent) {
    public static final Style EMPTY = new Style(null, false, false, false, null, null);

    public Style withColor(ChatFormatting color) {
        return new Style(color, bold, italic, underlined, clickEvent, hoverEvent);
    }

    public Style withUnderlined(Boolean underlined) {
        return new Style(color, bold, italic, underlined, clickEvent, hoverEvent);
    }

    public Style withClickEvent(ClickEvent clickEvent) {
        return new Style(color, bold, italic, underlined, clickEvent, hoverEvent);
    }

    public Style withHoverEvent(HoverEvent hoverEvent) {
        return new Style(color, bold, italic, underlined, clickEvent, hoverEvent);
    }

    public Style applyFormats(ChatFormatting... formats) {
        Style style = this;
        for (ChatFormatting format : formats) {
            style = switch (format) {
                case BOLD -> new Style(style.color, true, style.italic, style.underlined, style.clickEvent, style.hoverEvent);
                case ITALIC -> new Style(style.color, style.bold, true, style.underlined, style.clickEvent, style.hoverEvent);
                default -> style.withColor(format);
            };
        }
        return style;
    }
}
