// Stand-in for Mod Menu itself: its mod list opens a mod's config screen through the modmenu entrypoints.
package com.terraformersmc.modmenu;

import com.terraformersmc.modmenu.api.ModMenuApi;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.gui.screens.Screen;

public final class ModMenu {
    /** The first config screen that a modmenu entrypoint makes, opened over the mod list. */
    public static Screen getConfigScreen(Screen modList) {
        for (ModMenuApi api : FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class)) {
            Screen screen = api.getModConfigScreenFactory().create(modList);
            if (screen != null) return screen;
        }
        return null;
    }
}
