/*
 * Drives one quest through a task that is called repeatedly: each call of run reads the quest's
 * progress variable and, for the steps it handles, takes one small action in that step's talk.
 * Each talk method does one of three things. It walks toward a fixed tile, or starts a talk with
 * the nearest named NPC and waits for a dialog, or, once a dialog is showing, hands a fixed
 * sequence of dialog choices to Dialog.invokeDialog. NPC names, interaction actions, tile
 * coordinates, array sizes and indices come from two static tables that the static block fills at
 * class load, ints first. Each call decides what to do from the variable and the current dialog
 * state alone.
 */
package app.quest.cooksassistant;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.client.plugins.fw.TaskManager;
import gg.normetro.quest.SquireQuester;
import gg.normetro.quest.SquireQuesterConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.runelite.api.DialogOption;
import net.runelite.api.NPC;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.game.Vars;
import net.unethicalite.api.movement.Reachable;
import net.unethicalite.api.movement.pathfinder.Walker;
import net.unethicalite.api.widgets.Dialog;

@TaskDesc(name = "Completing Rune Mysteries")
public class RestlessGhostTask2 extends Task {

	/**
	 * Shared int table filled by initIntConstants. Array sizes, indices, tile coordinates, the
	 * wait limit and the step bound are all read from it.
	 */
	private static int[] intConstants;

	/**
	 * NPC names and interaction actions, filled by initStringConstants from the decoders below. An
	 * entry is null where its decoding failed.
	 */
	private static String[] stringConstants;

	private final TaskManager taskManager;
	private final Client client;
	private final SquireQuester quester;
	/**
	 * config supplies the quest choice that run checks before anything else.
	 */
	private final SquireQuesterConfig config;

	static {
		// the string table is built from the int table, so ints go first
		initIntConstants();
		initStringConstants();
	}

	/**
	 * Guice supplies all four dependencies. Construction makes no game calls, so the tables built
	 * in the static block are the only setup.
	 */
	@Inject
	public RestlessGhostTask2(Client client, SquireQuesterConfig config, SquireQuester quester, TaskManager taskManager) {
		this.client = client;
		this.config = config;
		this.quester = quester;
		this.taskManager = taskManager;
	}


	@Override
	public boolean run() {
		// Acts only when the configured quest is RUNE_MYSTERIES. Otherwise it returns the truth
		// value of int slot 0 without touching the game.
		if (isZero(this.config.quest()
				.equals(Quest2.RUNE_MYSTERIES) ? 1 : 0)) {
			return intConstants[0] != 0;
		}
		// Progress comes from the quest's varp, so after a restart the task resumes at whatever
		// step the game records.
		int questProgress = this.getQuestProgress();
		// A value at or beyond the bound in slot 1 ends the task with the same result as the quest
		// check above.
		if (isAtLeast(questProgress, intConstants[1])) {
			return intConstants[0] != 0;
		}
		// Prints the raw progress value on every call, including values that no case below
		// handles.
		System.out.println("" + questProgress);
		// Steps 1 and 2 both go to talkToSecondNpc. Step 4 has no case, so like any other unlisted
		// value it reaches default.
		switch (questProgress) {
			case 0: {
				this.talkToFourthNpc();
				"".length();
				if (null != null) {
					return ((0xc2 ^ 0x85) & ~(0x65 ^ 0x22) & 1) != 0;
				}
				break;
			}
			case 1: {
				this.talkToSecondNpc();
				"".length();
				if ((0x52 ^ 0x10 ^ (0xdd ^ 0x9b)) == " ".length()) {
					return ((0x19 ^ 0x13 ^ (0x67 ^ 0x7f)) & (0x20 ^ 0x7a ^ (0x77 ^ 0x3f) ^ -" ".length()) & 1) != 0;
				}
				break;
			}
			case 2: {
				this.talkToSecondNpc();
				"".length();
				if ("   ".length() < (" ".length() & ~" ".length())) {
					return ((0x82 ^ 0x8d) & ~(0x8b ^ 0x84) & 1) != 0;
				}
				break;
			}
			case 3: {
				this.talkToThirdNpc();
				"".length();
				if (null != null) {
					return ((49 + 31 - 10 + 107 ^ 59 + 100 - 41 + 36) & (0xbe ^ 0xa3 ^ (0xa3 ^ 0x95) ^ -" ".length())
							& 1) != 0;
				}
				break;
			}
			case 5: {
				this.talkToFirstNpc();
				"".length();
				if ("  ".length() == 0) {
					return ((0xc1 ^ 0xae ^ (0x35 ^ 0x6f)) & (42 + 104 - 19 + 38 ^ 123 + 16 - 45 + 50 ^ -" ".length()) & 1) != 0;
				}
				break;
			}
			default: {
				return intConstants[0] != 0;
			}
		}
		// Slot 2 is the length of one space, so a handled step always reports true.
		return intConstants[2] != 0;
	}

