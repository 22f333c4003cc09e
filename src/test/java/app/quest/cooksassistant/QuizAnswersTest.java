/*
 * Checks QuizAnswers against a client holding three text widgets in group 533, children 29 to 31.
 */
package app.quest.cooksassistant;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import net.runelite.api.Client;
import net.runelite.api.widgets.Widget;
import org.junit.jupiter.api.Test;

class QuizAnswersTest
{
    /**
     * Packed as the group in the high 16 bits and the child in the low bits, matching the widgets
     * quiz adds.
     */
    private static final int FIRST = 533 << 16 | 29;
    private static final int SECOND = 533 << 16 | 30;
    private static final int THIRD = 533 << 16 | 31;

    private static Client quiz(String first, String second, String third)
    {
        Client client = new Client();
        client.addWidget(new Widget(533, 29, first));
        client.addWidget(new Widget(533, 30, second));
        client.addWidget(new Widget(533, 31, third));
        return client;
    }

    @Test
    void aKnownQuestionFindsTheWidgetWithItsAnswerTagsAside()
    {
        Client client = quiz("<col=000000>Fire</col>", "Flood", "Ice age");
        // Expects 'Ice age' in the third widget to answer the question once its <br> tag is
        // removed, while the tagged first widget does not match.
        assertSame(client.getWidget(THIRD), QuizAnswers.findAnswer(client, "How did the <br>wyverns die?", FIRST, SECOND, THIRD));
    }

    @Test
    void anUnknownQuestionOrAnAnswerNotShownFindsNothing()
    {
        Client client = quiz("Ice age", "Fire", "Flood");
        assertNull(QuizAnswers.findAnswer(client, "What is the capital of the kingdom?", FIRST, SECOND, THIRD));
        // Expects null both for a question the table lacks and for one whose answer none of the
        // three widgets shows.
        assertNull(QuizAnswers.findAnswer(client, "How many legs does a wyvern have?", FIRST, SECOND, THIRD));
    }
}
