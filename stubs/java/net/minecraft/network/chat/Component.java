// Stand-in for Minecraft's chat component: a text with a style and appended parts.
package net.minecraft.network.chat;

import java.util.List;

public interface Component {
    /** The plain text of this part and of every part appended to it. */
    String getString();

    Style getStyle();

    List<Component> getSiblings();

    static MutableComponent literal(String text) {
        return new MutableComponent(text);
    }

    static MutableComponent empty() {
        return literal("");
    }
}