	/**
	 * Reads the varp whose id is held by QuestVarp.QUEST_RUNE_MYSTERIES; run's switch treats the
	 * result as the step number.
	 */
	private int getQuestProgress() {
		return Vars.getVarp(QuestVarp.QUEST_RUNE_MYSTERIES.getId());
	}

	/**
	 * Used for step 3. The first branch runs only when no dialog can be continued and no options
	 * are showing, so a call either starts a talk or steps through one, never both.
	 */
	private void talkToThirdNpc() {
		if (isZero(Dialog.canContinue() ? 1 : 0) && isZero(Dialog.isViewingOptions() ? 1 : 0)) {
			// The one-element name array is sized by slot 2 and gets the name at string index 2,
			// because slot 7 holds two.
			String[] names = new String[intConstants[2]];
			names[intConstants[0]] = stringConstants[intConstants[7]];
			NPC npc = NPCs.getNearest(names);
			// When the NPC is absent or not interactable, the else branch walks toward the tile in
			// slots 44 and 45 on plane slot 0 instead, and a later call retries the lookup.
			if (isNotNull(npc) && isNonZero(Reachable.isInteractable(npc) ? 1 : 0)) {
				npc.interact(stringConstants[intConstants[8]]);
				// The condition yields true, from slot 2's value of one, while no dialog is open.
				// slot 3 is passed as the limit of sleepWhile.
				sleepWhile(intConstants[3], () -> {
					int n;
					if (isZero(Dialog.isOpen() ? 1 : 0)) {
						n = intConstants[2];
						"".length();
						if ("   ".length() < "   ".length()) {
							return ((0xb7 ^ 0x80) & ~(0x56 ^ 0x61) & 1) != 0;
						}
					} else {
						n = intConstants[0];
					}
					return (n & 1) != 0;
				});
				"".length();
				if (-" ".length() < -" ".length()) {
					return;
				}
			} else {
				Walker.walkTo(new WorldPoint(intConstants[44], intConstants[45], intConstants[0]));
				"".length();
			}
			return;
		}
		// With a dialog showing, the whole expected path of this talk is passed in one call. The
		// length comes from slot 19 while the indices come from other slots, so editing either
		// without the other can leave null entries or throw ArrayIndexOutOfBoundsException.
		DialogOption[] options = new DialogOption[intConstants[19]];
		options[intConstants[0]] = DialogOption.NPC_CONTINUE;
		options[intConstants[2]] = DialogOption.CHAT_OPTION_TWO;
		options[intConstants[7]] = DialogOption.PLAYER_CONTINUE;
		options[intConstants[8]] = DialogOption.NPC_CONTINUE;
		options[intConstants[9]] = DialogOption.PLAYER_CONTINUE;
		options[intConstants[10]] = DialogOption.NPC_CONTINUE;
		options[intConstants[1]] = DialogOption.QUEST;
		options[intConstants[11]] = DialogOption.NPC_CONTINUE;
		options[intConstants[12]] = DialogOption.QUEST;
		options[intConstants[13]] = DialogOption.NPC_CONTINUE;
		options[intConstants[3]] = DialogOption.NPC_CONTINUE;
		options[intConstants[14]] = DialogOption.PLAYER_CONTINUE;
		options[intConstants[15]] = DialogOption.NPC_CONTINUE;
		options[intConstants[16]] = DialogOption.NPC_CONTINUE;
		options[intConstants[17]] = DialogOption.NPC_CONTINUE;
		options[intConstants[18]] = DialogOption.QUEST;
		Dialog.invokeDialog(options);
	}

