package app.quest.cooksassistant;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.client.plugins.fw.TaskManager;
import gg.normetro.quest.SquireQuester;
import gg.normetro.quest.SquireQuesterConfig;

import java.util.Objects;

import net.runelite.api.Client;
import net.runelite.api.DialogOption;
import net.runelite.api.NPC;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.WidgetLoaded;
import net.runelite.api.widgets.Widget;
import net.runelite.api.widgets.WidgetInfo;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.util.Text;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.game.Vars;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.movement.pathfinder.Walker;
import net.unethicalite.api.packets.WidgetPackets;
import net.unethicalite.api.widgets.Dialog;

@TaskDesc(
        name = "Completing Natural History Quiz",
        register = true
)
public class NaturalHistoryQuizTask extends Task
{
	private final Client client;
	private final SquireQuesterConfig config;
	private final TaskManager taskManager;
	private final SquireQuester quester;
	private int remaining;
	private boolean ready;

	@Inject
	public NaturalHistoryQuizTask(
			Client client,
			SquireQuesterConfig config,
			SquireQuester quester,
			TaskManager taskManager
	)
	{
		this.client = client;
		this.config = config;
		this.quester = quester;
		this.taskManager = taskManager;
	}

	@Override
	public boolean run()
	{
		if (!config.quest().equals(Quest2.NATURAL_HISTORY_QUIZ))
		{
			return false;
		}

		if (!Movement.shouldWalk())
		{
			return false;
		}

		if (getRemaining() >= 1)
		{
			remaining--;
			return false;
		}

		if (Vars.getBit(3671) == 0)
		{
			continueDialogOrTalk();
			return true;
		}

		if (ready)
		{
			talkToQuizNpc();
		}

		travelToQuizSpot();

		return true;
	}

	@Subscribe
	public void onWidgetLoaded(WidgetLoaded loaded)
	{
		if (loaded.getGroupId() != 533)
		{
			return;
		}
		Widget questionWidget = client.getWidget(WidgetInfo.VARROCK_MUSEUM_QUESTION);
		if (Objects.isNull(questionWidget))
		{
			return;
		}
		String question = questionWidget.getText();
		Widget correctAnswer = QuizAnswers.findAnswer(client, question, WidgetInfo.VARROCK_MUSEUM_FIRST_ANSWER.getId(), WidgetInfo.VARROCK_MUSEUM_SECOND_ANSWER.getId(), WidgetInfo.VARROCK_MUSEUM_THIRD_ANSWER.getId());

		if (Objects.isNull(correctAnswer))
		{
			return;
		}

		String answerText = correctAnswer.getText();
		if (!answerText.equals(Text.removeTags(answerText)))
		{
			return;
		}

		WidgetPackets.widgetAction(correctAnswer, messages[7]);
	}

	private void continueDialogOrTalk()
	{
		if (Dialog.canContinue() || Dialog.isViewingOptions())
		{
			Dialog.invokeDialog(
					DialogOption.NPC_CONTINUE,
					DialogOption.PLAYER_CONTINUE,
					DialogOption.NPC_CONTINUE,
					DialogOption.PLAYER_CONTINUE,
					DialogOption.NPC_CONTINUE,
					DialogOption.NPC_CONTINUE,
					DialogOption.NPC_CONTINUE,
					DialogOption.PLAYER_CONTINUE,
					DialogOption.NPC_CONTINUE,
					DialogOption.PLAYER_CONTINUE,
					DialogOption.NPC_CONTINUE,
					DialogOption.CHAT_OPTION_ONE
			);
			return;
		}

		NPC quizmanager = NPCs.getNearest(6001);
		if (Objects.nonNull(quizmanager))
		{
			quizmanager.interact(messages[6]);
			sleepWhile(10, () -> !Dialog.isOpen());
		}
		else
		{
			Walker.walkTo(new WorldPoint(1759, 4955, 0));
		}
	}

