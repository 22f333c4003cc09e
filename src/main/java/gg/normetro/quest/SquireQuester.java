package gg.normetro.quest;

import com.google.inject.Inject;
import com.google.inject.Provides;

import gg.normetro.client.plugins.SquirePlugin;
import gg.normetro.quest.overlay.QuesterInfoBox;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.stream.Collectors;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.events.ChatMessage;
import net.runelite.api.events.ConfigButtonClicked;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.PluginDescriptor;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.api.events.MenuActionProcessed;
import net.unethicalite.api.items.Equipment;

import app.quest.cooksassistant.SheepShearerTask;
import app.quest.cooksassistant.TutorialIslandTask;
import app.quest.cooksassistant.CompleteWitchsPotion;
import app.quest.cooksassistant.XMarksTask;
import app.quest.cooksassistant.UpgradeMembers;
import app.quest.cooksassistant.CollectItemsTask;
import app.quest.cooksassistant.CompleteKourendQuest;
import app.quest.cooksassistant.CooksAssistantTask;
import app.quest.cooksassistant.DwarfCannonTask;
import app.quest.cooksassistant.ImpCatcherTask;
import app.quest.cooksassistant.MisthalinMysteryTask;
import app.quest.cooksassistant.NaturalHistoryQuizTask;
import app.quest.cooksassistant.PiratesTreasureTask;
import app.quest.cooksassistant.PrinceAliRescue;
import app.quest.cooksassistant.RestlessGhostTask;
import app.quest.cooksassistant.RomeoAndJulietTask;
import app.quest.cooksassistant.RestlessGhostTask2;
import app.quest.cooksassistant.StartQuestTask;

@PluginDescriptor(name = "Squire Quester", enabledByDefault = false)
public class SquireQuester extends SquirePlugin
{

    private static String[] strings;

    private String task;

    @Inject
    private OverlayManager overlayManager;

    private boolean active;

    static {
        initStrings();
    }

    @Inject
    private ConfigManager configManager;

    @Inject
    private QuesterInfoBox infoBox;

    @Inject
    private EventBus eventBus;

    public String getTask()
    {
        return task;
    }

    public boolean isActive()
    {
        return active;
    }

    public void setTask(String task)
    {
        this.task = task;
    }

    // Base64-decodes the input, then XORs it with the key repeated over its length
    private static String xorDecode(String input, String key) {
        byte[] decode = Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8));
        StringBuilder result = new StringBuilder();
        char[] chars = key.toCharArray();
        int k = 0;
        for (char c : (input = new String(decode, StandardCharsets.UTF_8)).toCharArray()) {
            result.append((char) (c ^ chars[k++ % chars.length]));
        }
        return String.valueOf(result);
    }

    private static void initStrings() {
        strings = new String[4];
        strings[0] = xorDecode("", "");
        strings[1] = xorDecode("", "");
        strings[2] = desDecode("", "");
        strings[3] = desDecode("", "");
    }

    // Decrypts a Base64 string with DES, keyed by the first 8 bytes of the secret's digest
    private static String desDecode(String s, String secret) {
        try {
            Cipher cipher = Cipher.getInstance("DES");
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(secret.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            byte[] plainText = Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8));
            return new String(cipher.doFinal(plainText), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Provides
    SquireQuesterConfig provideConfig(ConfigManager configManager)
    {
        return configManager.getConfig(SquireQuesterConfig.class);
    }

    @Subscribe
    public void onConfigButtonClicked(ConfigButtonClicked event)
    {
        if (!event.getGroup().equals(strings[0]))
        {
            return;
        }

        String fixedKey = event.getKey().replace(strings[1], strings[2]);

        // Concatenated ids of all currently equipped items
        String value = Equipment.getAll().stream().map(item -> item.getId() + "").collect(Collectors.joining());

        configManager.setConfiguration(event.getGroup(), fixedKey, value);
    }

    @Subscribe
    public void onChatMessage(ChatMessage event)
    {
        if (!event.getMessage().contains(strings[3]))
        {
            return;
        }

        active = true;
    }

    @Override
    protected Class<?>[] tasks()
    {
        return new Class<?>[] {
                TutorialIslandTask.class,
                CooksAssistantTask.class,
                RestlessGhostTask.class,
                RestlessGhostTask2.class,
                UpgradeMembers.class,
                SheepShearerTask.class,
                MisthalinMysteryTask.class,
                PrinceAliRescue.class,
                XMarksTask.class,
                PiratesTreasureTask.class,
                RomeoAndJulietTask.class,
                ImpCatcherTask.class,
                CompleteWitchsPotion.class,
                CompleteKourendQuest.class,
                DwarfCannonTask.class,
                NaturalHistoryQuizTask.class,
                CollectItemsTask.class,
                StartQuestTask.class
        };
    }

    @Override
    protected void onStart()
    {
        overlayManager.add(infoBox);
        setTask(null);
    }

    @Override
    protected void onStop()
    {
        overlayManager.remove(infoBox);
    }

    @Subscribe
    public void onMenuActionProcessed(MenuActionProcessed event) {
        System.out.println(event);
    }

    public void setActive(boolean active) {
        this.active = active;
    }

}
