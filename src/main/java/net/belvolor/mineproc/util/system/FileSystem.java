/*
 * Resolves packed integer paths to item stacks held in a computer's slots and in folder block
 * entities, then reads, writes, copies, moves and lists them. findObject starts at the computer
 * slot named by the path. For each depth level it requires a Linker item, uses findFolder to
 * locate the folder entity whose slot-0 item carries the same id, and descends into the slot
 * chosen by the next four bits. Memory items act as files holding a byte array, and Linker items
 * act as directories. Lookup failures are reported through InfoSystem messages, not thrown.
 */
package net.belvolor.mineproc.util.system;

import net.belvolor.mineproc.block.entity.ComputerEntity;
import net.belvolor.mineproc.block.entity.FolderEntity;
import net.belvolor.mineproc.block.entity.ModBlockEntities;
import net.belvolor.mineproc.items.ModItem;
import net.belvolor.mineproc.util.NbtMemory;
import net.belvolor.mineproc.util.Nbts;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2586;

import org.apache.commons.lang3.ArrayUtils;

public class FileSystem {
    public ComputerEntity computer;
    public FileSystem(ComputerEntity computer){
        this.computer = computer;
    }

    /**
     * Only memory items are reset; a Linker or an unresolved path is left alone without any
     * message.
     */
    public void delete(int path){
        class_1799 object = findObject(path);
        if(object != null && ModItem.IsMemory(object.method_7909()))
            NbtMemory.init_size(object, false);
    }
    /**
     * Both ends must resolve to memory items; the source's byte array is handed to
     * NbtMemory.write_data for the destination, and otherwise nothing happens.
     */
    public void copy(int path1, int path2){
        class_1799 object1 = findObject(path1);
        class_1799 object2 = findObject(path2);
        if(object1 != null && ModItem.IsMemory(object1.method_7909()) && object2 != null && ModItem.IsMemory(object2.method_7909()))
            NbtMemory.write_data(object2, object1.method_7948().method_10547(Nbts.data));
    }
    public void move(int path1, int path2){
        // Copy must run first, because delete resets the source data; with no file to copy to, or
        // the source itself, the source is kept.
        if (more(path2) == null || findObject(path1) == findObject(path2)) return;
        copy(path1, path2);
        delete(path1);
    }
    /**
     * Returns an empty array when the path resolves to nothing or to a memory item, but null when
     * a Linker has no matching folder entity. Example: path 0x03000000 (depth 0, computer slot 3)
     * becomes 0x13000000, and a filled folder slot 6 (i = 5) yields 0x13000000 + (5 << 20) =
     * 0x13500000.
     */
    public int[] ls(int path){
        int[] res = new int[0];
        class_1799 directory = findObject(path);
        // children are one level deeper: raise the depth stored in the top 4 bits
        path += 0b0001_0000_0000_0000_0000_0000_0000_0000;
        if(directory != null && directory.method_31574(ModItem.Linker)){
            FolderEntity folder = findFolder(directory);
            if(folder == null) {
                InfoSystem.Message(0,1,"direct or file is not founded");
                return null;
            }
            // Children sit in folder slots 1-16, because slot 0 holds the item carrying the
            // folder's id. Empty slots are skipped; each goes in the new level's bits, 24 - depth*4.
            for(int i = 0; i < 16; i++)
                if(!folder.method_5438(i + 1).method_7960())
                    res = ArrayUtils.add(res, path + (i << (24 - (path>>28)*4)));
        }
        return res;
    }
    /**
     * Returns the stored byte array of a memory item, or null, logging an error when the path
     * resolves to a Linker.
     */
    public byte[] more(int path){
        class_1799 file = findObject(path);
        if(file == null)return null;
        if(ModItem.IsMemory(file.method_7909()))
            return file.method_7948().method_10547(Nbts.data);
        else InfoSystem.Message(0,1,"object in " + path + " is not file");
        return null;
    }
    /**
     * Writes only into memory items; a missing object is ignored silently and a Linker logs an
     * error.
     */
    public void edit(int path, byte[] data){
        class_1799 file = findObject(path);
        if(file == null)return;
        if(ModItem.IsMemory(file.method_7909()))
            NbtMemory.write_data(file, data);
        else InfoSystem.Message(0,1,"object in" + path + " is not file");
    }
    // path layout: bits 28-31 depth, bits 24-27 computer slot, then 4 bits per folder slot
    public class_1799 findObject(int path){
        // Example: 0x13500000 gives depth 1 and computer slot 3; the loop then reads bits 20-23,
        // which hold 5, and ends on folder slot 6.
        byte to_read = (byte)(path>>>28);
        class_1799 object = this.computer.method_5438(path >>> 24 & 0b1111);
        for(int i = 0; i < to_read; i++){
            if (!object.method_31574(ModItem.Linker)) {
                InfoSystem.Message(0, 1, "you can not open this file as direct");
                return null;
            }
            FolderEntity folder = findFolder(object);
            if(folder == null) {
                InfoSystem.Message(0, 1, "direct is not founded");
                return null;
            }
            // Level i reads bits (20 - 4i) to (23 - 4i); the +1 skips slot 0, which holds the
            // folder's id item.
            object = folder.method_5438((path >>> (20 - i * 4) & 0b1111) + 1);
        }
        // Empty slots and any item that is neither memory nor Linker both resolve to null, so
        // callers cannot tell them apart.
        if(object != null && (ModItem.IsMemory(object.method_7909()) || object.method_31574(ModItem.Linker)))
            return object;
        return null;
    }
    /**
     * Matches on the integer id tag: the Linker's id must equal the id on slot 0 of a folder
     * entity in this computer's system list, and the first such folder wins. A Linker with no tags
     * or no id never matches.
     */
    public FolderEntity findFolder(class_1799 parent){
        class_2487 parent_nbt = parent.method_7969();
        if(parent_nbt == null || !parent_nbt.method_10545(Nbts.id))return null;
        for(class_2586 ent : this.computer.system){
            if (ModBlockEntities.FOLDER_ENTITY_BLOCK_TYPE.equals(ent.method_11017())) {
                FolderEntity folder = (FolderEntity)ent;
                class_2487 nbt = folder.method_5438(0).method_7969();
                if(nbt == null || !nbt.method_10545(Nbts.id))
                    continue;
                if(parent_nbt.method_10550(Nbts.id) == nbt.method_10550(Nbts.id))return folder;
            }
        }
        return null;
    }
}
