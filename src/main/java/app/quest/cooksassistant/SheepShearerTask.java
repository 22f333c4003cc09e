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

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.DialogOption;
import net.runelite.api.NPC;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.game.Vars;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Bank.WithdrawMode;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.items.Shop;
import net.unethicalite.api.movement.Reachable;
import net.unethicalite.api.movement.pathfinder.Walker;
import net.unethicalite.api.widgets.Dialog;
import net.unethicalite.api.widgets.Production;

@TaskDesc(
		name = "Completing Sheep Shearer"
)
public class SheepShearerTask extends Task {
	private static String[] strings;
	private static int[] constants;
	private final SquireQuesterConfig config;


	@Inject
	public SheepShearerTask(SquireQuesterConfig config) {
		this.config = config;
	}

	// True when no coins (constants[6]) are in the inventory; logs a message if the bank has none either.
	public boolean lacksCoins() {
		int[] inventoryIds = new int[constants[3]];
		inventoryIds[constants[0]] = constants[6];
		if (isZero(Inventory.contains(inventoryIds) ? 1 : 0)) {
			int[] bankIds = new int[constants[3]];
			bankIds[constants[0]] = constants[6];
			if (isZero(Bank.contains(bankIds) ? 1 : 0)) {
				System.out.println(strings[constants[26]]);
			}

			return constants[3] != 0;
		}

		return constants[0] != 0;
	}

	private static boolean toBool(int value) {
		return value != 0;
	}

	private static String decodeXor(String encoded, String key) {
		encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder result = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = constants[0];
		char[] chars = encoded.toCharArray();
		int length = chars.length;
		int index = constants[0];

		while (isLessThan(index, length)) {
			char current = chars[index];
			result.append((char)(current ^ keyChars[keyIndex % keyChars.length]));
			"".length();
			++keyIndex;
			++index;
			"".length();
			if (-(182 ^ 183 ^ (0 ^ 114)) >= 0) {
				return null;
			}
		}

		return String.valueOf(result);
	}

	private static boolean intEquals(int first, int second) {
		return first == second;
	}

	private int countSupplies() {
		int[] firstIds = new int[constants[3]];
		firstIds[constants[0]] = constants[4];
		int count = Inventory.getCount(firstIds);
		int[] secondIds = new int[constants[3]];
		secondIds[constants[0]] = constants[5];
		return count + Inventory.getCount(secondIds);
	}

	private static boolean isLessThan(int first, int second) {
		return first < second;
	}

	private static String decryptDes(String encoded, String key) {
		try {
			SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[25]), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(constants[10], keySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception exception) {
			exception.printStackTrace();
			return null;
		}
	}

	// Fills the table of int constants used throughout the class.
	private static void initConstants() {
		constants = new int[40];
		constants[0] = (0xee ^ 0xa4) & ~(0xfe ^ 0xb4);
		constants[1] = 0x96 ^ 0x83;
		constants[2] = 0xd6 ^ 0xc6 ^ (0x4e ^ 0x4a);
		constants[3] = " ".length();
		constants[4] = ~0x3034 & 0x36fd;
		constants[5] = -(~0xcc8 & 0x4cc9) & (~0x20 & 0x46ff);
		constants[6] = ~0x6010 & 0x63f3;
		constants[7] = -(~0x8c0 & 0x39e9) & (~0x4000 & 0x77ef);
		constants[8] = -(~0x4023 & 0x6327) & (~0x60 & 0x2feb);
		constants[9] = -(~0xed4 & 0x4ff7) & (~0x240 & 0x4ff7);
		constants[10] = "  ".length();
		constants[11] = ~0x224c & 0x2ede;
		constants[12] = "   ".length();
		constants[13] = -(~0x2180 & 0x33d5) & (~0x6000 & 0x7edf);
		constants[14] = -(~0x2c60 & 0x6e63) & (~0x1040 & 0x5eef);
		constants[15] = ~0x3904 & 0x3bdf;
		constants[16] = 0x6d ^ 0x69;
		constants[17] = -(~0x63c0 & 0x73df) & (~0x4000 & 0x5c9e);
		constants[18] = ~0x20f & 0xecf;
		constants[19] = -" ".length();
		constants[20] = 0xab ^ 0xae;
		constants[21] = 0x64 ^ 0x62;
		constants[22] = 7 ^ 0;
		constants[23] = ~0x1145 & 0x1dcf;
		constants[24] = ~0x3070 & 0x3cfe;
		constants[25] = 0x23 ^ 0x2b;
		constants[26] = 0x18 ^ 0x11;
		constants[27] = 58 + 34 - 21 + 71 ^ 31 + 73 - 35 + 63;
		constants[28] = 0x12 ^ 0x3c ^ (0x2d ^ 8);
		constants[29] = 0x11 ^ 0x1d;
		constants[30] = 0xc0 ^ 0x85 ^ (0x18 ^ 0x50);
		constants[31] = 0xe7 ^ 0x82 ^ (0xe ^ 0x65);
		constants[32] = 0x93 ^ 0x9c;
		constants[33] = 0xf ^ 0x1f;
		constants[34] = 0x17 ^ 5 ^ "   ".length();
		constants[35] = 0xa6 ^ 0x97 ^ (0x69 ^ 0x4a);
		constants[36] = 0xe6 ^ 0x88 ^ (0xee ^ 0x93);
		constants[37] = -(~0x18 & 0x2c19) & (~0x4000 & 0x6edc);
		constants[38] = ~0x7089 & 0x7cff;
		constants[39] = ~0x6332 & 0x6ffb;
	}

