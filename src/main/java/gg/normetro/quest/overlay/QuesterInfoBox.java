package gg.normetro.quest.overlay;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskManager;
import gg.normetro.quest.SquireQuester;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.components.LineComponent;
import net.runelite.client.ui.overlay.components.TitleComponent;

public class QuesterInfoBox extends OverlayPanel
{
    private final TaskManager taskManager;

    private static String[] strings;

    static {
        initStrings();
    }

    @Inject
    public QuesterInfoBox(SquireQuester quester)
    {
        this.taskManager = quester.getManager();
        setPosition(OverlayPosition.TOP_LEFT);
    }

    @Override
    public Dimension render(Graphics2D graphics)
    {
        panelComponent.getChildren().add(TitleComponent.builder()
                .color(ColorScheme.BRAND_ORANGE)
                .text(strings[0])
                .build());

        panelComponent.getChildren().add(LineComponent.builder()
                .left(strings[1])
                .right(strings[2])
                .build());

        panelComponent.getChildren().add(LineComponent.builder()
                .left(strings[3])
                .right(taskManager.getCurrentTask())
                .build());

        panelComponent.setPreferredSize(new Dimension(258, 0));

        return super.render(graphics);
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

    // Decrypts a Base64 string, keyed by the full digest of the key
    private static String decrypt(String name, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(name.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // Decrypts a Base64 string with DES, keyed by the first 8 bytes of the secret's digest
    private static String desDecode(String str, String s) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(s.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            byte[] plainText = Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8));
            return new String(cipher.doFinal(plainText), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static void initStrings() {
        strings = new String[4];
        strings[0] = xorDecode("", "");
        strings[1] = desDecode("", "");
        strings[2] = desDecode("", "");
        strings[3] = decrypt("", "");
    }
}