	/**
	 * Used for step 5. It looks up the name at the index held in slot 0 and uses the action at
	 * string index 1, since slot 2 is one. The walk tile in slots 4 and 5 is the same one
	 * talkToSecondNpc uses.
	 */
	private void talkToFirstNpc() {
		if (isZero(Dialog.canContinue() ? 1 : 0) && isZero(Dialog.isViewingOptions() ? 1 : 0)) {
			String[] names = new String[intConstants[2]];
			names[intConstants[0]] = stringConstants[intConstants[0]];
			NPC npc = NPCs.getNearest(names);
			if (isNotNull(npc) && isNonZero(Reachable.isInteractable(npc) ? 1 : 0)) {
				npc.interact(stringConstants[intConstants[2]]);
				sleepWhile(intConstants[3], () -> {
					int n;
					if (isZero(Dialog.isOpen() ? 1 : 0)) {
						n = intConstants[2];
						"".length();
						if (-"   ".length() >= 0) {
							return ((0x45 ^ 0x3f ^ (0 ^ 0x59)) & (0x59 ^ 0x75 ^ (0x18 ^ 0x17) ^ -" ".length()) & 1) != 0;
						}
					} else {
						n = intConstants[0];
					}
					return (n & 1) != 0;
				});
				"".length();
				if (((145 + 18 - -10 + 14 ^ 76 + 37 - 63 + 79) & (0xa6 ^ 0x93 ^ (0x41 ^ 0x4e) ^ -" ".length())) != 0) {
					return;
				}
			} else {
				Walker.walkTo(new WorldPoint(intConstants[4], intConstants[5], intConstants[0]));
				"".length();
			}
			return;
		}
		// This dialog sequence, of the length in slot 6, matches the one in talkToSecondNpc entry
		// for entry. The two arrays are built separately, so editing one leaves the other
		// unchanged.
		DialogOption[] options = new DialogOption[intConstants[6]];
		options[intConstants[0]] = DialogOption.NPC_CONTINUE;
		options[intConstants[2]] = DialogOption.PLAYER_CONTINUE;
		options[intConstants[7]] = DialogOption.NPC_CONTINUE;
		options[intConstants[8]] = DialogOption.PLAYER_CONTINUE;
		options[intConstants[9]] = DialogOption.NPC_CONTINUE;
		options[intConstants[10]] = DialogOption.CHAT_OPTION_ONE;
		options[intConstants[1]] = DialogOption.PLAYER_CONTINUE;
		options[intConstants[11]] = DialogOption.QUEST;
		options[intConstants[12]] = DialogOption.NPC_CONTINUE;
		options[intConstants[13]] = DialogOption.QUEST;
		options[intConstants[3]] = DialogOption.NPC_CONTINUE;
		options[intConstants[14]] = DialogOption.PLAYER_CONTINUE;
		options[intConstants[15]] = DialogOption.NPC_CONTINUE;
		options[intConstants[16]] = DialogOption.PLAYER_CONTINUE;
		options[intConstants[17]] = DialogOption.NPC_CONTINUE;
		options[intConstants[18]] = DialogOption.CHAT_OPTION_ONE;
		options[intConstants[19]] = DialogOption.PLAYER_CONTINUE;
		options[intConstants[20]] = DialogOption.NPC_CONTINUE;
		options[intConstants[21]] = DialogOption.NPC_CONTINUE;
		options[intConstants[22]] = DialogOption.NPC_CONTINUE;
		options[intConstants[23]] = DialogOption.NPC_CONTINUE;
		options[intConstants[24]] = DialogOption.NPC_CONTINUE;
		options[intConstants[25]] = DialogOption.NPC_CONTINUE;
		options[intConstants[26]] = DialogOption.NPC_CONTINUE;
		options[intConstants[27]] = DialogOption.PLAYER_CONTINUE;
		options[intConstants[28]] = DialogOption.NPC_CONTINUE;
		options[intConstants[29]] = DialogOption.NPC_CONTINUE;
		options[intConstants[30]] = DialogOption.NPC_CONTINUE;
		options[intConstants[31]] = DialogOption.PLAYER_CONTINUE;
		options[intConstants[32]] = DialogOption.NPC_CONTINUE;
		options[intConstants[33]] = DialogOption.NPC_CONTINUE;
		options[intConstants[34]] = DialogOption.PLAYER_CONTINUE;
		options[intConstants[35]] = DialogOption.NPC_CONTINUE;
		options[intConstants[36]] = DialogOption.NPC_CONTINUE;
		options[intConstants[37]] = DialogOption.CHAT_OPTION_ONE;
		options[intConstants[38]] = DialogOption.PLAYER_CONTINUE;
		options[intConstants[39]] = DialogOption.NPC_CONTINUE;
		options[intConstants[40]] = DialogOption.QUEST;
		options[intConstants[41]] = DialogOption.NPC_CONTINUE;
		options[intConstants[42]] = DialogOption.PLAYER_CONTINUE;
		options[intConstants[43]] = DialogOption.NPC_CONTINUE;
		Dialog.invokeDialog(options);
	}

