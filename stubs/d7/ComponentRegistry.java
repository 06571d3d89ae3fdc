// Stand-in for Firebase's component registry (firebase-components, obfuscated d7): one process registry that creates each component once.
package d7;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class ComponentRegistry {
    private static ComponentRegistry instance;
    public Context context;
    private final Map<Class<?>, Object> components = new HashMap<>();

    /** Creates the registry once; later calls keep it. */
    public static synchronized void initComponents(Context context) {
        ComponentRegistry registry = getInstance();
        if (registry.context == null && context != null) {
            registry.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public static synchronized ComponentRegistry getInstance() {
        if (instance == null) {
            instance = new ComponentRegistry();
        }
        return instance;
    }

    /** The component of this type, created through its no-argument constructor on first use. */
    public synchronized <T> T get(Class<T> type) {
        Object component = components.get(type);
        if (component == null) {
            try {
                component = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No component for " + type.getName(), e);
            }
            components.put(type, component);
        }
        return type.cast(component);
    }
}
