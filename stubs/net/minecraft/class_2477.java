// Stand-in for Minecraft's Language (yarn: util/Language): en_us.json of each registered namespace on the classpath.
package net.minecraft;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.*;

import com.google.gson.JsonParser;

public class class_2477 {
    private static final class_2477 instance = new class_2477();
    private final Map<String, String> translations = new HashMap<>();
    private final Set<String> loaded = new HashSet<>();

    // Loads the files of namespaces registered since the last call.
    public static class_2477 method_10517() {
        for (class_2960 id : class_7923.field_41178.method_10235()) {
            if (!instance.loaded.add(id.method_12836())) continue;
            try (InputStream in = class_2477.class.getResourceAsStream("/assets/" + id.method_12836() + "/lang/en_us.json")) {
                if (in != null) JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject()
                        .entrySet().forEach(e -> instance.translations.put(e.getKey(), e.getValue().getAsString()));
            } catch (Exception e) {
                throw new IllegalStateException("Bad language file of " + id.method_12836(), e);
            }
        }
        return instance;
    }

    public String method_4679(String key, String fallback) { return translations.getOrDefault(key, fallback); }
}
