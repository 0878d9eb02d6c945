package net.minecraft.network.chat;

/**
 * Stand-in for Minecraft's chat style: only the click event, since a terminal shows no hover text.
 */
public class Style {
    /** The style with nothing set. */
    public static final Style f_131099_ = new Style(null);

    private final ClickEvent clickEvent;

    private Style(ClickEvent clickEvent) { this.clickEvent = clickEvent; }

    /** This style with a click event. */
    public Style m_131142_(ClickEvent clickEvent) { return new Style(clickEvent); }

    /** This style with a hover event, which a terminal can't show. */
    public Style m_131144_(HoverEvent hoverEvent) { return this; }

    public ClickEvent getClickEvent() { return clickEvent; }
}
