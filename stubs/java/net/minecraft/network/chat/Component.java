// Stand-in for Minecraft's chat component.
package net.minecraft.network.chat;

import java.util.*;
import java.util.function.UnaryOperator;
import net.minecraft.ChatFormatting;

/**
 * A concrete class here; in Minecraft, Component is an interface, and append and withStyle belong
 * to its MutableComponent.
 */
public class Component {
    private final String text;
    private Style style = Style.EMPTY;
    private final List<Component> siblings = new ArrayList<>();

    private Component(String text) { this.text = text; }

    public static Component literal(String text) { return new Component(text); }
    public static Component empty() { return literal(""); }

    public Component append(Component sibling) { siblings.add(sibling); return this; }
    public Component withStyle(ChatFormatting... formats) { style = style.applyFormats(formats); return this; }
    public Component withStyle(UnaryOperator<Style> change) { style = change.apply(style); return this; }
    public Style getStyle() { return style; }
    public List<Component> getSiblings() { return siblings; }

    public String getString() {
        StringBuilder all = new StringBuilder(text);
        siblings.forEach(part -> all.append(part.getString()));
        return all.toString();
    }
}
