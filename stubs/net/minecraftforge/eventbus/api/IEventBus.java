package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

/**
 * Stand-in for Forge's event bus.
 */
public interface IEventBus {
    /** Adds a listener for events. */
    <T> void addListener(Consumer<T> listener);

    /** Hands an event to the listeners. */
    void post(Object event);
}
