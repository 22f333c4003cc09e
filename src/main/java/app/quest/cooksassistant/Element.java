/*
 * An element tests the client's state through accepts and carries a description, parent, enabled
 * flag, text and label.
 */
package app.quest.cooksassistant;

import net.runelite.api.Client;

/**
 * A described piece of text that may hold for the client's state.
 */
public interface Element
{
    boolean accepts(Client client);

    String describe();

    void setParent(Element e);

    Element getParent();

    boolean isEnabled();

    String getText();

    void setText(String text);

    String getLabel();

    void setLabel(String label);
}
