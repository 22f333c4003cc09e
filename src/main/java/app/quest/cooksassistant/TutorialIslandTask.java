package app.quest.cooksassistant;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.quest.SquireQuesterConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.widgets.Widget;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.game.Vars;
import net.unethicalite.api.input.Keyboard;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.magic.Magic;
import net.unethicalite.api.magic.SpellBook;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.movement.Reachable;
import net.unethicalite.api.movement.pathfinder.Walker;
import net.unethicalite.api.widgets.Dialog;
import net.unethicalite.api.widgets.Widgets;

@TaskDesc(name = "Completing Tutorial Island")
public class TutorialIslandTask extends Task
{

    private final SquireQuesterConfig config;
    private final Client client;

    @Inject
    public TutorialIslandTask(Client client, SquireQuesterConfig config)
    {
        this.client = client;
        this.config = config;
    }

    private static final int[] intConstants;
    private static final String[] stringConstants;


    static {

        // ---
        // Int Constants
        // ---

        intConstants = new int[154];

        // 0-9
        intConstants[0] = 0;
        intConstants[1] = 1;
        intConstants[2] = 281;
        intConstants[3] = -1;
        intConstants[4] = 1000;
        intConstants[5] = 558;
        intConstants[6] = 19;
        intConstants[7] = 679;
        intConstants[8] = 2;
        intConstants[9] = 12;

        // 10-19
        intConstants[10] = 7;
        intConstants[11] = 13;
        intConstants[12] = 3;
        intConstants[13] = 4;
        intConstants[14] = 5;
        intConstants[15] = 18;
        intConstants[16] = 6;
        intConstants[17] = 164;
        intConstants[18] = 40;
        intConstants[19] = 8;

        // 20-29
        intConstants[20] = 10;
        intConstants[21] = 20;
        intConstants[22] = 30;
        intConstants[23] = 54;
        intConstants[24] = 9;
        intConstants[25] = 11;
        intConstants[26] = 50;
        intConstants[27] = 52;
        intConstants[28] = 60;
        intConstants[29] = 70;

        // 30-39
        intConstants[30] = 9730;
        intConstants[31] = 80;
        intConstants[32] = 14;
        intConstants[33] = 15;
        intConstants[34] = 90;
        intConstants[35] = 16;
        intConstants[36] = 17;
        intConstants[37] = 120;
        intConstants[38] = 130;
        intConstants[39] = 140;

        // 40-49
        intConstants[40] = 150;
        intConstants[41] = 160;
        intConstants[42] = 21;
        intConstants[43] = 170;
        intConstants[44] = 200;
        intConstants[45] = 27;
        intConstants[46] = 22;
        intConstants[47] = 210;
        intConstants[48] = 220;
        intConstants[49] = 230;

        // 50-59
        intConstants[50] = 53;
        intConstants[51] = 23;
        intConstants[52] = 240;
        intConstants[53] = 250;
        intConstants[54] = 260;
        intConstants[55] = 24;
        intConstants[56] = 3081;
        intConstants[57] = 9510;
        intConstants[58] = 300;
        intConstants[59] = 310;

        // 60-69
        intConstants[60] = 320;
        intConstants[61] = 25;
        intConstants[62] = 330;
        intConstants[63] = 340;
        intConstants[64] = 26;
        intConstants[65] = 350;
        intConstants[66] = 312;
        intConstants[67] = 28;
        intConstants[68] = 360;
        intConstants[69] = 370;

        // 70-79
        intConstants[70] = 390;
        intConstants[71] = 55;
        intConstants[72] = 29;
        intConstants[73] = 400;
        intConstants[74] = 387;
        intConstants[75] = 405;
        intConstants[76] = 31;
        intConstants[77] = 410;
        intConstants[78] = 420;
        intConstants[79] = 32;

        // 80-89
        intConstants[80] = 33;
        intConstants[81] = 430;
        intConstants[82] = 51;
        intConstants[83] = 34;
        intConstants[84] = 440;
        intConstants[85] = 3111;
        intConstants[86] = 9518;
        intConstants[87] = 9719;
        intConstants[88] = 35;
        intConstants[89] = 450;

        // 90-99
        intConstants[90] = 36;
        intConstants[91] = 470;
        intConstants[92] = 480;
        intConstants[93] = 37;
        intConstants[94] = 38;
        intConstants[95] = 39;
        intConstants[96] = 500;
        intConstants[97] = 510;
        intConstants[98] = 520;
        intConstants[99] = 525;

        // 100-109
        intConstants[100] = 530;
        intConstants[101] = 531;
        intConstants[102] = 532;
        intConstants[103] = 540;
        intConstants[104] = 550;
        intConstants[105] = 3319;
        intConstants[106] = 3128;
        intConstants[107] = 3106;
        intConstants[108] = 560;
        intConstants[109] = 56;

        // 110-119
        intConstants[110] = 41;
        intConstants[111] = 570;
        intConstants[112] = 580;
        intConstants[113] = 42;
        intConstants[114] = 600;
        intConstants[115] = 610;
        intConstants[116] = 620;
        intConstants[117] = 3309;
        intConstants[118] = 3140;
        intConstants[119] = 3086;

        // 120-129
        intConstants[120] = 630;
        intConstants[121] = 57;
        intConstants[122] = 43;
        intConstants[123] = 640;
        intConstants[124] = 650;
        intConstants[125] = 3141;
        intConstants[126] = 3088;
        intConstants[127] = 670;
        intConstants[128] = 44;
        intConstants[129] = 788;

        // 130-139
        intConstants[130] = 45;
        intConstants[131] = 46;
        intConstants[132] = 47;
        intConstants[133] = 48;
        intConstants[134] = 49;
        intConstants[135] = 68;
        intConstants[136] = 58;
        intConstants[137] = 59;
        intConstants[138] = 61;
        intConstants[139] = 62;

        // 140-149
        intConstants[140] = 63;
        intConstants[141] = 64;
        intConstants[142] = 65;
        intConstants[143] = 66;
        intConstants[144] = 67;
        intConstants[145] = 69;
        intConstants[146] = 71;
        intConstants[147] = 72;
        intConstants[148] = 73;
        intConstants[149] = 74;

        // 150-153
        intConstants[150] = 75;
        intConstants[151] = 76;
        intConstants[152] = 77;
        intConstants[153] = 78;

        // ---
        // String Constants
        // ---


        stringConstants = new String[153];
        stringConstants[0] = decryptDes("", "");
        stringConstants[1] = decryptXor("", "");
        stringConstants[8] = decryptAes("", "");
        stringConstants[12] = decryptAes("", "");
        stringConstants[13] = decryptAes("", "");
        stringConstants[14] = decryptXor("", "");
        stringConstants[16] = decryptXor("", "");
        stringConstants[10] = decryptAes("", "");
        stringConstants[19] = decryptXor("", "");
        stringConstants[24] = decryptAes("", "");
        stringConstants[20] = decryptAes("", "");
        stringConstants[25] = decryptAes("", "");
        stringConstants[9] = decryptXor("", "");
        stringConstants[11] = decryptXor("", "");
        stringConstants[32] = decryptXor("", "");
        stringConstants[33] = decryptXor("", "");
        stringConstants[35] = decryptDes("", "");
        stringConstants[36] = decryptDes("", "");
        stringConstants[15] = decryptXor("", "");
        stringConstants[6] = decryptDes("", "");
        stringConstants[21] = decryptDes("", "");
        stringConstants[42] = decryptXor("", "");
        stringConstants[46] = decryptDes("", "");
        stringConstants[51] = decryptAes("", "");
        stringConstants[55] = decryptDes("", "");
        stringConstants[61] = decryptAes("", "");
        stringConstants[64] = decryptAes("", "");
        stringConstants[45] = decryptAes("", "");
        stringConstants[67] = decryptDes("", "");
        stringConstants[72] = decryptXor("", "");
        stringConstants[22] = decryptAes("", "");
        stringConstants[76] = decryptDes("", "");
        stringConstants[79] = decryptDes("", "");
        stringConstants[80] = decryptDes("", "");
        stringConstants[83] = decryptAes("", "");
        stringConstants[88] = decryptDes("", "");
        stringConstants[90] = decryptDes("", "");
        stringConstants[93] = decryptAes("", "");
        stringConstants[94] = decryptAes("", "");
        stringConstants[95] = decryptAes("", "");
        stringConstants[18] = decryptXor("", "");
        stringConstants[110] = decryptAes("", "");
        stringConstants[113] = decryptDes("", "");
        stringConstants[122] = decryptAes("", "");
        stringConstants[128] = decryptDes("", "");
        stringConstants[130] = decryptDes("", "");
        stringConstants[131] = decryptDes("", "");
        stringConstants[132] = decryptAes("", "");
        stringConstants[133] = decryptDes(
                "",
                ""
        );
        stringConstants[134] = decryptDes("", "");
        stringConstants[26] = decryptDes("", "");
        stringConstants[82] = decryptDes("", "");
        stringConstants[27] = decryptAes("", "");
        stringConstants[50] = decryptXor("", "");
        stringConstants[23] = decryptDes("", "");
        stringConstants[71] = decryptDes("", "");
        stringConstants[109] = decryptXor("", "");
        stringConstants[121] = decryptDes("", "");
        stringConstants[136] = decryptAes("", "");
        stringConstants[137] = decryptAes("", "");
        stringConstants[28] = decryptAes("", "");
        stringConstants[138] = decryptDes("", "");
        stringConstants[139] = decryptDes("", "");
        stringConstants[140] = decryptDes("", "");
        stringConstants[141] = decryptAes("", "");
        stringConstants[142] = decryptDes("", "");
        stringConstants[143] = decryptXor("", "");
        stringConstants[144] = decryptDes("", "");
        stringConstants[135] = decryptAes("", "");
        stringConstants[145] = decryptXor("", "");
        stringConstants[29] = decryptXor("", "");
        stringConstants[146] = decryptAes("", "");
        stringConstants[147] = decryptAes("", "");
        stringConstants[148] = decryptAes("", "");
        stringConstants[149] = decryptXor("", "");
        stringConstants[150] = decryptAes("", "");
        stringConstants[151] = decryptXor("", "");
        stringConstants[152] = decryptXor("", "");
    }