	private void talkToQuizNpc()
	{
		System.out.println(messages[0]);
		if (Dialog.canContinue() || Dialog.isViewingOptions())
		{
			System.out.println(messages[3]);
			Dialog.invokeDialog(
					DialogOption.NPC_CONTINUE,
					DialogOption.PLAYER_CONTINUE,
					DialogOption.NPC_CONTINUE,
					DialogOption.PLAYER_CONTINUE,
					DialogOption.NPC_CONTINUE,
					DialogOption.NPC_CONTINUE,
					DialogOption.PLAYER_CONTINUE,
					DialogOption.NPC_CONTINUE,
					DialogOption.PLAYER_CONTINUE
			);
		}
		else
		{
			NPC quizmanager = NPCs.getNearest(6001);
			if (Objects.nonNull(quizmanager))
			{
				quizmanager.interact(messages[1]);
				System.out.println(messages[2]);
			}
			else
			{
				Walker.walkTo(new WorldPoint(1759, 4955, 0));
			}
		}
	}

	// Goes to the first display whose varbit is not yet 3; marks ready once all are done
	private void travelToQuizSpot()
	{
		setReady(false);
		if (Vars.getBit(3675) != 3)
		{
			interactWithTileObject(new WorldPoint(1743, 4978, 0), 24605);
			return;
		}
		if (Vars.getBit(3680) != 3)
		{
			interactWithTileObject(new WorldPoint(1753, 4978, 0), 24606);
			return;
		}
		if (Vars.getBit(3672) != 3)
		{
			interactWithTileObject(new WorldPoint(1768, 4978, 0), 24607);
			return;
		}
		if (Vars.getBit(3681) != 3)
		{
			interactWithTileObject(new WorldPoint(1778, 4978, 0), 24608);
			return;
		}
		if (Vars.getBit(3674) != 3)
		{
			interactWithTileObject(new WorldPoint(1776, 4963, 0), 24613);
			return;
		}
		if (Vars.getBit(3677) != 3)
		{
			interactWithTileObject(new WorldPoint(1783, 4963, 0), 24614);
			return;
		}
		if (Vars.getBit(3676) != 3)
		{
			interactWithTileObject(new WorldPoint(1774, 4957, 0), 24615);
			return;
		}
		if (Vars.getBit(3682) != 3)
		{
			interactWithTileObject(new WorldPoint(1781, 4957, 0), 24616);
			return;
		}
		if (Vars.getBit(3684) != 3)
		{
			interactWithTileObject(new WorldPoint(1762, 4938, 0), 24618);
			return;
		}
		if (Vars.getBit(3683) != 3)
		{
			interactWithTileObject(new WorldPoint(1755, 4940, 0), 24617);
			return;
		}
		if (Vars.getBit(3673) != 3)
		{
			interactWithTileObject(new WorldPoint(1742, 4957,  0), 24612);
			return;
		}
		if (Vars.getBit(3678) != 3)
		{
			interactWithTileObject(new WorldPoint(1735, 4957,  0), 24611);
			return;
		}
		if (Vars.getBit(3679) != 3)
		{
			interactWithTileObject(new WorldPoint(1737, 4963,  0), 24609);
			return;
		}
		if (Vars.getBit(3685) != 3)
		{
			interactWithTileObject(new WorldPoint(1744, 4963,  0), 24610);
			return;
		}
		setReady(true);
	}

	private void interactWithTileObject(WorldPoint location, int id)
	{
		TileObject obj = TileObjects.getAt(location, id).stream().findFirst().orElse(null);
		if (Objects.nonNull(obj))
		{
			System.out.println(messages[4]);
			obj.interact(messages[5]);
			setRemaining(5);
		}
		else
		{
			Walker.walkTo(location);
		}
	}

	public void setRemaining(int remaining)
	{
		this.remaining = remaining;
	}

	public int getRemaining()
	{
		return remaining;
	}

	public boolean isReady()
	{
		return ready;
	}

	public void setReady(boolean ready)
	{
		this.ready = ready;
	}

