// Stand-in for Fabric API's FabricDataOutput: where providers write their generated files.
package net.fabricmc.fabric.api.datagen.v1;

import java.util.function.BiConsumer;

public final class FabricDataOutput {
    private final BiConsumer<String, String> writer;

    public FabricDataOutput(BiConsumer<String, String> writer) {
        this.writer = writer;
    }

    // path like "assets/mineproc/models/item/memory.json", text is the JSON.
    public void write(String path, String json) {
        writer.accept(path, json);
    }
}
