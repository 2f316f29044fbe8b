// Stand-in for the Bukkit API (not the real one): turns registered objects into tagged maps and back.
package org.bukkit.configuration.serialization;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.inventory.ItemStack;

public final class ConfigurationSerialization {

    /** The key that holds an object's class name in its map. */
    private static final String TYPE_KEY = "==";

    private static final Map<String, Class<? extends ConfigurationSerializable>> classes = new HashMap<>();

    static {
        registerClass(ItemStack.class);
    }

    public static void registerClass(Class<? extends ConfigurationSerializable> clazz) {
        classes.put(clazz.getName(), clazz);
    }

    /** Maps, lists and plain values as YAML writes them. */
    public static Object toPlain(Object value) {
        if (value instanceof ConfigurationSerializable) {
            Map<String, Object> map = new LinkedHashMap<>();
            map.put(TYPE_KEY, value.getClass().getName());
            map.putAll(((ConfigurationSerializable) value).serialize());
            value = map;
        }
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            ((Map<?, ?>) value).forEach((k, v) -> map.put(String.valueOf(k), toPlain(v)));
            return map;
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            ((List<?>) value).forEach(v -> list.add(toPlain(v)));
            return list;
        }
        return value;
    }

    /** The inverse of toPlain: a map tagged with a registered class becomes that object; others stay maps. */
    public static Object fromPlain(Object value) {
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            ((List<?>) value).forEach(v -> list.add(fromPlain(v)));
            return list;
        }
        if (!(value instanceof Map)) {
            return value;
        }
        Map<String, Object> map = new LinkedHashMap<>();
        ((Map<?, ?>) value).forEach((k, v) -> map.put(String.valueOf(k), fromPlain(v)));
        Class<? extends ConfigurationSerializable> clazz = classes.get(map.get(TYPE_KEY));
        if (clazz == null) {
            return map;
        }
        map.remove(TYPE_KEY);
        try {
            return clazz.getConstructor(Map.class).newInstance(map);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot deserialize " + clazz.getName(), e);
        }
    }

    private ConfigurationSerialization() {}
}
