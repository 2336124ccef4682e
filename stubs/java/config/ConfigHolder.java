// Stand-in for the Play services library version lookup.
package config;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

public class ConfigHolder {
    public static final ConfigHolder instance = new ConfigHolder();
    private final ConcurrentHashMap<String, String> versions = new ConcurrentHashMap<>();

    public String lookup(String libraryName) {
        return versions.computeIfAbsent(libraryName, name -> {
            Properties properties = new Properties();
            try (InputStream in = ConfigHolder.class.getResourceAsStream("/" + name + ".properties")) {
                if (in != null) {
                    properties.load(in);
                }
            } catch (IOException ignored) {
            }
            return properties.getProperty("version", "UNKNOWN");
        });
    }
}