	private static String[] messages;

	static
	{
		initConstants();
		initMessages();
	}

	private static int[] constants;


	private static void initConstants()
	{
		constants = new int[65];
		constants[0] = (36 + 17 - -21 + 55 ^ 135 + 15 - 97 + 102) & (0x2A ^ 0x38 ^ (0x9C ^ 0x94) ^ -" ".length());
		constants[1] = " ".length();
		constants[2] = -(~0x4846 & 0x49E7) & (~8 & 0xFFF);
		constants[3] = -(~0x10DC & 0x78DD) & (~4 & 0x7F75);
		constants[4] = "  ".length();
		constants[5] = ~0x5020 & 0x56FF;
		constants[6] = -(~0x84 & 0x64A5) & (~4 & 0x777F);
		constants[7] = "   ".length();
		constants[8] = 0x62 ^ 0x6B;
		constants[9] = 0xFC ^ 0xBD ^ (0xE0 ^ 0xA5);
		constants[10] = 37 + 31 - 57 + 149 ^ 118 + 123 - 152 + 76;
		constants[11] = 0x51 ^ 0x57;
		constants[12] = 21 + 26 - -49 + 68 ^ 127 + 88 - 63 + 11;
		constants[13] = 0xB3 ^ 0xBB;
		constants[14] = ~0x3120 & 0x3F7B;
		constants[15] = ~0x5830 & 0x5EFF;
		constants[16] = -(~0x831 & 0x2CBF) & (~0 & 0x37FF);
		constants[17] = ~0x1402 & 0x741F;
		constants[18] = ~0x107 & 0xF67;
		constants[19] = -(~0x140A & 0x752B) & (~0x1004 & 0x77FD);
		constants[20] = ~0x1B00 & 0x7B1E;
		constants[21] = ~0x21A0 & 0x2FF8;
		constants[22] = ~0x4912 & 0x4FFA;
		constants[23] = ~0x17C0 & 0x77DF;
		constants[24] = -(~0x620 & 0x57BB) & (~0x2004 & 0x7FFF);
		constants[25] = ~0x790D & 0x7FFF;
		constants[26] = ~0x44D & 0x646D;
		constants[27] = ~0x2101 & 0x2F5B;
		constants[28] = -(~0x524 & 0x5D2D) & (~0x2005 & 0x7EFD);
		constants[29] = -(~0x274E & 0x6FCF) & (~0x2008 & 0x7BEB);
		constants[30] = ~0x1DA & 0x61FF;
		constants[31] = ~0 & 0xE5D;
		constants[32] = -(~0xAA0 & 0x2BA1) & (~8 & 0x27FF);
		constants[33] = -(~0x6465 & 0x77FF) & (~0x40 & 0x73FF);
		constants[34] = -(~0x1510 & 0x55B4) & (~0x1000 & 0x5EFF);
		constants[35] = -(~0x7EC & 0x3FED) & (~0x4001 & 0x7EEF);
		constants[36] = -(~0x180 & 0x6981) & (~0x402 & 0x7F5F);
		constants[37] = ~0x1C0 & 0x61E7;
		constants[38] = -(83 + 137 - 163 + 88) & (~8 & 0xEFA);
		constants[39] = ~0x5900 & 0x5FF5;
		constants[40] = ~0x8D3 & 0x68FB;
		constants[41] = ~0x3000 & 0x3E64;
		constants[42] = -(~0x6EE1 & 0x7FEB) & (~0x6010 & 0x77FB);
		constants[43] = -(~0x2398 & 0x67BE) & (~0x2010 & 0x777F);
		constants[44] = -(~0x3C20 & 0x3FF2) & (~0x404 & 0x67FF);
		constants[45] = -(~0x5040 & 0x70D5) & (~0x108 & 0x2FFF);
		constants[46] = -(~0x41A & 0x6D3F) & (~0x1000 & 0x7FFF);
		constants[47] = -(~0x378 & 0x6BF9) & (~0x31 & 0x7BFD);
		constants[48] = ~0xBD2 & 0x6BFB;
		constants[49] = ~0x61A6 & 0x6FFF;
		constants[50] = -(~0xD80 & 0x6DB1) & (~0x1100 & 0x77FE);
		constants[51] = -(~0x496 & 0x1C9F) & (~0x4C2 & 0x7CEE);
		constants[52] = ~0x4121 & 0x4F7F;
		constants[53] = -(~0x6C & 0x696D) & (~0x1000 & 0x7FC7);
		constants[54] = ~0x1C44 & 0x7C67;
		constants[55] = ~0x7180 & 0x7FDF;
		constants[56] = ~0x3016 & 0x36DF;
		constants[57] = ~0x344 & 0x6365;
		constants[58] = -(~0xC24 & 0x1DBF) & (~0x6000 & 0x7FFF);
		constants[59] = -(~0x3093 & 0x789B) & (~0x128 & 0x4FFF);
		constants[60] = -(~0x7C60 & 0x7F7A) & (~0xCC0 & 0x6FFB);
		constants[61] = 0x5D ^ 0x57;
		constants[62] = 108 + 111 - 183 + 146 ^ 8 + 183 - 78 + 73;
		constants[63] = 0x4C ^ 0x47;
		constants[64] = ~0x7908 & 0x7B1D;
	}

