// Stand-in for Minecraft's RecipeManager (yarn: recipe/RecipeManager): every data/*/recipes/*.json on the classpath.
package net.minecraft;

import java.io.*;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class class_1863 {
    private static final Logger LOGGER = LoggerFactory.getLogger("RecipeManager");
    private static final Pattern PATH = Pattern.compile("data/([^/]+)/recipes/(.+)\\.json");
    private static class_1863 instance;
    private final Map<class_2960, class_8786<?>> recipes = new TreeMap<>(Comparator.comparing(class_2960::toString));

    // The one recipe manager of this JVM, loaded on first use (after the serializers are registered).
    public static synchronized class_1863 get() {
        if (instance == null) instance = new class_1863();
        return instance;
    }

    /**
     * This reads the recipe JSON straight from classpath jars and folders; Minecraft's loads it
     * from data packs on each reload.
     */
    private class_1863() {
        try {
            Enumeration<URL> roots = class_1863.class.getClassLoader().getResources("data");
            while (roots.hasMoreElements()) {
                URL root = roots.nextElement();
                if (root.getProtocol().equals("jar")) {
                    try (var jar = ((JarURLConnection) root.openConnection()).getJarFile()) {
                        for (var e : Collections.list(jar.entries())) try (InputStream in = jar.getInputStream(e)) { load(e.getName(), in); }
                    }
                } else {
                    Path dir = Paths.get(root.toURI()).getParent();
                    try (Stream<Path> files = Files.walk(dir.resolve("data"))) {
                        for (Path p : files.filter(Files::isRegularFile).toList()) try (InputStream in = Files.newInputStream(p)) { load(dir.relativize(p).toString().replace(File.separatorChar, '/'), in); }
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Could not read the recipes", e);
        }
        LOGGER.info("Loaded {} recipes", recipes.size());
    }

    private void load(String path, InputStream in) {
        Matcher m = PATH.matcher(path);
        if (!m.matches()) return;
        class_2960 id = new class_2960(m.group(1), m.group(2));
        // A file that is not a JSON object throws and, through the constructor, fails the whole
        // load; Minecraft logs such a file and skips it.
        JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        class_1865<?> serializer = json.has("type") ? class_7923.field_41189.method_10223(new class_2960(json.get("type").getAsString())) : null;
        if (serializer == null) { LOGGER.error("Parsing error loading recipe {}: unknown type {}", id, json.get("type")); return; }
        var result = serializer.method_53736().parse(json);
        if (result.result().isPresent()) recipes.put(id, new class_8786<>(id, result.result().get()));
        else LOGGER.error("Parsing error loading recipe {}: {}", id, result.error().orElse(""));
    }

    public Collection<class_8786<?>> method_8126() { return Collections.unmodifiableCollection(recipes.values()); }

    @SuppressWarnings("unchecked")
    public <C extends class_1263, T extends class_1860<C>> List<class_8786<T>> method_30027(class_3956<T> type) {
        return recipes.values().stream().filter(e -> e.comp_1933().method_17716() == type).map(e -> (class_8786<T>) e).toList();
    }

    // Matching recipes of the type, in the order of their ids.
    public <C extends class_1263, T extends class_1860<C>> List<class_8786<T>> method_17877(class_3956<T> type, C inventory, class_1937 world) {
        // Minecraft's getAllMatches sorts matches by their result's translation key instead.
        return method_30027(type).stream().filter(e -> e.comp_1933().method_8115(inventory, world)).toList();
    }
}
