/*
 * A process-wide singleton that holds components keyed by class. It is created lazily, with a
 * DynamicLinksImpl registered under DynamicLinks. getInstance is synchronized, so the map is
 * filled once before any caller sees the instance. delete only sets a volatile flag, after which
 * checkNotDeleted throws for every caller.
 */
package core;

import java.util.HashMap;
import java.util.Map;

import dynamiclinks.DynamicLinksImpl;
import links.DynamicLinks;

public final class CoreApp {
    private static CoreApp instance;
    public final Map<Class<?>, Object> components = new HashMap<>();
    private volatile boolean deleted;

    public static synchronized CoreApp getInstance() {
        if (instance == null) {
            instance = new CoreApp();
            instance.components.put(DynamicLinks.class, new DynamicLinksImpl());
        }
        return instance;
    }

    public void checkNotDeleted() {
        if (deleted) {
            throw new IllegalStateException("CoreApp was deleted");
        }
    }

    public void delete() {
        deleted = true;
    }
}
