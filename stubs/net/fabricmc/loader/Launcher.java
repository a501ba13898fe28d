// Stand-in for Fabric Loader's start: reads fabric.mod.json, calls the mod's entrypoints, and (main) prints what it registered.
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import me.shedaniel.rei.api.client.plugins.REIClientPlugin;
import me.shedaniel.rei.api.client.registry.category.CategoryRegistry;
import me.shedaniel.rei.api.client.registry.display.DisplayRegistry;
import me.shedaniel.rei.api.client.registry.screen.ScreenRegistry;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_1863;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_3929;
import net.minecraft.class_5616;
import net.minecraft.class_7923;

public final class Launcher {
    private static boolean booted;
    // What the fabric-datagen entrypoint generated: path -> text.
    public static Map<String, String> generated = Map.of();

    public static synchronized void boot() {
        if (booted) return;
        booted = true;
        JsonObject entrypoints;
        try (Reader in = new InputStreamReader(Launcher.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            entrypoints = JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("entrypoints");
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read fabric.mod.json", e);
        }
        // Runs fabric-datagen entrypoints on every boot; Fabric calls them only in a data
        // generation run.
        for (ModInitializer m : entrypoints(entrypoints, "main", ModInitializer.class)) m.onInitialize();
        for (ClientModInitializer c : entrypoints(entrypoints, "client", ClientModInitializer.class)) c.onInitializeClient();
        for (DataGeneratorEntrypoint d : entrypoints(entrypoints, "fabric-datagen", DataGeneratorEntrypoint.class)) {
            FabricDataGenerator generator = new FabricDataGenerator();
            d.onInitializeDataGenerator(generator);
            generator.run();
            generated = generator.outputs();
        }
        // Runs all three registration steps for one plugin before moving to the next plugin; REI
        // runs each step for every plugin before starting the next step.
        for (REIClientPlugin p : entrypoints(entrypoints, "rei_client", REIClientPlugin.class)) {
            p.registerCategories(CategoryRegistry.getInstance());
            p.registerDisplays(DisplayRegistry.getInstance());
            p.registerScreens(ScreenRegistry.getInstance());
        }
    }

    private static <T> List<T> entrypoints(JsonObject all, String key, Class<T> type) {
        List<T> list = new ArrayList<>();
        if (all.has(key)) for (JsonElement e : all.getAsJsonArray(key)) {
            try {
                // Accepts only a plain class name with a no-argument constructor; Fabric also
                // accepts an object with value and adapter, and Class::member references.
                list.add(type.cast(Class.forName(e.getAsString()).getDeclaredConstructor().newInstance()));
            } catch (ReflectiveOperationException ex) {
                throw new IllegalStateException("Cannot create entrypoint " + e, ex);
            }
        }
        return list;
    }

    private static <T> String ids(class_2378<T> registry) { return ids(registry.method_10235(), String::valueOf); }

    private static <T> String ids(java.util.Collection<T> values, Function<T, String> name) {
        return values.size() + " " + values.stream().map(name).collect(Collectors.joining(", ", "[", "]"));
    }

    public static void main(String[] args) {
        boot();
        System.out.println("blocks: " + ids(class_7923.field_41175));
        System.out.println("items: " + ids(class_7923.field_41178));
        for (class_2960 id : class_7923.field_44687.method_10235()) {
            class_1761 group = class_7923.field_44687.method_10223(id);
            System.out.println("item group " + id + ": " + ids(group.method_47313(),
                    (class_1799 s) -> String.valueOf(class_7923.field_41178.method_10221(s.method_7909()))));
        }
        System.out.println("block entity types: " + ids(class_7923.field_41181));
        System.out.println("screen handlers: " + ids(class_7923.field_41187.method_10235(), id ->
                id + (class_3929.field_17409.containsKey(class_7923.field_41187.method_10223(id)) ? " (screen)" : " (no screen)")));
        System.out.println("recipes: " + ids(class_1863.get().method_8126(), r -> r.comp_1932().toString()));
        System.out.println("packet receivers C2S: " + ids(ServerPlayNetworking.getGlobalReceivers(), String::valueOf)
                + ", S2C: " + ids(ClientPlayNetworking.getGlobalReceivers(), String::valueOf));
        System.out.println("key bindings: " + ids(KeyBindingHelper.REGISTERED, class_304::method_1431));
        System.out.println("block entity renderers: " + ids(class_5616.field_27752.keySet(), t -> String.valueOf(class_7923.field_41181.method_10221(t))));
        System.out.println("data generation: " + ids(generated.keySet(), String::valueOf));
        System.out.println("REI categories: " + ids(CategoryRegistry.getInstance().stream().toList(), c -> c.getCategoryIdentifier().toString()));
        System.out.println("REI displays: " + ids(DisplayRegistry.getInstance().getAll().entrySet(), e -> e.getKey() + " x" + e.getValue().size()));
    }
}
