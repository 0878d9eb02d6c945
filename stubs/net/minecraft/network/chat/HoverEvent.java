package net.minecraft.network.chat;

/**
 * Stand-in for Minecraft's hover event; a terminal shows no hover text, so nothing is kept.
 */
public class HoverEvent {

    public <T> HoverEvent(Action<T> action, T value) {}

    /** What kind of value is shown. */
    public static class Action<T> {
        /** Shows a text. */
        public static final Action<Component> f_130831_ = new Action<>();
    }
}
