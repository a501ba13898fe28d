/*
 * Holds the registry key, in the "mineproc" namespace, under which the mod's item group is
 * registered and looked up.
 */
package net.belvolor.mineproc.items;

import net.minecraft.class_1761;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

public class ModItemGroup {

   public static final class_5321<class_1761> Mineproc_group = class_5321.method_29179(class_7924.field_44688,
            new class_2960("mineproc", "mineproc_group"));


}
