// Stand-in for YACL v3's config screen.
package dev.isxander.yacl3.gui;

import dev.isxander.yacl3.api.*;
import net.minecraft.client.gui.screens.Screen;

public class YACLScreen extends Screen {
    private final YetAnotherConfigLib config;

    /**
     * Takes no parent screen, unlike YACL's constructor, which also takes the screen to return to
     * on close.
     */
    public YACLScreen(YetAnotherConfigLib config) {
        super(config.title());
        this.config = config;
    }

    @SuppressWarnings("unchecked")
    public <T> Option<T> option(String name) {
        return (Option<T>) config.categories().stream().flatMap(category -> category.options().stream())
                .filter(option -> option.name().getString().equals(name)).findFirst().orElseThrow();
    }

    /** Save Changes: applies every changed option through its binding, then saves. */
    public void saveChanges() {
        config.categories().forEach(category -> category.options().forEach(Option::applyValue));
        config.saveFunction().run();
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(getTitle().getString());
        for (ConfigCategory category : config.categories()) {
            text.append("\n  [").append(category.name().getString()).append(']');
            for (Option<?> option : category.options()) {
                text.append("\n    ").append(option.name().getString());
                if (!(option instanceof LabelOption)) text.append(": ").append(option.pendingValue());
            }
        }
        return text.toString();
    }
}
