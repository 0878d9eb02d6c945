package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Minecraft's mutable chat component.
 */
public class MutableComponent implements Component {
    /**
     * Holds only plain text, where Minecraft's component holds contents that may also be
     * translated or keyed text.
     */
    private final String text;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.f_131099_;

    MutableComponent(String text) { this.text = text; }

    /** Appends a component. */
    public MutableComponent m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    /** Appends plain text. */
    public MutableComponent m_130946_(String text) { return m_7220_(Component.m_237113_(text)); }

    /** Sets the style. */
    public MutableComponent m_6270_(Style style) {
        this.style = style;
        return this;
    }

    @Override
    public String getString() {
        StringBuilder sb = new StringBuilder(text);
        for (Component sibling : siblings) sb.append(sibling.getString());
        return sb.toString();
    }

    @Override
    public Style getStyle() { return style; }

    @Override
    public List<Component> getSiblings() { return siblings; }
}
