// Stand-in for the host's MutableComponent (Minecraft 1.20.1): a literal or a translation key, with a colour.
package net.minecraft.network.chat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    /** en_us.json of each namespace, loaded once from the classpath. */
    private static final Map<String, Map<String, String>> LANGUAGES = new HashMap<>();

    private final String text;
    private final boolean translatable;

    MutableComponent(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    /** Applies a colour; nothing is drawn here, so the text stays as it is. */
    public MutableComponent m_130940_(ChatFormatting colour) {
        return this;
    }

    /** The literal text, or the English text of the key (looked up in each namespace the key names), else the key. */
    @Override
    public String getString() {
        if (!translatable) return text;
        for (String namespace : text.split("\\.")) {
            String value = language(namespace).get(text);
            if (value != null) return value;
        }
        return text;
    }

    private static synchronized Map<String, String> language(String namespace) {
        return LANGUAGES.computeIfAbsent(namespace, ns -> {
            try (InputStream in = MutableComponent.class.getClassLoader()
                    .getResourceAsStream("assets/" + ns + "/lang/en_us.json")) {
                if (in == null) return Map.of();
                return new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                        new TypeToken<Map<String, String>>() { }.getType());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    @Override
    public String toString() {
        return getString();
    }
}
