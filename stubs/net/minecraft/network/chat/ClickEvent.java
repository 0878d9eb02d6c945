package net.minecraft.network.chat;

/**
 * Stand-in for Minecraft's click event: the command that clicking a chat text suggests.
 */
public class ClickEvent {
    private final String value;

    public ClickEvent(Action action, String value) { this.value = value; }

    public String getValue() { return value; }

    /** What a click does with the value. */
    public enum Action {
        /** Puts the value into the player's chat box. */
        SUGGEST_COMMAND
    }
}
