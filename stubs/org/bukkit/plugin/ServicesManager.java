// Stand-in for the Bukkit API of a Minecraft server, which no registry here serves: only what
// this project calls, not the real code.
package org.bukkit.plugin;

import java.util.HashMap;
import java.util.Map;

// Where one plug-in offers a service, such as an economy, and others take it
public class ServicesManager {

    private final Map<Class<?>, RegisteredServiceProvider<?>> registrations = new HashMap<>();

    public <T> void register(Class<T> service, T provider) {
        // Replaces earlier providers; Bukkit keeps all by priority.
        registrations.put(service, new RegisteredServiceProvider<>(provider));
    }

    // Returns null when nothing offers the service
    @SuppressWarnings("unchecked")
    public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
        return (RegisteredServiceProvider<T>) registrations.get(service);
    }
}