	private static String decryptDes(String data, String key)
	{
		try
		{
			java.security.MessageDigest sha = java.security.MessageDigest.getInstance("");
			javax.crypto.spec.SecretKeySpec secretKey = new javax.crypto.spec.SecretKeySpec(java.util.Arrays.copyOf(sha.digest(key.getBytes(java.nio.charset.StandardCharsets.UTF_8)), constants[13]), "DES");
			javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("DES");
			cipher.init(javax.crypto.Cipher.DECRYPT_MODE, secretKey);
			return new String(cipher.doFinal(java.util.Base64.getDecoder().decode(data.getBytes(java.nio.charset.StandardCharsets.UTF_8))), java.nio.charset.StandardCharsets.UTF_8);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}

	private static String decryptXor(String data, String key)
	{
		data = new String(java.util.Base64.getDecoder().decode(data.getBytes(java.nio.charset.StandardCharsets.UTF_8)), java.nio.charset.StandardCharsets.UTF_8);
		StringBuilder decrypted = new StringBuilder();
		for (int i = constants[0], n = constants[0], l = data.toCharArray().length; i < l; i++)
		{
			decrypted.append((char) (data.toCharArray()[i] ^ key.toCharArray()[n++ % key.toCharArray().length]));
		}
		return String.valueOf(decrypted);
	}

	private static String decryptDesAlt(String data, String key)
	{
		try
		{
			java.security.MessageDigest sha;
			sha = java.security.MessageDigest.getInstance("");
			javax.crypto.spec.SecretKeySpec secretKey = new javax.crypto.spec.SecretKeySpec(sha.digest(key.getBytes(java.nio.charset.StandardCharsets.UTF_8)), "");

			javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("");
			cipher.init(javax.crypto.Cipher.DECRYPT_MODE, secretKey);
			return new String(cipher.doFinal(java.util.Base64.getDecoder().decode(data.getBytes(java.nio.charset.StandardCharsets.UTF_8))), java.nio.charset.StandardCharsets.UTF_8);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}

	private static void initMessages()
	{
		messages = new String[constants[13]];
		messages[constants[0]] = decryptXor("", "");
		messages[constants[1]] = decryptXor("", "");
		messages[constants[4]] = decryptDesAlt("", "");
		messages[constants[7]] = decryptDes("", "");
		messages[constants[9]] = decryptDesAlt("", "");
		messages[constants[10]] = decryptDes("", "");
		messages[constants[11]] = decryptDesAlt("", "");
		messages[constants[12]] = decryptDes("", "");
	}
}
