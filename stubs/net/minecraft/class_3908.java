// Stand-in for Minecraft's NamedScreenHandlerFactory (yarn: screen/NamedScreenHandlerFactory), with ScreenHandlerFactory's createMenu.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public interface class_3908 {
    class_2561 method_5476();
    @Nullable class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player);
}
