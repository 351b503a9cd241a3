// Stand-in for Forge's MinecraftForge and its event bus.
package net.minecraftforge.common;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.LinkedHashSet;
import java.util.Set;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class MinecraftForge {
    public static final EventBus EVENT_BUS = new EventBus();

    public static class EventBus {
        private final Set<Method> listeners = new LinkedHashSet<>();

        public void register(Class<?> target) {
            for (Method method : target.getMethods()) {
                if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers())) listeners.add(method);
            }
        }

        public boolean post(Event event) {
            // Runs listeners in registration order, even once the event is canceled; Forge sorts
            // them by priority and by default skips canceled events.
            for (Method method : listeners) {
                if (!method.getParameterTypes()[0].isInstance(event)) continue;
                try {
                    method.invoke(null, event);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e.getCause());
                }
            }
            return event.isCanceled();
        }
    }
}