	/**
	 * Used for steps 1 and 2. It walks to the same tile as talkToFirstNpc but takes the name at
	 * slot 9's index and the action at slot 10's index.
	 */
	private void talkToSecondNpc() {
		if (isZero(Dialog.canContinue() ? 1 : 0) && isZero(Dialog.isViewingOptions() ? 1 : 0)) {
			String[] names = new String[intConstants[2]];
			names[intConstants[0]] = stringConstants[intConstants[9]];
			NPC npc = NPCs.getNearest(names);
			if (isNotNull(npc) && isNonZero(Reachable.isInteractable(npc) ? 1 : 0)) {
				npc.interact(stringConstants[intConstants[10]]);
				sleepWhile(intConstants[3], () -> {
					int n;
					if (isZero(Dialog.isOpen() ? 1 : 0)) {
						n = intConstants[2];
						"".length();
						if ("  ".length() < 0) {
							return ((91 + 21 - 28 + 104 ^ 129 + 105 - 139 + 48) & (149 + 122 - 133 + 24
									^ 72 + 12 - -45 + 16 ^ -" ".length()) & 1) != 0;
						}
					} else {
						n = intConstants[0];
					}
					return (n & 1) != 0;
				});
				"".length();
				if (" ".length() < " ".length()) {
					return;
				}
			} else {
				Walker.walkTo(new WorldPoint(intConstants[4], intConstants[5], intConstants[0]));
				"".length();
			}
			return;
		}
		DialogOption[] options = new DialogOption[intConstants[6]];
		options[intConstants[0]] = DialogOption.NPC_CONTINUE;
		options[intConstants[2]] = DialogOption.PLAYER_CONTINUE;
		options[intConstants[7]] = DialogOption.NPC_CONTINUE;
		options[intConstants[8]] = DialogOption.PLAYER_CONTINUE;
		options[intConstants[9]] = DialogOption.NPC_CONTINUE;
		options[intConstants[10]] = DialogOption.CHAT_OPTION_ONE;
		options[intConstants[1]] = DialogOption.PLAYER_CONTINUE;
		options[intConstants[11]] = DialogOption.QUEST;
		options[intConstants[12]] = DialogOption.NPC_CONTINUE;
		options[intConstants[13]] = DialogOption.QUEST;
		options[intConstants[3]] = DialogOption.NPC_CONTINUE;
		options[intConstants[14]] = DialogOption.PLAYER_CONTINUE;
		options[intConstants[15]] = DialogOption.NPC_CONTINUE;
		options[intConstants[16]] = DialogOption.PLAYER_CONTINUE;
		options[intConstants[17]] = DialogOption.NPC_CONTINUE;
		options[intConstants[18]] = DialogOption.CHAT_OPTION_ONE;
		options[intConstants[19]] = DialogOption.PLAYER_CONTINUE;
		options[intConstants[20]] = DialogOption.NPC_CONTINUE;
		options[intConstants[21]] = DialogOption.NPC_CONTINUE;
		options[intConstants[22]] = DialogOption.NPC_CONTINUE;
		options[intConstants[23]] = DialogOption.NPC_CONTINUE;
		options[intConstants[24]] = DialogOption.NPC_CONTINUE;
		options[intConstants[25]] = DialogOption.NPC_CONTINUE;
		options[intConstants[26]] = DialogOption.NPC_CONTINUE;
		options[intConstants[27]] = DialogOption.PLAYER_CONTINUE;
		options[intConstants[28]] = DialogOption.NPC_CONTINUE;
		options[intConstants[29]] = DialogOption.NPC_CONTINUE;
		options[intConstants[30]] = DialogOption.NPC_CONTINUE;
		options[intConstants[31]] = DialogOption.PLAYER_CONTINUE;
		options[intConstants[32]] = DialogOption.NPC_CONTINUE;
		options[intConstants[33]] = DialogOption.NPC_CONTINUE;
		options[intConstants[34]] = DialogOption.PLAYER_CONTINUE;
		options[intConstants[35]] = DialogOption.NPC_CONTINUE;
		options[intConstants[36]] = DialogOption.NPC_CONTINUE;
		options[intConstants[37]] = DialogOption.CHAT_OPTION_ONE;
		options[intConstants[38]] = DialogOption.PLAYER_CONTINUE;
		options[intConstants[39]] = DialogOption.NPC_CONTINUE;
		options[intConstants[40]] = DialogOption.QUEST;
		options[intConstants[41]] = DialogOption.NPC_CONTINUE;
		options[intConstants[42]] = DialogOption.PLAYER_CONTINUE;
		options[intConstants[43]] = DialogOption.NPC_CONTINUE;
		Dialog.invokeDialog(options);
	}

