/*
 * Runs one pass of item gathering for the BELOW_ICE_MOUNTAIN quest, and only while a client script
 * reports zero progress for that quest. The run method works through a chain of inventory checks
 * in order: pick up a ground item, obtain a second item from a nearby NPC or the ground or by
 * using a held item on an object, fight nearby NPCs until enough of an item is held, and then buy
 * from a shop. The blocks are not exclusive, so one call can issue several actions. Every id,
 * coordinate, count and action string comes from two static tables built once by the static
 * initializer. Every path of run returns false.
 */
package app.quest.cooksassistant;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.quest.SquireQuesterConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.runelite.api.Quest;
import net.runelite.api.TileItem;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.TileItems;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.items.Shop;
import net.unethicalite.api.movement.pathfinder.Walker;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@TaskDesc(
        name = "Collecting Items"
)
public class CollectItemsTask extends Task
{

    /**
     * Used only by runScriptValue, to run a client script and read its int stack.
     */
    private final Client client;
    private final SquireQuesterConfig config;
    private static final Logger log = LoggerFactory.getLogger(CollectItemsTask.class);

    @Inject
    public CollectItemsTask(Client client, SquireQuesterConfig config)
    {
        this.client = client;
        this.config = config;
    }

    /**
     * The checks restart from the top on every call, so each step is retried until the inventory
     * shows it is done.
     */
    public boolean run()
    {
        // This is a reference comparison, so only the identical object counts as a match.
        if (notSame(this.config.quest(), Quest2.BELOW_ICE_MOUNTAIN))
        {
            return intConstants[0] != 0;
        }
        // Any nonzero script result is taken as quest progress, and the task then does nothing.
        if (isNonZero(this.runScriptValue(Quest.BELOW_ICE_MOUNTAIN.getId())))
        {
            return intConstants[0] != 0;
        }
        // Each id array in run has one slot (intConstants[1] is the length of a one-space string,
        // so 1) and fills index intConstants[0], which is 0 because both XOR halves are 0x5F and
        // masking with the complement leaves no bits.
        int[] firstItemIds = new int[intConstants[1]];
        firstItemIds[intConstants[0]] = intConstants[2];

        // The pickup tile and the walk target share their second coordinate and plane but differ
        // in the first, so the player is moved near the tile until the item can be found there.
        if (isZero(Inventory.contains(firstItemIds) ? 1 : 0))
        {
            WorldPoint groundItemSpot = new WorldPoint(intConstants[3], intConstants[4], intConstants[0]);

            int[] groundItemIds = new int[intConstants[1]];
            groundItemIds[intConstants[0]] = intConstants[2];

            // getFirstAt looks only at that exact tile, so an item lying one tile away is not
            // seen.
            TileItem groundItem = TileItems.getFirstAt(groundItemSpot, groundItemIds);

            if (isNull(groundItem))
            {
                Walker.walkTo(new WorldPoint(intConstants[5], intConstants[4], intConstants[0]));
            } else
            {
                groundItem.interact(stringConstants[intConstants[0]]);
            }
        }

        int[] secondItemIds = new int[intConstants[1]];
        secondItemIds[intConstants[0]] = intConstants[6];

        // When the second item is missing, the presence of the third item decides the route:
        // without it, the third item is fetched; with it, the third item is used on a named
        // object.
        if (isZero(Inventory.contains(secondItemIds) ? 1 : 0)) {
            int[] thirdItemIds = new int[intConstants[1]];
            thirdItemIds[intConstants[0]] = intConstants[7];

            if (isZero(Inventory.contains(thirdItemIds) ? 1 : 0)) {
                String[] npcNames = new String[intConstants[1]];
                npcNames[intConstants[0]] = stringConstants[intConstants[1]];

                // The NPC is looked up before the ground check so that it is ready when no item
                // lies nearby.
                NPC npc = NPCs.getNearest(npcNames);

                int[] nearbyItemIds = new int[intConstants[1]];
                nearbyItemIds[intConstants[0]] = intConstants[7];

                TileItem nearbyItem = TileItems.getNearest(nearbyItemIds);

                // A nearby ground item takes precedence over the NPC, and nothing happens when
                // neither exists.
                if (isNull(nearbyItem)) {
                    if (isNotNull(npc)) {
                        // Indexes 8 and 9 hold 2 and 3 (lengths of two- and three-space strings),
                        // so the two branches send different action strings.
                        npc.interact(stringConstants[intConstants[8]]);
                    }
                } else {
                    nearbyItem.interact(stringConstants[intConstants[9]]);
                }
            } else {
                String[] objectNames = new String[intConstants[1]];
                objectNames[intConstants[0]] = stringConstants[intConstants[10]];

                TileObject tileObject = TileObjects.getNearest(objectNames);

                // With no matching object in range, the player walks to a fixed point and the next
                // call tries again.
                if (isNull(tileObject)) {
                    Walker.walkTo(new WorldPoint(intConstants[11], intConstants[12], intConstants[0]));
                } else {
                    int[] useItemIds = new int[intConstants[1]];
                    useItemIds[intConstants[0]] = intConstants[7];

                    // getFirst uses the same ids that contains just matched, so an item is present
                    // when useOn runs.
                    Inventory.getFirst(useItemIds).useOn(tileObject);
                }

            }
        }

        int[] fightItemIds = new int[intConstants[1]];
        fightItemIds[intConstants[0]] = intConstants[13];

        // When none of the item is held, this fight is issued, and the count block below can issue
        // a second fight in the same call.
        if (isZero(Inventory.contains(fightItemIds) ? 1 : 0)) {
            this.fightNearestNpc();
        }

        // Because intConstants[1] is 1, getCount receives true for its boolean argument.
        int countStacks = intConstants[1];
        int[] countItemIds = new int[intConstants[1]];
        countItemIds[intConstants[0]] = intConstants[13];

        // Below the limit, a held consumable is used first, and then a fight is started.
        if (lessThan(Inventory.getCount(countStacks != 0, countItemIds), intConstants[14]))
        {
            int[] consumableIds = new int[intConstants[1]];
            consumableIds[intConstants[0]] = intConstants[15];

            if (isNonZero(Inventory.contains(consumableIds) ? 1 : 0))
            {
                int[] firstConsumableIds = new int[intConstants[1]];
                firstConsumableIds[intConstants[0]] = intConstants[15];

                Inventory.getFirst(firstConsumableIds).interact(stringConstants[intConstants[16]]);
            }

            this.fightNearestNpc();
        }

        int[] shopItemIds = new int[intConstants[1]];
        shopItemIds[intConstants[0]] = intConstants[17];

        // atLeast is the exact complement of the lessThan test above with the same count and
        // limit, so for a given count only one of the two blocks acts.
        if (isZero(Inventory.contains(shopItemIds) ? 1 : 0))
        {
            boolean includeStacks = intConstants[1] != 0;

            int[] requiredCountIds = new int[intConstants[1]];
            requiredCountIds[intConstants[0]] = intConstants[13];

            if (atLeast(Inventory.getCount(includeStacks, requiredCountIds), intConstants[14]))
            {
                String[] shopkeeperNames = new String[intConstants[1]];
                shopkeeperNames[intConstants[0]] = stringConstants[intConstants[18]];

                NPC shopkeeper = NPCs.getNearest(shopkeeperNames);

                // When the shop is not open, the player walks or talks to the shopkeeper, and the
                // purchase happens on a later call once the shop is open.
                if (isNonZero(Shop.isOpen() ? 1 : 0))
                {
                    Shop.buyOne(intConstants[17]);
                } else
                {
                    if (isNull(shopkeeper))
                    {
                        // The walk target reuses the value at index 3 as its second coordinate.
                        Walker.walkTo(new WorldPoint(intConstants[19], intConstants[3], intConstants[0]));
                    } else
                    {
                        shopkeeper.interact(stringConstants[intConstants[20]]);
                    }
                }
            }
        }
        return intConstants[0] != 0;
    }

