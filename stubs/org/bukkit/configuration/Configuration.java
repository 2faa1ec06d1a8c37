// Bukkit stand-in: config.yml, kept with snakeyaml.
package org.bukkit.configuration;

import java.io.*;
import java.util.*;
import org.yaml.snakeyaml.*;

public class Configuration {
	File file;
	Map<String, Object> values = new LinkedHashMap<String, Object>();

	public Configuration(File file) {
		this.file = file;
		try (Reader in = new FileReader(file)) {
			values.putAll(new Yaml().<Map<String, Object>>load(in));
		} catch (IOException e) {
			//No file yet: the defaults stand
		}
	}

	public String getString(String key, String def) { return values.get(key) != null ? "" + values.get(key) : def; }
	/**
	 * Only Integer values count here; Bukkit's getInt also converts other numbers.
	 */
	public int getInt(String key, int def) { return values.get(key) instanceof Integer ? (Integer) values.get(key) : def; }
	public void set(String key, Object value) { values.put(key, value); }

	public void save() {
		file.getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer out = new FileWriter(file)) {
			new Yaml(options).dump(values, out);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