	/**
	 * Used for step 0. Its fallback tile comes from slots 46 and 47, and its plane is slot 2, that
	 * is plane 1, where the other methods use slot 0.
	 */
	private void talkToFourthNpc() {
		if (isZero(Dialog.canContinue() ? 1 : 0) && isZero(Dialog.isViewingOptions() ? 1 : 0)) {
			String[] names = new String[intConstants[2]];
			names[intConstants[0]] = stringConstants[intConstants[1]];
			NPC npc = NPCs.getNearest(names);
			if (isNotNull(npc) && isNonZero(Reachable.isInteractable(npc) ? 1 : 0)) {
				npc.interact(stringConstants[intConstants[11]]);
				sleepWhile(intConstants[3], () -> {
					int n;
					if (isZero(Dialog.isOpen() ? 1 : 0)) {
						n = intConstants[2];
						"".length();
						if (-" ".length() >= (0x33 ^ 0x11 ^ (0x95 ^ 0xb3))) {
							return ((0x20 ^ 0x5c ^ (0x78 ^ 0x36)) & (0xfc ^ 0xc3 ^ (0x48 ^ 0x45) ^ -" ".length()) & 1)
									!= 0;
						}
					} else {
						n = intConstants[0];
					}
					return (n & 1) != 0;
				});
				"".length();
				if (null != null) {
					return;
				}
			} else {
				Walker.walkTo(new WorldPoint(intConstants[46], intConstants[47], intConstants[2]));
				"".length();
			}
			return;
		}
		// The sequence's length comes from slot 16. It ends with PLAIN_CONTINUE, which none of the
		// other three sequences contains.
		DialogOption[] options = new DialogOption[intConstants[16]];
		options[intConstants[0]] = DialogOption.NPC_CONTINUE;
		options[intConstants[2]] = DialogOption.CHAT_OPTION_ONE;
		options[intConstants[7]] = DialogOption.PLAYER_CONTINUE;
		options[intConstants[8]] = DialogOption.NPC_CONTINUE;
		options[intConstants[9]] = DialogOption.PLAYER_CONTINUE;
		options[intConstants[10]] = DialogOption.NPC_CONTINUE;
		options[intConstants[1]] = DialogOption.QUEST;
		options[intConstants[11]] = DialogOption.NPC_CONTINUE;
		options[intConstants[12]] = DialogOption.NPC_CONTINUE;
		options[intConstants[13]] = DialogOption.CHAT_OPTION_ONE;
		options[intConstants[3]] = DialogOption.PLAYER_CONTINUE;
		options[intConstants[14]] = DialogOption.NPC_CONTINUE;
		options[intConstants[15]] = DialogOption.PLAIN_CONTINUE;
		Dialog.invokeDialog(options);
	}

