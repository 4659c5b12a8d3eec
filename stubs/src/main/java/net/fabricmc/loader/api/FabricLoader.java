// Stand-in for Fabric Loader: finds the mods' fabric.mod.json files on the classpath and creates their entrypoints.
package net.fabricmc.loader.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FabricLoader {

	private static final FabricLoader INSTANCE = new FabricLoader();

	public static FabricLoader getInstance() {
		return INSTANCE;
	}

	public Path getConfigDir() {
		return Path.of("config").toAbsolutePath();
	}

	public <T> List<T> getEntrypoints(String key, Class<T> type) {
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		List<T> entrypoints = new ArrayList<>();
		try {
			for (URL modJson : Collections.list(loader.getResources("fabric.mod.json"))) {
				try (Reader reader = new InputStreamReader(modJson.openStream(), StandardCharsets.UTF_8)) {
					JsonArray classes = JsonParser.parseReader(reader).getAsJsonObject()
						.getAsJsonObject("entrypoints").getAsJsonArray(key);
					if (classes == null) continue;
					for (JsonElement name : classes) {
						entrypoints.add(type.cast(Class.forName(name.getAsString(), true, loader).getConstructor().newInstance()));
					}
				}
			}
		} catch (IOException | ReflectiveOperationException e) {
			// Failures surface as IllegalStateException here, whereas Fabric Loader throws its own
			// EntrypointException.
			throw new IllegalStateException("Could not create the " + key + " entrypoints", e);
		}
		return entrypoints;
	}
}
