package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.IEventBus;

/**
 * Stand-in for Forge's main bus; the stand-in server posts only ServerStartingEvent on it, so each
 * listener is handed every event.
 */
public class MinecraftForge {
    public static final IEventBus EVENT_BUS = new IEventBus() {
        private final List<Consumer<Object>> listeners = new ArrayList<>();

        @Override
        @SuppressWarnings("unchecked")
        public <T> void addListener(Consumer<T> listener) { listeners.add((Consumer<Object>) listener); }

        @Override
        public void post(Object event) {
            for (Consumer<Object> listener : listeners) listener.accept(event);
        }
    };
}
