package net.minecraft.server.level;

import net.minecraft.network.chat.Component;

/**
 * Stand-in for Minecraft's player on a server; what it receives is printed as `[name] text`.
 */
public class ServerPlayer {
    private final String name;

    public ServerPlayer(String name) { this.name = name; }

    /** The name shown for this player. */
    public Component m_5446_() { return Component.m_237113_(name); }

    /** Shows a message to this player, then the command that clicking a part of it suggests. */
    public void m_213846_(Component message) {
        System.out.println("[" + name + "] " + message.getString());
        printClicks(message);
    }

    private void printClicks(Component component) {
        if (component.getStyle().getClickEvent() != null) {
            System.out.println("[" + name + "] click suggests: " + component.getStyle().getClickEvent().getValue());
        }
        for (Component sibling : component.getSiblings()) printClicks(sibling);
    }
}
