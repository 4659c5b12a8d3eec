/*
 * Registers the config screen with Mod Menu through a factory that forwards the screen Mod Menu
 * passes in as the parent.
 */
package com.bravalio.justarmour;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class JustArmourModMenu implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return parent -> JustArmourConfigScreen.create(parent);
    }
}
