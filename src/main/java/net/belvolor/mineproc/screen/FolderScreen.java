/*
 * Folder screen with nothing of its own: ModScreen draws everything, and there are no properties
 * to show.
 */
package net.belvolor.mineproc.screen;

import net.minecraft.class_1661;
import net.minecraft.class_2561;

public class FolderScreen extends ModScreen<FolderScreenHandler> {
    public FolderScreen(FolderScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
    }
}
