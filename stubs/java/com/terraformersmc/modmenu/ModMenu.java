// Stand-in for Mod Menu: its mod list opens a mod's config screen.
package com.terraformersmc.modmenu;

import com.terraformersmc.modmenu.api.ModMenuApi;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.gui.screens.Screen;

public final class ModMenu {
    public static Screen getConfigScreen(Screen modList) {
        return FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).getFirst().getModConfigScreenFactory().create(modList);
    }
}
