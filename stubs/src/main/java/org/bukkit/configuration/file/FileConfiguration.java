// Stand-in for the Bukkit class of that name: a config.yml read over the defaults in the plug-in's jar.
package org.bukkit.configuration.file;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Object values;
	private final Object defaults;

	/** Either URL may be null: no such file. */
	public FileConfiguration(URL file, URL defaults) {
		this.values = load(file);
		this.defaults = load(defaults);
	}

	public static Object load(URL url) {
		if (url == null) {
			return null;
		}
		try (InputStream in = url.openStream()) {
			return new Yaml().load(in);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** The defaults are always read where the file has no value; copying them in only matters to a save, which no caller makes. */
	public FileConfiguration options() {
		return this;
	}

	public FileConfiguration copyDefaults(boolean value) {
		return this;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	private Object get(String path) {
		Object value = get(values, path);
		return value != null ? value : get(defaults, path);
	}

	/** Follows a dotted path, such as messages.set-hat, through nested maps. */
	private static Object get(Object section, String path) {
		for (String key : path.split("\\.")) {
			section = section instanceof Map ? ((Map<?, ?>) section).get(key) : null;
		}
		return section;
	}
}
