/*
 * Base class for elements that hold a text, a label and a parent link, while accepts and describe
 * are left to subclasses. The static block fills intConstants first and stringConstants second,
 * because initStringConstants sizes and indexes its array from intConstants; swapping the two
 * calls would fail at class load. buildText appends a new fragment to the current text. It puts
 * one of the two stringConstants entries between them, chosen by whether the current text is
 * empty.
 */
package app.quest.cooksassistant;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.annotation.Nullable;

import net.runelite.api.Client;

public abstract class TextElement implements Element
{
    private String text;
    private String label;
    private static String[] stringConstants;
    private Element parent;
    private static int[] intConstants;

    private static void initStringConstants() {
        stringConstants = new String[intConstants[2]];
        stringConstants[intConstants[0]] = decodeXor("", "");
        stringConstants[intConstants[1]] = decodeXor("", "");
    }


    @Override
    public abstract boolean accepts(final Client client);

    @Override
    public abstract String describe();

    @Override
    public void setParent(final Element e) {
        this.parent = e;
    }

    @Override
    public Element getParent() {
        return this.parent;
    }

    /**
     * Set at construction from intConstants[0], which the static block has already filled.
     * Subclasses can change it because the field is protected.
     */
    protected boolean enabled = (TextElement.intConstants[0] != 0);

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    /**
     * If the current text is null, no separator is added; if the argument is null, nothing is
     * appended. For example, with a non-empty current "a" the result is "a", then
     * stringConstants[1], then text. With both null, the text becomes an empty string rather than
     * staying null.
     */
    public void buildText(final String text) {
        final StringBuilder sb = new StringBuilder();
        final String current = getText();
        if (isNotNull(current)) {
            sb.append(current);
            "".length();
            sb.append(current.isEmpty() ? TextElement.stringConstants[TextElement.intConstants[0]] : TextElement.stringConstants[TextElement.intConstants[1]]);
            "".length();
        }
        if (isNotNull(text)) {
            sb.append(text);
            "".length();
        }
        this.text = String.valueOf(sb);
    }

    @Nullable
    @Override
    public String getText() {
        return this.text;
    }

    @Override
    public void setText(final String text) {
        this.text = text;
    }

    @Nullable
    @Override
    public String getLabel() {
        return this.label;
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    @Override
    public void setLabel(final String label) {
        this.label = label;
    }

    public TextElement() {
        this.parent = null;
    }

    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }

    private static void initIntConstants() {
        intConstants = new int[3];
        intConstants[0] = (0x46 ^ 0x77) & ~(0x51 ^ 0x60);
        intConstants[1] = " ".length();
        intConstants[2] = "  ".length();
    }

    /**
     * Base64-decodes the first argument as UTF-8, then XORs each character with the key character
     * at position i modulo the key length, cycling through the key.
     */
    private static String decodeXor(String string, final String s) {
        string = new String(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = s.toCharArray();
        int length = TextElement.intConstants[0];
        final char[] charArray2 = string.toCharArray();
        for (int length2 = charArray2.length, i = TextElement.intConstants[0]; isLessThan(i, length2); ++i, length++, "".length()) {
            final char c = charArray2[i];
            sb.append((char)(c ^ charArray[length % charArray.length]));
            "".length();
        }
        return String.valueOf(sb);
    }

    static {
        initIntConstants();
        initStringConstants();
    }
}
