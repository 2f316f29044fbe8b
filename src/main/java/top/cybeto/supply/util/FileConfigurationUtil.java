/*
 * Helpers for YAML data files. Loading makes sure the file and its parent folders exist first, so
 * a missing file is created empty and loads as an empty configuration rather than failing.
 */
package top.cybeto.supply.util;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public final class FileConfigurationUtil {

    public static FileConfiguration getFileConfiguration(File file) {
        createFile(file);
        return YamlConfiguration.loadConfiguration(file);
    }

    public static void createMkdir(File file) {
        file.mkdirs();
    }
    public static void createFile(File file) {
        try {
            // A path that exists but is not a regular file also gets the create attempt; any error
            // is printed and swallowed.
            if(!file.exists() || !file.isFile()) {
                file.getParentFile().getAbsoluteFile().mkdirs();
                file.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private FileConfigurationUtil(){}

}
