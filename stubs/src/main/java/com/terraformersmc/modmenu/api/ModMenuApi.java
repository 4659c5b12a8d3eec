// Stand-in for Mod Menu's entrypoint type; a mod without a config screen gives a factory of none.
package com.terraformersmc.modmenu.api;

public interface ModMenuApi {

	default ConfigScreenFactory<?> getModConfigScreenFactory() {
		return parent -> null;
	}
}
