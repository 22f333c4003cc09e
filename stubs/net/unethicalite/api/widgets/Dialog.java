/*
 * Stand-in for the game client's API (no registry serves it): only the members the project calls.
 */
package net.unethicalite.api.widgets;

import java.util.Arrays;

import net.runelite.api.DialogOption;
import net.unethicalite.client.Static;

/**
 * The open dialog: "continue" or "options"; its option texts are not held, so no option is found by text.
 */
public final class Dialog
{
    private Dialog()
    {
    }

    public static boolean isOpen()
    {
        return Static.getClient().getDialog() != null;
    }

    public static boolean canContinue()
    {
        return "continue".equals(Static.getClient().getDialog());
    }

    public static boolean isViewingOptions()
    {
        return "options".equals(Static.getClient().getDialog());
    }

    public static boolean isEnterInputOpen()
    {
        return Static.getClient().getOpenInterfaces().contains("input");
    }

    public static boolean hasOption(String option)
    {
        return false;
    }

    public static void continueSpace()
    {
        Static.getClient().act("Dialog.continueSpace()");
    }

    public static void chooseOption(int index)
    {
        Static.getClient().act("Dialog.chooseOption(" + index + ")");
    }

    public static void chooseOption(String... options)
    {
        Static.getClient().act("Dialog.chooseOption" + Arrays.toString(options));
    }

    public static void invokeDialog(DialogOption... options)
    {
        Static.getClient().act("Dialog.invokeDialog" + Arrays.toString(options));
    }

    public static void enterAmount(int amount)
    {
        Static.getClient().act("Dialog.enterAmount(" + amount + ")");
    }
}
