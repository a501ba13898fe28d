/*
 * Collects the block entities in a box of positions centred on pos: every one in the box, or only
 * those whose type is the computer entity type. Each half-extent is the size divided by two with
 * integer division, so sizes 4 and 5 both scan offsets -2 to 2, and a size of 0 or 1 scans only
 * offset 0 on that axis.
 */
package net.belvolor.mineproc.util;

import java.util.ArrayList;
import java.util.List;

import net.belvolor.mineproc.block.entity.ComputerEntity;
import net.belvolor.mineproc.block.entity.ModBlockEntities;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2586;

public class Finder {
    public static List<ComputerEntity> FindComp(int x, int y, int z, class_1937 world, class_2338 pos){
        List<ComputerEntity> res = new ArrayList<>();
        for (int x1 = -x/2; x1 <= x/2; x1++) for (int y1 = -y/2; y1 <= y/2; y1++) for (int z1 = -z/2; z1 <= z/2; z1++){
            class_2586 entity = world.method_8321(pos.method_10069(x1,y1,z1));
            if (entity != null && ModBlockEntities.COMPUTER_ENTITY_BLOCK_TYPE.equals(entity.method_11017())){
                res.add((ComputerEntity)entity);
            }
        }
        return res;
    }
    public static List<class_2586> Find(int x, int y, int z, class_1937 world, class_2338 pos){
        List<class_2586> res = new ArrayList<>();
        for (int x1 = -x/2; x1 <= x/2; x1++) for (int y1 = -y/2; y1 <= y/2; y1++) for (int z1 = -z/2; z1 <= z/2; z1++){
            class_2586 entity = world.method_8321(pos.method_10069(x1,y1,z1));
            if (entity != null){
                res.add(entity);
            }
        }
        return res;
    }
}