	/**
	 * Each of the 48 slots is a constant expression, so the table is the same on every run. Slots
	 * 2, 7 and 8 are the lengths of one, two and three spaces, that is 1, 2 and 3.
	 */
	private static void initIntConstants() {
		intConstants = new int[48];
		intConstants[0] = (0x47 ^ 0x2c ^ (0x5e ^ 0x6f)) & (0x4c ^ 0x67 ^ (0x3e ^ 0x4f) ^ -" ".length());
		intConstants[1] = 0xb5 ^ 0xa4 ^ (0xaf ^ 0xb8);
		intConstants[2] = " ".length();
		intConstants[3] = 0x7f ^ 0x64 ^ (0x33 ^ 0x22);
		intConstants[4] = ~0x30d2 & 0x3cf2;
		intConstants[5] = ~0x5095 & 0x75f7;
		intConstants[6] = 52 + 34 - -42 + 17 ^ 20 + 55 - 70 + 179;
		intConstants[7] = "  ".length();
		intConstants[8] = "   ".length();
		intConstants[9] = 25 + 20 - -25 + 109 ^ 30 + 10 - -139 + 4;
		intConstants[10] = 0xa1 ^ 0xa4;
		intConstants[11] = 0xa7 ^ 0xa0;
		intConstants[12] = 0x59 ^ 0x51;
		intConstants[13] = 0x8e ^ 0x87;
		intConstants[14] = 0x63 ^ 0x68;
		intConstants[15] = 154 + 21 - 40 + 31 ^ 63 + 150 - 45 + 2;
		intConstants[16] = 0xc ^ 0x14 ^ (0x1b ^ 0xe);
		intConstants[17] = 0x13 ^ 0x1d;
		intConstants[18] = 118 + 117 - 131 + 59 ^ 35 + 64 - -26 + 47;
		intConstants[19] = 0xbf ^ 0xaf;
		intConstants[20] = 0xe ^ 0x1f;
		intConstants[21] = (0x69 ^ 0x38) & ~(0x63 ^ 0x32) ^ (0x66 ^ 0x74);
		intConstants[22] = 0x61 ^ 0x4b ^ (0xbd ^ 0x84);
		intConstants[23] = 0xb8 ^ 0x8e ^ (0x30 ^ 0x12);
		intConstants[24] = 0xae ^ 0xbb;
		intConstants[25] = 0xa8 ^ 0x83 ^ (0x40 ^ 0x7d);
		intConstants[26] = 0x4e ^ 0x59;
		intConstants[27] = 0x2c ^ 0x34;
		intConstants[28] = 171 + 114 - 177 + 72 ^ 18 + 110 - 86 + 131;
		intConstants[29] = 0x92 ^ 0x88;
		intConstants[30] = 0x83 ^ 0x98;
		intConstants[31] = 10 + 43 - 30 + 144 ^ 63 + 107 - 9 + 26;
		intConstants[32] = 0x73 ^ 0x56 ^ (0xa ^ 0x32);
		intConstants[33] = 0xdd ^ 0xc3;
		intConstants[34] = 0xb9 ^ 0xa6;
		intConstants[35] = 0xd2 ^ 0xa0 ^ (0xe2 ^ 0xb0);
		intConstants[36] = 0x23 ^ 0xe ^ (0x4b ^ 0x47);
		intConstants[37] = 0x74 ^ 0x4a ^ (0xa9 ^ 0xb5);
		intConstants[38] = 142 + 121 - 210 + 110 ^ 49 + 115 - 126 + 90;
		intConstants[39] = 0x31 ^ 0x46 ^ (0x36 ^ 0x65);
		intConstants[40] = 67 + 84 - 51 + 44 ^ 63 + 115 - 166 + 169;
		intConstants[41] = 0x74 ^ 0x5e ^ (0xb6 ^ 0xba);
		intConstants[42] = 0x77 ^ 0x50;
		intConstants[43] = 0xae ^ 0x86;
		// Slots 44 to 47 are the x and y values of the fallback tiles in talkToThirdNpc and
		// talkToFourthNpc. The tile shared by the other two methods is in slots 4 and 5.
		intConstants[44] = -(~0x824 & 0x7b6e) & (~2 & 0x7fff);
		intConstants[45] = -(~0x7104 & 0x73b7) & (~0x4004 & 0x4fff);
		intConstants[46] = -(~0x1800 & 0x3933) & (~0x4044 & 0x6dff);
		intConstants[47] = ~0x6108 & 0x6d9f;
	}

