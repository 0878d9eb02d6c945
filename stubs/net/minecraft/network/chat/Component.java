package net.minecraft.network.chat;

import java.util.List;

/**
 * Stand-in for Minecraft's chat component: a text with a style, followed by its siblings.
 */
public interface Component {

    /** A component holding this plain text. */
    static MutableComponent m_237113_(String text) { return new MutableComponent(text); }

    /** The whole text, siblings included. */
    String getString();

    Style getStyle();

    List<Component> getSiblings();
}
