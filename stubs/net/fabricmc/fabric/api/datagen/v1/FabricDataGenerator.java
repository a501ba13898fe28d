// Stand-in for Fabric API's FabricDataGenerator: packs of providers, run in one go, keeping what they generate.
package net.fabricmc.fabric.api.datagen.v1;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CompletableFuture;

import net.minecraft.class_7225;

public final class FabricDataGenerator {
    private final Map<String, String> outputs = new TreeMap<>();
    private final List<Pack> packs = new ArrayList<>();

    public Pack createPack() {
        Pack pack = new Pack();
        packs.add(pack);
        return pack;
    }

    // Runs every provider of every pack, in the order they were added.
    public void run() {
        for (Pack pack : packs) {
            for (Provider provider : pack.providers) provider.run();
        }
    }

    // Generated files: path -> JSON text.
    public Map<String, String> outputs() {
        return outputs;
    }

    // What the host needs of a provider (the game's DataProvider).
    public interface Provider {
        void run();
    }

    public final class Pack {
        private final List<Provider> providers = new ArrayList<>();
        private final FabricDataOutput output = new FabricDataOutput((path, json) -> {
            if (outputs.putIfAbsent(path, json) != null) throw new IllegalStateException("Duplicate file " + path);
        });

        public <T extends Provider> T addProvider(Factory<T> factory) {
            T provider = factory.create(output);
            providers.add(provider);
            return provider;
        }

        public <T extends Provider> T addProvider(RegistryDependentFactory<T> factory) {
            return addProvider(out -> factory.create(out, CompletableFuture.completedFuture(new class_7225.class_7874() {
            })));
        }

        @FunctionalInterface
        public interface Factory<T extends Provider> {
            T create(FabricDataOutput output);
        }

        @FunctionalInterface
        public interface RegistryDependentFactory<T extends Provider> {
            T create(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture);
        }
    }
}
