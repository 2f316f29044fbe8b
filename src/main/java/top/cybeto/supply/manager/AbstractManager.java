/*
 * Base for managers that keep an in-memory list of configuration-serializable objects, which
 * subclasses read and change through the protected getter.
 */
package top.cybeto.supply.manager;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.configuration.serialization.ConfigurationSerializable;

public abstract class AbstractManager<T extends ConfigurationSerializable> {

    /**
     * The list starts empty and is handed out directly, so subclass changes go straight to this
     * list.
     */
    private List<T> list = new ArrayList<>();

    protected List<T> getList() {
        return this.list;
    }

}