	/**
	 * The size and positions of the string table come from int slots, so it can be built only
	 * after the int table exists. A decoder failure leaves null in its slot, and the talk methods
	 * pass that slot on without a check.
	 */
	private static void initStringConstants() {
		stringConstants = new String[intConstants[12]];
		stringConstants[intConstants[0]] = decryptDes("", "");
		stringConstants[intConstants[2]] = decodeXor("", "");
		stringConstants[intConstants[7]] = decryptAes("", "");
		stringConstants[intConstants[8]] = decodeXor("", "");
		stringConstants[intConstants[9]] = decryptAes("", "");
		stringConstants[intConstants[10]] = decryptAes("", "");
		stringConstants[intConstants[1]] = decryptDes("", "");
		stringConstants[intConstants[11]] = decodeXor("", "");
	}

	/**
	 * Base64-decodes the first argument into UTF-8 text, then XORs each character with the key
	 * character at i modulo the key length, with i advancing once per character. For example, with
	 * a two-character key and i starting at 0, characters 0, 1 and 2 use key characters 0, 1 and
	 * 0.
	 */
	private static String decodeXor(final String string, final String string2) {
		StringBuilder sb = new StringBuilder();
		final String value = new String(Base64.getDecoder()
				.decode(string.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		char[] charArray = string2.toCharArray();
		int i = intConstants[0];
		char[] charArray2;
		for (int length = (charArray2 = value.toCharArray())
				.length, j = intConstants[0]; isLessThan(j, length); ++j) {
			final char c = charArray2[j];
			sb.append((char) (c ^ charArray[i % charArray.length]));
			"".length();
			++i;
			"".length();
			if (" ".length() == 0) {
				return null;
			}
		}
		return String.valueOf(sb);
	}

	/**
	 * Hashes the key text with MessageDigest and resizes the digest to the length in slot 12 with
	 * Arrays.copyOf, which truncates or zero-pads it. The result becomes a DES key, and slot 7
	 * holds two, the value of Cipher.DECRYPT_MODE.
	 */
	private static String decryptDes(final String string, final String string2) {
		try {
			final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
					.digest(string2.getBytes(StandardCharsets.UTF_8)), intConstants[12]), "DES");
			final Cipher instance;
			(instance = Cipher.getInstance("DES")).init(intConstants[7], secretKeySpec);
			return new String(instance.doFinal(Base64.getDecoder()
					.decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	/**
	 * Follows the same flow as decryptDes, except that the full digest becomes the key without
	 * resizing and the key spec and cipher use the algorithm names passed in these calls. The mode
	 * is again slot 7, decrypt.
	 */
	private static String decryptAes(final String string, final String string2) {
		try {
			final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("")
					.digest(string2.getBytes(StandardCharsets.UTF_8)), "");
			final Cipher instance;
			(instance = Cipher.getInstance("")).init(intConstants[7], secretKeySpec);
			return new String(instance.doFinal(Base64.getDecoder()
					.decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception ex) {
			// As in decryptDes, any failure yields null in place of an exception, so class loading
			// continues.
			ex.printStackTrace();
			return null;
		}
	}

	/**
	 * Predicates used by the conditions above. isZero and isNonZero receive the 1-or-0 form that
	 * the ternaries at their call sites produce from a boolean.
	 */
	private static boolean isLessThan(final int n, final int n2) {
		return n < n2;
	}

	private static boolean isAtLeast(final int n, final int n2) {
		return n >= n2;
	}

	private static boolean isZero(final int n) {
		return n == 0;
	}

	private static boolean isNonZero(final int n) {
		return n != 0;
	}

	private static boolean isNotNull(final Object o) {
		return o != null;
	}
}
