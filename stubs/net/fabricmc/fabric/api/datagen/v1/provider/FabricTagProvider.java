// Stand-in for Fabric API's FabricTagProvider: tag files built with tag builders in method_10514 (configure).
package net.fabricmc.fabric.api.datagen.v1.provider;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

import com.google.gson.Gson;

import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7225;
import net.minecraft.class_7923;

public abstract class FabricTagProvider<T> implements FabricDataGenerator.Provider {
    private final FabricDataOutput output;
    private final String directory;
    private final Function<T, class_2960> ids;
    private final CompletableFuture<class_7225.class_7874> registriesFuture;
    private final Map<class_6862<T>, FabricTagBuilder> builders = new LinkedHashMap<>();

    protected FabricTagProvider(FabricDataOutput output, String directory, Function<T, class_2960> ids, CompletableFuture<class_7225.class_7874> registriesFuture) {
        this.output = output;
        this.directory = directory;
        this.ids = ids;
        this.registriesFuture = registriesFuture;
    }

    protected abstract void method_10514(class_7225.class_7874 lookup);

    protected FabricTagBuilder getOrCreateTagBuilder(class_6862<T> tag) {
        return builders.computeIfAbsent(tag, t -> new FabricTagBuilder());
    }

    // Writes data/<ns>/tags/<directory>/<path>.json for each tag built.
    @Override
    public void run() {
        // Waits for the lookup and writes the files before returning; the game's providers instead
        // return a future that completes once writing is done.
        method_10514(registriesFuture.join());
        builders.forEach((tag, builder) -> output.write("data/" + tag.comp_327().method_12836() + "/tags/" + directory + "/"
                + tag.comp_327().method_12832() + ".json", new Gson().toJson(new TagFile(false, builder.values))));
    }

    private record TagFile(boolean replace, List<String> values) {
    }

    /**
     * Takes only element ids and always writes replace as false; Fabric's builder also adds tags
     * and optional entries and can set replace.
     */
    public final class FabricTagBuilder {
        private final List<String> values = new ArrayList<>();

        @SafeVarargs
        public final FabricTagBuilder add(T... elements) {
            for (T element : elements) {
                class_2960 id = ids.apply(element);
                values.add(id.method_12836() + ":" + id.method_12832());
            }
            return this;
        }
    }

    public abstract static class BlockTagProvider extends FabricTagProvider<class_2248> {
        public BlockTagProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
            super(output, "blocks", class_7923.field_41175::method_10221, registriesFuture);
        }
    }

    public abstract static class ItemTagProvider extends FabricTagProvider<class_1792> {
        public ItemTagProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
            super(output, "items", class_7923.field_41178::method_10221, registriesFuture);
        }
    }
}
