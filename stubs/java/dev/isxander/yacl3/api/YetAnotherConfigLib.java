// Stand-in for YACL v3's config, which is also its own builder.
package dev.isxander.yacl3.api;

import dev.isxander.yacl3.gui.YACLScreen;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public final class YetAnotherConfigLib {
    private Component title;
    private final List<ConfigCategory> categories = new ArrayList<>();
    private Runnable saveFunction;

    public static YetAnotherConfigLib createBuilder() { return new YetAnotherConfigLib(); }

    public YetAnotherConfigLib title(Component title) { this.title = title; return this; }
    public YetAnotherConfigLib category(ConfigCategory category) { categories.add(category); return this; }
    public YetAnotherConfigLib save(Runnable saveFunction) { this.saveFunction = saveFunction; return this; }
    public YetAnotherConfigLib build() { return this; }
    public Component title() { return title; }
    public List<ConfigCategory> categories() { return categories; }
    public Runnable saveFunction() { return saveFunction; }
    /**
     * parent is ignored here, while YACL's screen goes back to it when closed.
     */
    public Screen generateScreen(Screen parent) { return new YACLScreen(this); }
}
