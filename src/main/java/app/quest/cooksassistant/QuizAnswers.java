/*
 * Answers quiz questions from a table loaded once, when the class initializes, from the resource
 * beside it. Question and answer are normalized both on load and on lookup, so markup, case and
 * outer spaces don't matter. findAnswer looks the question up and returns the first of the three
 * given widgets whose normalized text equals the answer.
 */
package app.quest.cooksassistant;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import net.runelite.api.Client;
import net.runelite.api.widgets.Widget;
import net.runelite.client.util.Text;

/**
 * The museum quiz's answers: one question and its answer a line of quiz-answers.tsv, tab between them.
 */
public final class QuizAnswers
{
    /**
     * A read failure here surfaces as an UncheckedIOException during class initialization.
     */
    private static final Map<String, String> ANSWERS = load();

    private QuizAnswers()
    {
    }

    /**
     * @return the widget among the three packed widget ids whose text answers the question, or null
     */
    public static Widget findAnswer(Client client, String question, int firstId, int secondId, int thirdId)
    {
        if (question == null)
        {
            return null;
        }
        String answer = ANSWERS.get(normalize(question));
        if (answer == null)
        {
            return null;
        }
        for (int id : new int[]{firstId, secondId, thirdId})
        {
            Widget widget = client.getWidget(id);
            // For example, '<col=000000>Fire</col>' compares as 'fire'; a missing widget or one
            // without text is skipped.
            if (widget != null && widget.getText() != null && answer.equals(normalize(widget.getText())))
            {
                return widget;
            }
        }
        return null;
    }

    private static String normalize(String text)
    {
        // Tags are removed first, then outer spaces, then case, so 'How did the <br>wyverns die?'
        // becomes 'how did the wyverns die?'.
        return Text.removeTags(text).trim().toLowerCase();
    }

    private static Map<String, String> load()
    {
        Map<String, String> answers = new HashMap<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                QuizAnswers.class.getResourceAsStream("quiz-answers.tsv"), StandardCharsets.UTF_8)))
        {
            String line;
            while ((line = reader.readLine()) != null)
            {
                String[] parts = line.split("\t");
                // Lines that do not split into exactly one question and one answer, such as blank
                // ones, are skipped; a repeated question keeps its last answer.
                if (parts.length == 2)
                {
                    answers.put(normalize(parts[0]), normalize(parts[1]));
                }
            }
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
        return answers;
    }
}
