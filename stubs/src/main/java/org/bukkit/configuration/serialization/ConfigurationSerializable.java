// Stand-in for the Bukkit API (not the real one): an object saved as a map and read back by a Map constructor.
package org.bukkit.configuration.serialization;

import java.util.Map;

public interface ConfigurationSerializable {

    Map<String, Object> serialize();
}
