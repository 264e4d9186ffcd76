// Stand-in for the Bukkit class of that name: makes a plug-in from the plugin.yml of its jar or classes folder.
package org.bukkit.plugin.java;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;

public class JavaPluginLoader {
	/** Its data folder is named after it, beside the file. */
	public JavaPlugin loadPlugin(File file) throws Exception {
		URLClassLoader classLoader = new URLClassLoader(new URL[] { file.toURI().toURL() }, getClass().getClassLoader());
		Map<?, ?> description = (Map<?, ?>) FileConfiguration.load(classLoader.findResource("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) classLoader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.name = (String) description.get("name");
		plugin.dataFolder = new File(file.getAbsoluteFile().getParentFile(), plugin.name);
		plugin.classLoader = classLoader;
		plugin.loader = this;
		for (Object command : ((Map<?, ?>) description.get("commands")).keySet()) {
			plugin.commands.put(command.toString().toLowerCase(), new PluginCommand(command.toString(), plugin));
		}
		return plugin;
	}

	public void enablePlugin(JavaPlugin plugin) {
		// An exception from onEnable propagates here; Bukkit logs it instead.
		if (!plugin.enabled) {
			plugin.enabled = true;
			plugin.onEnable();
		}
	}

	public void disablePlugin(JavaPlugin plugin) {
		if (plugin.enabled) {
			plugin.enabled = false;
			plugin.onDisable();
		}
	}
}