    /**
     * Looks for the nearest NPC matching either of two names and attacks it only when current
     * health is above 2 (intConstants[8]). At lower health it only prints a message, and when no
     * target exists it walks to a fixed point.
     */
    private void fightNearestNpc()
    {
        String[] targetNames = new String[intConstants[8]];
        targetNames[intConstants[0]] = stringConstants[intConstants[22]];
        targetNames[intConstants[1]] = stringConstants[intConstants[23]];
        NPC target = NPCs.getNearest(targetNames);
        if (isNotNull(target))
        {
            if (greaterThan(Combat.getCurrentHealth(), intConstants[8]))
            {
                target.interact(stringConstants[intConstants[24]]);
            } else {
                System.out.println(stringConstants[intConstants[25]]);

            }
            return;
        }
        Walker.walkTo(new WorldPoint(intConstants[26], intConstants[27], intConstants[0]));
    }

    // Runs a client script with the quest id and reads the result from the int stack
    private int runScriptValue(int questId)
    {
        // The result is read from slot 0 of the int stack right after the script call, and run
        // treats zero as no progress.
        this.client.runScript(intConstants[21], questId);
        return this.client.getIntStack()[intConstants[0]];
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    private static boolean atLeast(int value, int limit) {
        return value >= limit;
    }

    private static boolean lessThan(int value, int limit) {
        return value < limit;
    }

    private static boolean greaterThan(int value, int limit) {
        return value > limit;
    }

    /**
     * Uses the != operator, not equals, so two equal but distinct objects count as different.
     */
    private static boolean notSame(Object first, Object second) {
        return first != second;
    }

    private static boolean isNotNull(Object value) {
        return value != null;
    }

    private static boolean isNull(Object value) {
        return value == null;
    }

    /**
     * Base64-decodes the input as UTF-8 text, then XORs each character with the key character at
     * its position modulo the key length. For example, with a three-character key the fifth
     * character (index 4) uses key character 1. A key with no characters makes the modulo divide
     * by zero as soon as the input has any character.
     */
    private static String decodeXor(String input, String key) {
        input = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;

        for (char c : input.toCharArray()) {
            result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex = (keyIndex + 1);
        }

        return String.valueOf(result);
    }

    /**
     * Hashes the key with the named digest, uses the hash bytes as the secret key, and decrypts
     * the Base64-decoded text. Any exception is printed, and null is returned in place of a
     * string.
     */
    private static String decryptWithKey(String encryptedText, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(
                    MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)),
                    "");

            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            byte[] decodedBytes = Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8));
            byte[] decryptedBytes = cipher.doFinal(decodedBytes);
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptDes(String encryptedText, String key) {
        try {
            // Truncate the digest to the 8-byte DES key length
            byte[] keyBytes = MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8));
            // intConstants[22] evaluates to 8 (178 XOR 186).
            keyBytes = Arrays.copyOf(keyBytes, intConstants[22]);

            SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "DES");

            // In the standard JCE providers, the bare "DES" transformation means ECB mode with
            // PKCS5 padding.
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);

            // Decode the Base64 encoded text
            byte[] decodedBytes = Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8));

            // Decrypt the bytes
            byte[] decryptedBytes = cipher.doFinal(decodedBytes);

            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Both tables are filled once by the static initializer, before any instance runs.
     */
    private static int[] intConstants;
    private static String[] stringConstants;
    private static void initIntConstants()
    {
        // Index 28 holds the size of the string table, so it must stay at least one more than the
        // largest string index in use.
        intConstants = new int[29];
        intConstants[0] = (0x79 ^ 0x26) & ~(0xfa ^ 0xa5);
        intConstants[1] = " ".length();
        intConstants[2] = -(~0x210 & 0x321e) & (~0x800 & 0x3bbf);
        intConstants[3] = ~0x4038 & 0x4cbd;
        intConstants[4] = ~0x2312 & 0x2f9e;
        intConstants[5] = -(~0x1ca2 & 0x7fb3) & (~0x1040 & 0x7fd6);
        intConstants[6] = ~0x5101 & 0x595f;
        intConstants[7] = ~0x2181 & 0x29d7;
        intConstants[8] = "  ".length();
        intConstants[9] = "   ".length();
        intConstants[10] = (0x8d ^ 0x95) ^ (0xb7 ^ 0xab);
        intConstants[11] = -(~0x58e & 0x67df) & (~0x1000 & 0x7edb);
        intConstants[12] = -(~0x409a & 0x63fb) & (~0x5010 & 0x7fff);
        intConstants[13] = -(~0x2280 & 0x7e99) & (~4 & 0x5fff);
        intConstants[14] = (55 + 122 - 46 + 15 ^ 40 + 134 - 82 + 65);
        intConstants[15] = ~0x802 & 0x5ffb;
        intConstants[16] = 0x57 ^ 0x52;
        intConstants[17] = -(~0x1410 & 0x76f3) & (~0x1010 & 0x7bf7);
        intConstants[18] = 0x60 ^ 0x66;
        intConstants[19] = ~0x2432 & 0x2ff7;
        intConstants[20] = (0x9b ^ 0x9d) ^ " ".length();
        intConstants[21] = -(~0x3e20 & 0x7e27) & (~0x3000 & 0x7fbe);
        intConstants[22] = (36 + 132 - 74 + 84 ^ 161 + 176 - 302 + 151);
        intConstants[23] = 0x43 ^ 0x4a;
        intConstants[24] = (88 + 177 - 132 + 102 ^ 19 + 85 + 48 + 73);
        intConstants[25] = 0xca ^ 0xc1;
        intConstants[26] = -(~0xc30 & 0x7f71) & (~0 & 0x7fd6);
        intConstants[27] = -(~0x8c6 & 0x6ac7) & (~0x1040 & 0x7ed3);
        intConstants[28] = 0x96 ^ 0x8b ^ (0x9b ^ 0x8a);
    }

    private static void initStringConstants()
    {
        // Only the slots at the listed indexes are filled and the rest stay null, so each index
        // used in run must be one of these.
        stringConstants = new String[intConstants[28]];
        stringConstants[intConstants[0]] = decodeXor("", "");
        stringConstants[intConstants[1]] = decryptWithKey("", "");
        stringConstants[intConstants[8]] = decryptWithKey("", "");
        stringConstants[intConstants[9]] = decodeXor("", "");
        stringConstants[intConstants[10]] = decryptWithKey("", "");
        stringConstants[intConstants[16]] = decryptWithKey("", "");
        stringConstants[intConstants[18]] = decryptWithKey("", "");
        stringConstants[intConstants[20]] = decodeXor("", "");
        stringConstants[intConstants[22]] = decryptDes("", "");
        stringConstants[intConstants[23]] = decryptWithKey("", "");
        stringConstants[intConstants[24]] = decryptDes("", "");
        stringConstants[intConstants[25]] = decryptDes("", "");
    }

    static
    {
        // The int table must be built first, because initStringConstants uses it for the array
        // size and every slot index.
        initIntConstants();
        initStringConstants();
    }
}
