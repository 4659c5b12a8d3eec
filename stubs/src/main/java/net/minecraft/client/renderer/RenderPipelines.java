// Stand-in for Minecraft's render pipelines: a pipeline is only named here.
package net.minecraft.client.renderer;

import net.minecraft.resources.Identifier;

public class RenderPipelines {

	/**
	 * An Identifier here; the game's field is a RenderPipeline.
	 */
	public static final Identifier GUI_TEXTURED = Identifier.fromNamespaceAndPath("minecraft", "pipeline/gui_textured");
}
