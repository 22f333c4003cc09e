package app.quest.cooksassistant;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.quest.SquireQuester;
import gg.normetro.quest.SquireQuesterConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.events.ChatMessage;
import net.runelite.api.util.Text;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.game.Game;
import net.unethicalite.api.game.Vars;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.items.Trade;
import net.unethicalite.api.widgets.Widgets;

@TaskDesc(name = "Upgrading to members", register = true)
public class UpgradeMembers extends Task
{
    private final SquireQuester quester;
    // Lookup tables filled once by the static initializer below
    private static int[] intConstants;
    private static String[] stringConstants;
    private final ConfigManager configManager;
    private final SquireQuesterConfig config;

    static {
        initIntConstants();
        initStringConstants();
    }

    @Inject
    public UpgradeMembers(SquireQuesterConfig questerConfig, SquireQuester squireQuester, ConfigManager configManager)
    {
        config = questerConfig;
        quester = squireQuester;
        this.configManager = configManager;
    }

    @Override
    public boolean run() {
        if (isZero(config.bond() ? 1 : 0)) {
            return intConstants[0] != 0;
        }


        int membershipDays = Vars.getVarp(intConstants[1]);
        int bankPin = Vars.getVarp(intConstants[2]);
        if (isGreaterOrEqual(bankPin, intConstants[3]))
        {
            System.out.println(""+ bankPin +"");
            configManager.setConfiguration(stringConstants[intConstants[0]], stringConstants[intConstants[3]], false);
            return intConstants[0] != 0;

        }

        if (isLessThan(membershipDays, intConstants[4]))
        {
            return intConstants[0] != 0;
        }

        if (isZero(Trade.isOpen() ? 1 : 0) && isZero(Inventory.contains(new int[]{intConstants[5]}) ? 1 : 0) && isNotNull(quester.getTask()) && isNotNull(Players.getNearest(new String[]{quester.getTask()}))) {
            System.out.println(stringConstants[intConstants[6]]);
            Players.getNearest(new String[]{quester.getTask()}).interact(stringConstants[intConstants[7]]);
        }
        if (isTrue(Trade.isFirstScreenOpen() ? 1 : 0))
            Trade.acceptFirstScreen();
        if (isTrue(Trade.isSecondScreenOpen() ? 1 : 0))
            Trade.acceptSecondScreen();
        if (isNotNull(Widgets.get(intConstants[8], intConstants[3])) && isTrue(Widgets.get(intConstants[8], intConstants[3]).getText().equals(stringConstants[intConstants[9]]) ? 1 : 0))
        {
            Game.logout();
        }
        if (isNotNull(Widgets.get(intConstants[10], intConstants[11]))) {
            if (isTrue(Widgets.get(intConstants[10], intConstants[12], intConstants[13]).getText().equals(stringConstants[intConstants[4]]) ? 1 : 0))
                Widgets.get(intConstants[10], intConstants[11]).interact(stringConstants[intConstants[14]]);
            if (isTrue(Widgets.get(intConstants[10], intConstants[12], intConstants[13]).getText().equals(stringConstants[intConstants[11]]) ? 1 : 0))
                Widgets.get(intConstants[10], intConstants[12]).interact(stringConstants[intConstants[15]]);
        } else if (isTrue(Inventory.contains(new int[]{intConstants[5]}) ? 1 : 0))
        {
            Inventory.getFirst(new int[]{intConstants[5]}).interact(stringConstants[intConstants[16]]);
        }
        return intConstants[3] != 0;
    }

    @Subscribe
    public void onChatMessage(ChatMessage event) {
        String message = event.getMessage();
        if (isTrue(message.contains(stringConstants[intConstants[13]]) ? 1 : 0)) {
            String task = message.split(stringConstants[intConstants[17]])[intConstants[0]];

            quester.setTask(Text.sanitize(task));
        }
        if (isTrue(message.contains(stringConstants[intConstants[18]]) ? 1 : 0)) {
            quester.setTask(null);
        }
    }

    // Base64-decodes the input, then XORs it with the repeating key
    private static String xorDecode(String str, String key) {
        str = new String(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder output = new StringBuilder();
        int keyIterator = intConstants[0];
        char[] keyChars = key.toCharArray();
        char[] cs = str.toCharArray();
        int length = cs.length;
        int i = intConstants[0];
        while (isLessThan(i, length)) {
            char cipherChar = cs[i];
            output.append((char)(cipherChar ^ keyChars[keyIterator++ % keyChars.length]));
            ++i;
        }
        return String.valueOf(output);
    }

    // Decrypts Base64 input with a key derived from a digest of the given key
    private static String decrypt(String str, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants[6], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptDes(String str, String key) {
        try {
            SecretKeySpec Key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[15]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[6], Key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    private static boolean isTrue(int n) {
        return n != 0;
    }

    private static boolean isLessThan(int n, int n2) {
        return n < n2;
    }

    private static boolean isGreaterOrEqual(int n, int n2) {
        return n >= n2;
    }

    private static void initStringConstants() {
        stringConstants = new String[intConstants[19]];
        stringConstants[intConstants[0]] = decrypt("", "");
        stringConstants[intConstants[3]] = decrypt("", "");
        stringConstants[intConstants[6]] = decrypt("", "");
        stringConstants[intConstants[7]] = xorDecode("", "");
        stringConstants[intConstants[9]] = xorDecode("", "");
        stringConstants[intConstants[4]] = xorDecode("", "");
        stringConstants[intConstants[14]] = xorDecode("", "");
        stringConstants[intConstants[11]] = decryptDes("", "");
        stringConstants[intConstants[15]] = decrypt("", "");
        stringConstants[intConstants[16]] = decrypt("", "");
        stringConstants[intConstants[13]] = decryptDes("", "");
        stringConstants[intConstants[17]] = xorDecode("", "");
        stringConstants[intConstants[18]] = decrypt("", "");
    }

    private static void initIntConstants() {
        intConstants = new int[20];
        intConstants[0] = ((0x2F ^ 0x75) & (0x2F ^ 0x75 ^ 0xFFFFFFFF));
        intConstants[1] = 281;
        intConstants[2] = 1780;
        intConstants[3] = " ".length();
        intConstants[4] = 5;
        intConstants[5] = 13192;
        intConstants[6] = "  ".length();
        intConstants[7] = "   ".length();
        intConstants[8] = 229;
        intConstants[9] = 4;
        intConstants[10] = 66;
        intConstants[11] = 7;
        intConstants[12] = 24;
        intConstants[13] = 10;
        intConstants[14] = 6;
        intConstants[15] = 8;
        intConstants[16] = 9;
        intConstants[17] = 11;
        intConstants[18] = 12;
        intConstants[19] = 13;
    }

}
