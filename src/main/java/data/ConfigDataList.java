/*
 * Holds config entries in a list that starts empty, never null.
 */
package data;

import com.nf.model.ModelBase;

import java.util.ArrayList;
import java.util.List;

/** A list of remote-config entries; toString() is its JSON form (from ModelBase). */
public class ConfigDataList<T> extends ModelBase {
    public List<T> items = new ArrayList<>();
}