    private static boolean isEqual(int a, int b)
    {
        return a == b;
    }

    private static boolean isNotEqual(int a, int b)
    {
        return a != b;
    }

    private static boolean isNull(Object obj)
    {
        return obj == null;
    }

    private static boolean isNotNull(Object obj)
    {
        return obj != null;
    }

    private static boolean isZero(int value)
    {
        return value == 0;
    }

    private static boolean isNonZero(int value)
    {
        return value != 0;
    }

    private static boolean isLess(int value, int bound)
    {
        return value < bound;
    }

    private static boolean isGreaterOrEqual(int a, int b)
    {
        return a >= b;
    }

    private static int randomInt(int min, int max)
    {
        if (isGreaterOrEqual(min, max))
        {
            throw new IllegalArgumentException(stringConstants[0]);
        }
        return new Random().nextInt(max - min + intConstants[1]) + min;
    }

    private static String decryptAes(String ciphertext, String key)
    {
        try
        {

            byte[] keyBytes = MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "");

            Cipher cipher = Cipher.getInstance("");

            cipher.init(intConstants[8], secretKey);

            byte[] decoded = Base64.getDecoder().decode(ciphertext.getBytes(StandardCharsets.UTF_8));
            byte[] decrypted = cipher.doFinal(decoded);

            return new String(decrypted, StandardCharsets.UTF_8);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    private static String decryptXor(String ciphertext, String key)
    {

        ciphertext = new String(
                Base64.getDecoder().decode(ciphertext.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8
        );

        StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();

        int keyIdx = intConstants[0];

        char[] cipherChars = ciphertext.toCharArray();

        int length = cipherChars.length;

        int i;

        i = intConstants[0];

        while (isLess(i, length))
        {
            char c = cipherChars[i];

            sb.append(
                    (char) (c ^ keyChars[keyIdx % keyChars.length])
            );

            keyIdx++;

            i++;

        }

        return String.valueOf(sb);
    }

    private static String decryptDes(String ciphertext, String key)
    {
        try
        {

            byte[] keyBytes = MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8));

            byte[] desKey = Arrays.copyOf(keyBytes, intConstants[19]);

            SecretKeySpec secretKey = new SecretKeySpec(
                    desKey,
                    "DES"
            );

            Cipher cipher = Cipher.getInstance("DES");

            cipher.init(intConstants[8], secretKey);

            byte[] decoded = Base64.getDecoder().decode(ciphertext.getBytes(StandardCharsets.UTF_8));
            byte[] decrypted = cipher.doFinal(decoded);

            return new String(decrypted, StandardCharsets.UTF_8);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    public void clickWidgetRepeatedly(int widgetId)
    {
        int times = randomInt(intConstants[1], intConstants[19]);

        System.out.println(stringConstants[23]);
        for (int i = intConstants[0]; isLess(i, times); i++)
        {
            sleep(intConstants[1]);
            Widget widget = Widgets.get(intConstants[7], widgetId);
            System.out.println(widgetId);
            if (isNotNull(widget))
            {
                widget.interact(stringConstants[71]);
            }
        }
    }

    public void interactInventoryItem(String name)
    {
        if (isZero(Equipment.contains(name) ? 1 : 0) && isNonZero(Inventory.contains(name) ? 1 : 0))
        {
            Inventory.getFirst(name).interact(stringConstants[149]);
        }
    }

    public void handleCharacterCreation()
    {
        if (isNotNull(Widgets.get(intConstants[7], intConstants[8])))
        {
            clickWidgetRepeatedly(randomInt(intConstants[9], intConstants[11]));
            clickWidgetRepeatedly(randomInt(intConstants[35], intConstants[36]));
            clickWidgetRepeatedly(randomInt(intConstants[21], intConstants[42]));
            clickWidgetRepeatedly(randomInt(intConstants[122], intConstants[128]));
            clickWidgetRepeatedly(
                    randomInt(intConstants[82], intConstants[27])
            );
        }

        sleep(intConstants[1]);
        Widget findButton = Widgets.get(intConstants[7], intConstants[135]);
        if (isNotNull(findButton))
        {
            findButton.interact(stringConstants[50]);
        }
    }

    public void talkToHintNpc()
    {
        NPC hintNpc = null;

        if (isNotNull(client.getHintArrowNpc()))
        {
            hintNpc = client.getHintArrowNpc();
        }

        if (isNotNull(hintNpc) && isNonZero(Reachable.isInteractable(hintNpc) ? 1 : 0))
        {
            System.out.println(stringConstants[147]);
            hintNpc.interact(stringConstants[148]);
        }

        if (isNotNull(hintNpc) && isZero(Reachable.isInteractable(hintNpc) ? 1 : 0))
        {
            Walker.walkTo(hintNpc.getWorldLocation());
        }
    }

    public void interactHintObjectWithAction()
    {
        WorldPoint hintTile = client.getHintArrowPoint();

        List<TileObject> hintObjects = TileObjects.getAt(
                hintTile,
                stringConstants[28]
        );
        if (isZero(hintObjects.isEmpty() ? 1 : 0))
        {
            if (isNonZero(
                    hintObjects.get(intConstants[0])
                            .hasAction(stringConstants[138]) ? 1 : 0))
            {
                hintObjects.get(intConstants[0]).interact(stringConstants[139]);
            }
            if (isNonZero(
                    hintObjects.get(intConstants[0])
                            .hasAction(stringConstants[140]) ? 1 : 0))
            {
                hintObjects.get(intConstants[0]).interact(stringConstants[141]);
            }
        }
    }

    public void interactHintTileThree()
    {
        WorldPoint hintTile = client.getHintArrowPoint();
        List<TileObject> hintObjects = TileObjects.getAt(hintTile, stringConstants[109]);

        if (isZero(hintObjects.isEmpty() ? 1 : 0))
        {
            hintObjects.get(intConstants[0]).interact(stringConstants[121]);
        }
    }

    public void interactHintTileLogged()
    {
        WorldPoint hintTile = client.getHintArrowPoint();
        List<TileObject> hintObjects = TileObjects.getAt(
                hintTile,
                stringConstants[145],
                stringConstants[29]
        );
        if (isZero(hintObjects.isEmpty() ? 1 : 0))
        {
            System.out.println(hintObjects.get(intConstants[0]).getWorldLocation());
            hintObjects.get(intConstants[0]).interact(stringConstants[146]);
        }
    }

    public void interactHintTile()
    {
        WorldPoint hintTile = client.getHintArrowPoint();
        List<TileObject> hintObjects = TileObjects.getAt(hintTile, stringConstants[144]);

        if (isZero(hintObjects.isEmpty() ? 1 : 0))
        {
            hintObjects.get(intConstants[0]).interact(stringConstants[135]);
        }
    }

    public void interactHintTileOne()
    {
        WorldPoint hintTile = client.getHintArrowPoint();
        List<TileObject> hintObjects = TileObjects.getAt(hintTile, stringConstants[136]);

        if (isZero(hintObjects.isEmpty() ? 1 : 0))
        {
            hintObjects.get(intConstants[0]).interact(stringConstants[137]);
        }
    }

    public void interactHintTileTwo()
    {
        WorldPoint hintTile = client.getHintArrowPoint();
        List<TileObject> hintObjects = TileObjects.getAt(hintTile, stringConstants[142]);

        if (isZero(hintObjects.isEmpty() ? 1 : 0))
        {
            hintObjects.get(intConstants[0]).interact(stringConstants[143]);
        }
    }

    public boolean run()
    {
        if (isZero(config.quest().equals(Quest2.TUTORIAL_ISLAND) ? 1 : 0))
        {
            return false;
        }

        int tutorialIslandProgressionVar = Vars.getVarp(intConstants[2]);
        if (isZero(Movement.shouldWalk() ? 1 : 0))
        {
            return false;
        }
        if (isNotEqual(Players.getLocal().getAnimation(), intConstants[3]))
        {
            return false;
        }
        if (isNonZero(Dialog.canContinue() ? 1 : 0))
        {
            Dialog.continueSpace();
            return false;
        }

        if (isGreaterOrEqual(tutorialIslandProgressionVar, intConstants[4]))
        {
            return false;
        }

        if (isEqual(tutorialIslandProgressionVar, intConstants[1]))
        {
            if (isNull(Widgets.get(intConstants[5], intConstants[6])) && isNull(
                    Widgets.get(intConstants[7], intConstants[8])))
            {
                return false;
            }

            if (isNotNull(Widgets.get(intConstants[5], intConstants[9])))
            {
                if (isNonZero(Widgets.get(intConstants[5], intConstants[9]).getText()
                        .equals(stringConstants[1]) ? 1 : 0))
                {
                    Widgets.get(intConstants[5], intConstants[10])
                            .interact(stringConstants[8]);

                    Keyboard.type(StringDecoder.buildPhrase());
                }

                if (isNonZero(Widgets.get(intConstants[5], intConstants[11])
                        .getText()
                        .contains(stringConstants[12]) ? 1 : 0))
                {
                    Widgets.get(intConstants[5], intConstants[10])
                            .interact(stringConstants[13]);
                    Keyboard.type(StringDecoder.buildPhrase());
                    sleep(intConstants[14]);
                }

                if (isZero(Widgets.get(intConstants[5], intConstants[9])
                        .getText()
                        .equals(stringConstants[14]) ? 1 : 0))
                {
                    Widgets.get(intConstants[5], intConstants[15])
                            .interact(stringConstants[16]);

                }
            }
            if (isNotNull(Widgets.get(intConstants[5], intConstants[6])))
            {
                Widgets.get(intConstants[5], intConstants[6])
                        .interact(stringConstants[10]);
            }
            if (isNotNull(Widgets.get(intConstants[7], intConstants[8])))
            {
                handleCharacterCreation();
            }
        }

        if (isEqual(tutorialIslandProgressionVar, intConstants[8]))
        {
            if (isNonZero(Dialog.isViewingOptions() ? 1 : 0))
            {
                Dialog.chooseOption(randomInt(intConstants[1], intConstants[8]));
                return false;
            }

            talkToHintNpc();
        }

        if (isEqual(tutorialIslandProgressionVar, intConstants[12]))
        {
            Widgets.get(intConstants[17], intConstants[18])
                    .interact(stringConstants[19]);
        }
        if (isEqual(tutorialIslandProgressionVar, intConstants[10]))
        {
            talkToHintNpc();
        }
        if (isEqual(tutorialIslandProgressionVar, intConstants[20]))
        {
            interactHintTileThree();
        }
        if (isEqual(tutorialIslandProgressionVar, intConstants[21]))
        {
            talkToHintNpc();
        }
        if (isEqual(tutorialIslandProgressionVar, intConstants[22]))
        {
            Widgets.get(intConstants[17], intConstants[23])
                    .interact(stringConstants[24]);
        }
        if (isEqual(tutorialIslandProgressionVar, intConstants[18]))
        {
            NPC guide = NPCs.getNearest(stringConstants[20]);

            if (isNotNull(guide))
            {
                guide.interact(stringConstants[25]);
            }
        }
        if (isEqual(tutorialIslandProgressionVar, intConstants[26]))
        {
            Widgets.get(intConstants[17], intConstants[27])
                    .interact(stringConstants[9]);
        }
        if (isEqual(tutorialIslandProgressionVar, intConstants[28]))
        {
            talkToHintNpc();
        }
        if (isEqual(tutorialIslandProgressionVar, intConstants[29]))
        {
            TileObjects.getNearest(intConstants[30])
                    .interact(stringConstants[11]);
        }
        if (isEqual(tutorialIslandProgressionVar, intConstants[31]))
        {
            Inventory.getFirst(stringConstants[32])
                    .useOn(Inventory.getFirst(stringConstants[33]));
        }
        if (isEqual(tutorialIslandProgressionVar, intConstants[34]))
        {
            Inventory.getFirst(stringConstants[35])
                    .useOn(TileObjects.getNearest(stringConstants[36]));
        }
        if (isEqual(tutorialIslandProgressionVar, intConstants[37]))
        {
            interactHintTileOne();
        }
        if (isEqual(tutorialIslandProgressionVar, intConstants[38]))
        {
            interactHintTileThree();
        }
        if (isEqual(tutorialIslandProgressionVar, intConstants[39]))
        {
            talkToHintNpc();
        }
        if (isEqual(tutorialIslandProgressionVar, intConstants[40]))
        {
            Inventory.getFirst(stringConstants[15])
                    .useOn(Inventory.getFirst(stringConstants[6]));
        }
        if (isEqual(tutorialIslandProgressionVar, intConstants[41]))
        {
            Inventory.getFirst(stringConstants[21])
                    .useOn(TileObjects.getNearest(stringConstants[42]));
        }
        if (isEqual(tutorialIslandProgressionVar, intConstants[43]))
        {
            interactHintTileThree();
        }
        if (isEqual(tutorialIslandProgressionVar, intConstants[44]))
        {
            Widgets.get(intConstants[41], intConstants[45])
                    .interact(stringConstants[46]);
        }
        if (isEqual(tutorialIslandProgressionVar, intConstants[47]))
        {
            interactHintTileThree();
        }
        if (isEqual(tutorialIslandProgressionVar, intConstants[48]))
        {
            talkToHintNpc();
        }
        if (isEqual(tutorialIslandProgressionVar, intConstants[49]))
        {
            Widgets.get(intConstants[17], intConstants[50])
                    .interact(stringConstants[51]);
        }
        if (isEqual(tutorialIslandProgressionVar, intConstants[52]))
        {
            talkToHintNpc();
        }
        if (isEqual(tutorialIslandProgressionVar, intConstants[53]))
        {
            interactHintObjectWithAction();
        }
        if (isEqual(tutorialIslandProgressionVar, intConstants[54]))
        {

            NPC mining = NPCs.getNearest(stringConstants[55]);

            if (isNotNull(mining))
            {
                talkToHintNpc();
            }
            else
            {
                Walker.walkTo(new WorldPoint(intConstants[56], intConstants[57], intConstants[0]));
            }
        }
        if (!(isNotEqual(tutorialIslandProgressionVar, intConstants[58])) || isEqual(tutorialIslandProgressionVar, intConstants[59]))
        {
            interactHintTileLogged();
        }
        if (isEqual(tutorialIslandProgressionVar, intConstants[60]))
        {
            Inventory.getFirst(item -> item.getName()
                            .contains(stringConstants[152]))
                    .useOn(TileObjects.getNearest(
stringConstants[61]));
        }
        if (isEqual(tutorialIslandProgressionVar, intConstants[62]))
        {
            talkToHintNpc();
        }
        if (isEqual(tutorialIslandProgressionVar, intConstants[63]))
        {
            TileObjects.getNearest(stringConstants[64])
                    .interact(stringConstants[45]);
        }
        if (isEqual(tutorialIslandProgressionVar, intConstants[65]))
        {
            Widgets.get(intConstants[66], intConstants[24])
                    .interact(stringConstants[67]);
        }
        if (isEqual(tutorialIslandProgressionVar, intConstants[68]))
        {
            interactHintTileOne();
        }
        if (isEqual(tutorialIslandProgressionVar, intConstants[69]))
        {
            talkToHintNpc();
        }
        if (isEqual(tutorialIslandProgressionVar, intConstants[70]))
        {
            Widgets.get(intConstants[17], intConstants[71])
                    .interact(stringConstants[72]);
        }
        if (isEqual(tutorialIslandProgressionVar, intConstants[73]))
        {
            Widgets.get(intConstants[74], intConstants[1])
                    .interact(stringConstants[22]);
        }
        if (isEqual(tutorialIslandProgressionVar, intConstants[75]))
        {
            interactInventoryItem(stringConstants[76]);
        }
        if (isEqual(tutorialIslandProgressionVar, intConstants[77]))
        {
            talkToHintNpc();
        }
        if (isEqual(tutorialIslandProgressionVar, intConstants[78]))
        {
            interactInventoryItem(stringConstants[79]);
            interactInventoryItem(stringConstants[80]);
        }
        if (isEqual(tutorialIslandProgressionVar, intConstants[81]))
        {
            Widgets.get(intConstants[17], intConstants[82])
                    .interact(stringConstants[83]);
        }
        if (isEqual(tutorialIslandProgressionVar, intConstants[84]))
        {
            TileObjects.getAt(
                            new WorldPoint(intConstants[85], intConstants[86], intConstants[0]),
                            intConstants[87]
                    )
                    .get(intConstants[0])
                    .interact(stringConstants[88]);
        }
        if (isEqual(tutorialIslandProgressionVar, intConstants[89]))
        {
            NPC sheep = NPCs.getNearest(
                    obj -> {
                        return isNull(obj.getInteracting()) && isZero(
                                obj.isDead() ? 1 : 0)
                                && isNonZero(obj.getName().equals(stringConstants[151]) ? 1 : 0);
                    }
            );
            if (isNotNull(sheep) && isNull(
                    Players.getLocal().getInteracting()))
            {
                sheep.interact(stringConstants[90]);
            }
        }
        if (isEqual(tutorialIslandProgressionVar, intConstants[91]))
        {
            talkToHintNpc();
        }
        if (isEqual(tutorialIslandProgressionVar, intConstants[92]))
        {
            interactInventoryItem(stringConstants[93]);
            interactInventoryItem(stringConstants[94]);

            NPC chicken = NPCs.getNearest(
                    obj -> {
                        return isNull(obj.getInteracting()) && isZero(
                                obj.isDead() ? 1 : 0)
                                && isNonZero(obj.getName().equals(stringConstants[150]) ? 1 : 0);
                    }
            );
            if (isNotNull(chicken) && isNull(
                    Players.getLocal().getInteracting()))
            {
                chicken.interact(stringConstants[95]);
            }
        }
        if (isEqual(tutorialIslandProgressionVar, intConstants[96]))
        {
            interactHintObjectWithAction();
        }
        if (isEqual(tutorialIslandProgressionVar, intConstants[97]))
        {
            interactHintTileTwo();
        }
        if (isEqual(tutorialIslandProgressionVar, intConstants[98]))
        {
            interactHintTile();
        }
        if (isEqual(tutorialIslandProgressionVar, intConstants[99]))
        {
            interactHintTileThree();
        }
        if (isEqual(tutorialIslandProgressionVar, intConstants[100]))
        {
            talkToHintNpc();
        }
        if (isEqual(tutorialIslandProgressionVar, intConstants[101]))
        {
            Widgets.get(intConstants[17], intConstants[94])
                    .interact(stringConstants[18]);
        }

        if (isEqual(tutorialIslandProgressionVar, intConstants[102]))
        {
            talkToHintNpc();
        }
        if (isEqual(tutorialIslandProgressionVar, intConstants[103]))
        {
            interactHintTileThree();
        }
        if (isEqual(tutorialIslandProgressionVar, intConstants[104]))
        {
            if (isNull(NPCs.getNearest(intConstants[105])))
            {
                Walker.walkTo(new WorldPoint(intConstants[106], intConstants[107], intConstants[0]));
            }
            else
            {
                talkToHintNpc();
            }
        }
        if (isEqual(tutorialIslandProgressionVar, intConstants[108]))
        {
            Widgets.get(intConstants[17], intConstants[109])
                    .interact(stringConstants[110]);
        }
        if (isEqual(tutorialIslandProgressionVar, intConstants[111]))
        {
            talkToHintNpc();
        }
        if (isEqual(tutorialIslandProgressionVar, intConstants[112]))
        {
            Widgets.get(intConstants[17], intConstants[95])
                    .interact(stringConstants[113]);
        }
        if (isEqual(tutorialIslandProgressionVar, intConstants[114]))
        {
            talkToHintNpc();
        }
        if (isEqual(tutorialIslandProgressionVar, intConstants[115]))
        {
            interactHintTileThree();
        }
        if (isEqual(tutorialIslandProgressionVar, intConstants[116]))
        {
            if (isNull(NPCs.getNearest(intConstants[117])))
            {
                Walker.walkTo(new WorldPoint(intConstants[118], intConstants[119], intConstants[0]));
            }
            else
            {
                talkToHintNpc();
            }
        }
        if (isEqual(tutorialIslandProgressionVar, intConstants[120]))
        {
            Widgets.get(intConstants[17], intConstants[121])
                    .interact(stringConstants[122]);
        }
        if (isEqual(tutorialIslandProgressionVar, intConstants[123]))
        {
            talkToHintNpc();
        }
        if (isEqual(tutorialIslandProgressionVar, intConstants[124]))
        {
            Walker.walkTo(new WorldPoint(intConstants[125], intConstants[126], intConstants[0]));
            Magic.cast(
                    SpellBook.Standard.WIND_STRIKE,
                    client.getHintArrowNpc()
            );
        }
        if (isEqual(tutorialIslandProgressionVar, intConstants[127]))
        {

            if (isNonZero(config.ironman() ? 1 : 0))
            {
                return false;
            }

            System.out.println(stringConstants[128]);
            if (isNotNull(Widgets.get(intConstants[129], intConstants[18], intConstants[0])))
            {
                Widgets.get(intConstants[129], intConstants[18], intConstants[0])
                        .interact(stringConstants[130]);
            }
            if (isNotNull(Widgets.get(intConstants[129], intConstants[33], intConstants[0])))
            {
                System.out.println(
                        Arrays.toString(
                                Widgets.get(intConstants[129], intConstants[33], intConstants[0])
                                        .getActions()
                        )
                );
                Widgets.get(intConstants[129], intConstants[33], intConstants[0])
                        .interact(stringConstants[131]);
            }
            if (isNonZero(Dialog.hasOption(stringConstants[132]) ? 1 : 0))
            {
                Dialog.chooseOption(intConstants[1]);
                return false;
            }
            else if (isNonZero(
                    Dialog.hasOption(stringConstants[133]) ? 1 : 0))
            {
                Dialog.chooseOption(intConstants[12]);
                return false;
            }
            else if (isNonZero(Dialog.isViewingOptions() ? 1 : 0))
            {
                if (isNonZero(Dialog.hasOption(stringConstants[134]) ? 1 : 0))
                {
                    Dialog.chooseOption(stringConstants[26]);
                    return true;
                }
                else if (isNonZero(
                        Dialog.hasOption(stringConstants[82]) ? 1 : 0))
                {
                    Dialog.chooseOption(stringConstants[27]);
                    return true;
                }
            }
            talkToHintNpc();
        }
        return true;
    }

}