	private static boolean isZero(int value) {
		return value == 0;
	}

	private static boolean isAtLeast(int first, int second) {
		return first >= second;
	}

	private static boolean notEquals(int first, int second) {
		return first != second;
	}

	private static boolean isNotNull(Object value) {
		return value != null;
	}

	private int getQuestProgress() {
		return Vars.getVarp(QuestVarp.QUEST_SHEEP_SHEARER.getId());
	}

	// Decodes the string table.
	private static void initStrings() {
		strings = new String[constants[29]];
		strings[constants[0]] = decodeXor("", "");
		strings[constants[3]] = decodeXor("", "");
		strings[constants[10]] = decryptDes("", "");
		strings[constants[12]] = decryptDefault("", "");
		strings[constants[16]] = decryptDes("", "");
		strings[constants[20]] = decryptDes("", "");
		strings[constants[21]] = decryptDefault("", "");
		strings[constants[22]] = decryptDes("", "");
		strings[constants[25]] = decryptDefault("", "");
		strings[constants[26]] = decodeXor("", "");
		strings[constants[27]] = decodeXor("", "");
		strings[constants[28]] = decodeXor("", "");
	}

	private static String decryptDefault(String encoded, String key) {
		try {
			SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(constants[10], keySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception exception) {
			exception.printStackTrace();
			return null;
		}
	}

	public boolean run() {
		if (isZero(config.quest().equals(Quest2.SHEEP_SHEARER) ? 1 : 0)) {
			return constants[0] != 0;
		} else if (isAtLeast(this.getQuestProgress(), constants[1])) {
			return constants[0] != 0;
		} else {
			System.out.println(this.getQuestProgress());
			int[] woolIds = new int[constants[3]];
			woolIds[constants[0]] = constants[4];
			int[] ballIds = new int[constants[3]];
			ballIds[constants[0]] = constants[5];
			int[] coinIds = new int[constants[3]];
			coinIds[constants[0]] = constants[6];
			int[] shearIds = new int[constants[3]];
			shearIds[constants[0]] = constants[7];
			if (isLessThan(Inventory.getFreeSlots(), constants[2]) && (isZero(Inventory.contains(woolIds) ? 1 : 0)) && (isZero(Inventory.contains(ballIds) ? 1 : 0)) || isZero(Inventory.contains(coinIds) ? 1 : 0) && isZero(Inventory.contains(shearIds) ? 1 : 0)) {
				if (isZero(Bank.isOpen() ? 1 : 0)) {
					WorldPoint bankPoint = new WorldPoint(constants[8], constants[9], constants[10]);
					String[] objectNames = new String[constants[3]];
					objectNames[constants[0]] = strings[constants[0]];
					List<TileObject> objects;
					if (toBool((objects = TileObjects.getAt(bankPoint, objectNames)).isEmpty() ? 1 : 0)) {
						Walker.walkTo(new WorldPoint(constants[8], constants[11], constants[10]));
						"".length();
						return constants[0] != 0;
					} else if (intEquals(objects.size(), constants[3])) {
						if (isZero(Reachable.isInteractable(objects.get(constants[0])) ? 1 : 0)) {
							Walker.walkTo(new WorldPoint(constants[8], constants[11], constants[10]));
							"".length();
							return constants[0] != 0;
						} else {
							objects.get(constants[0]).interact(strings[constants[3]]);
							return constants[0] != 0;
						}
					} else {
						return constants[0] != 0;
					}
				} else {
					if (isLessThan(Inventory.getFreeSlots(), constants[2])) {
						Bank.depositInventory();
					}

					if (toBool(Bank.isOpen() ? 1 : 0) && toBool(this.lacksCoins() ? 1 : 0)) {
						Bank.withdraw(constants[6], constants[3], WithdrawMode.ITEM);
						this.sleep(constants[3]);
					}
				}
			}

			if (toBool(Bank.isOpen() ? 1 : 0) && toBool(this.lacksCoins() ? 1 : 0)) {
				Bank.withdraw(constants[6], constants[3], WithdrawMode.ITEM);
			}

			if (toBool(Inventory.contains(coinIds) ? 1 : 0) && (isZero(Inventory.contains(shearIds) ? 1 : 0))) {
				if (toBool(Shop.isOpen() ? 1 : 0)) {
					Shop.buyOne(constants[7]);
					return constants[0] != 0;
				}

				String[] shopNames = new String[constants[3]];
				shopNames[constants[0]] = strings[constants[10]];
				NPC shopNpc;
				if (isNotNull((shopNpc = NPCs.getNearest(shopNames)))) {
					shopNpc.interact(strings[constants[12]]);
					return constants[0] != 0;
				}

				Walker.walkTo(new WorldPoint(constants[13], constants[14], constants[0]));
				"".length();
			}

			if (toBool(Inventory.contains(shearIds) ? 1 : 0) && isLessThan(this.countSupplies(), constants[2])) {
				NPC sheep;
				if ((isNotNull((sheep = NPCs.getNearest(npc -> {
					String[] actions = new String[constants[3]];
					actions[constants[0]] = strings[constants[28]];
					return toBool(npc.getName().equals(strings[constants[27]]) ? 1 : 0) && toBool(npc.hasAction(actions) ? 1 : 0);
				}))) && toBool(Reachable.isInteractable(sheep) ? 1 : 0)) && notEquals(sheep.getId(), constants[15])) {
					sheep.interact(strings[constants[16]]);
					return constants[0] != 0;
				}

				Walker.walkTo(new WorldPoint(constants[17], constants[18], constants[0]));
				"".length();
			}

			if (isAtLeast(this.countSupplies(), constants[2])) {
				if (toBool(Inventory.contains(woolIds) ? 1 : 0)) {
					if (notEquals(Players.getLocal().getAnimation(), constants[19])) {
						return constants[0] != 0;
					}

					String[] objectNames = new String[constants[3]];
					objectNames[constants[0]] = strings[constants[20]];
					TileObject productionObject;
					if (!isNotNull((productionObject = TileObjects.getNearest(objectNames))) || !toBool(Reachable.isInteractable(productionObject) ? 1 : 0)) {
						Walker.walkTo(new WorldPoint(constants[23], constants[24], constants[3]));
						"".length();
						return constants[0] != 0;
					}

					if (isZero(Production.isOpen() ? 1 : 0)) {
						productionObject.interact(strings[constants[21]]);
					}

					Production.chooseOption(strings[constants[22]]);
					return constants[0] != 0;
				}

				if (toBool(Dialog.isOpen() ? 1 : 0)) {
					DialogOption[] options = new DialogOption[constants[1]];
					options[constants[0]] = DialogOption.NPC_CONTINUE;
					options[constants[3]] = DialogOption.CHAT_OPTION_ONE;
					options[constants[10]] = DialogOption.PLAYER_CONTINUE;
					options[constants[12]] = DialogOption.NPC_CONTINUE;
					options[constants[16]] = DialogOption.NPC_CONTINUE;
					options[constants[20]] = DialogOption.NPC_CONTINUE;
					options[constants[21]] = DialogOption.PLAYER_CONTINUE;
					options[constants[22]] = DialogOption.NPC_CONTINUE;
					options[constants[25]] = DialogOption.NPC_CONTINUE;
					options[constants[26]] = DialogOption.NPC_CONTINUE;
					options[constants[27]] = DialogOption.CHAT_OPTION_ONE;
					options[constants[28]] = DialogOption.PLAYER_CONTINUE;
					options[constants[29]] = DialogOption.PLAYER_CONTINUE;
					options[constants[30]] = DialogOption.NPC_CONTINUE;
					options[constants[31]] = DialogOption.PLAYER_CONTINUE;
					options[constants[32]] = DialogOption.NPC_CONTINUE;
					options[constants[33]] = DialogOption.PLAYER_CONTINUE;
					options[constants[34]] = DialogOption.NPC_CONTINUE;
					options[constants[35]] = DialogOption.PLAIN_CONTINUE;
					options[constants[36]] = DialogOption.PLAYER_CONTINUE;
					options[constants[2]] = DialogOption.NPC_CONTINUE;
					Dialog.invokeDialog(options);
					return constants[0] != 0;
				}

				int[] npcIds = new int[constants[3]];
				npcIds[constants[0]] = constants[37];
				NPC questNpc;
				if (isNotNull((questNpc = NPCs.getNearest(npcIds))) && toBool(Reachable.isInteractable(questNpc) ? 1 : 0)) {
					questNpc.interact(strings[constants[25]]);
					return constants[0] != 0;
				}

				Walker.walkTo(new WorldPoint(constants[38], constants[39], constants[0]));
				"".length();
			}

			return constants[3] != 0;
		}
	}

	static {
		initConstants();
		initStrings();
	}
}
