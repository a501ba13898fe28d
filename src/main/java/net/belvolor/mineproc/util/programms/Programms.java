/*
 * Static registry of programs that maps the integer stored under "mineproc.programm" in an item's
 * NBT to a registered Programm. register adds Assembler and TextEditor, and new_register adds
 * others; lookups find nothing until they are called. The computer helpers check only inventory
 * slots 0 to 3.
 */
package net.belvolor.mineproc.util.programms;

import java.util.ArrayList;
import java.util.List;

import net.belvolor.mineproc.block.entity.ComputerEntity;
import net.minecraft.class_1799;

public class Programms {
    private static List<Programm> programms = new ArrayList<>();

    public static void register() {
        programms.add(new Assembler());
        programms.add(new TextEditor());
    }

    /**
     * Linear search that returns the first program with this id, or null when none matches.
     */
    public static Programm Get_Programm(int id) {
        for (Programm programm : programms) {
            if (programm.id == id) {
                return programm;
            }
        }
        return null;
    }

    public static void new_register(Programm programm) {
        programms.add(programm);
    }

    /**
     * Returns the first matching program's name, or an empty string when the stack has no id or
     * the id is unregistered.
     */
    public static String get_programm_name(class_1799 stack) {
        // getNbt leaves stacks that had no tag untouched.
        if (stack.method_7985() && stack.method_7969().method_10545("mineproc.programm")) {
            int index = stack.method_7948().method_10550("mineproc.programm");
            for (Programm programm :
                    programms) {
                if (programm.id == index) {
                    return programm.name;
                }
            }
        }
        return "";
    }

    /**
     * True as soon as one of slots 0 to 3 holds a stack tagged with this id, registered or not.
     */
    public static boolean is_have_programm(ComputerEntity computer, int programm_index) {
        for (int i = 0; i < 4; i++) {
            if (computer.method_5438(i).method_7985() && computer.method_5438(i).method_7969().method_10545("mineproc.programm")) {
                int index2 = computer.method_5438(i).method_7948().method_10550("mineproc.programm");
                if (index2 == programm_index) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Adds every registered program whose id matches each slot, so a program in two slots, or two
     * programs sharing an id, appear more than once, while unregistered ids are skipped.
     */
    public static List<Programm> find_all(ComputerEntity computer) {
        List<Programm> result = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            if (computer.method_5438(i).method_7985() && computer.method_5438(i).method_7969().method_10545("mineproc.programm")) {
                int index = computer.method_5438(i).method_7948().method_10550("mineproc.programm");
                for (Programm programm : programms) {
                    if (programm.id == index) {
                        result.add(programm);
                    }
                }
            }
        }
        return result;
    }
}
