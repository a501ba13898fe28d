// Stand-in for Minecraft's BlockItem (yarn: item/BlockItem).
package net.minecraft;

public class class_1747 extends class_1792 {
    private final class_2248 block;

    public class_1747(class_2248 block, class_1792.class_1793 settings) {
        super(settings);
        this.block = block;
        // Minecraft fills this map at item registration, not in the constructor.
        field_8003.put(block, this);
    }

    @Override public String method_7876() { return block.method_9539(); }
}
