/*
 * Fabric data-generation provider for block loot tables, with a helper that builds ore-style drop
 * tables.
 */
package net.belvolor.mineproc.datagen;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricBlockLootTableProvider;
import net.minecraft.class_141;
import net.minecraft.class_1792;
import net.minecraft.class_1893;
import net.minecraft.class_2248;
import net.minecraft.class_52;
import net.minecraft.class_5662;
import net.minecraft.class_77;
import net.minecraft.class_7788;
import net.minecraft.class_94;

public class ModLootTableProvider extends FabricBlockLootTableProvider {
    public ModLootTableProvider(FabricDataOutput dataOutput) {
        super(dataOutput);
    }

    @Override
    public void method_10379() {

    }

    /**
     * The entry yields item, with a count drawn from 2 to 5, then applies a bonus count function
     * tied to class_1893.field_9130. method_45977 and method_45989 then wrap that entry together
     * with drop, the block itself, into the finished table.
     */
    public class_52.class_53 copperLikeOreDrops(class_2248 drop ,class_1792 item){
        return class_7788.method_45989(drop,this.method_45977(drop,
                (class_77.method_411(item).method_438(class_141.method_621(class_5662.method_32462(2f, 5f))).method_438(class_94.method_455(class_1893.field_9130)))));
    }
}
