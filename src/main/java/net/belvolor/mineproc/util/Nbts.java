/*
 * Holds NBT tag keys as shared constants, so code that writes a compound and code that reads it
 * use the same spelling; every key carries the mineproc. prefix.
 */
package net.belvolor.mineproc.util;

public class Nbts {
    public final static String id = "mineproc.id";
    public final static String type = "mineproc.type";
    public final static String name = "mineproc.name";
    public final static String max_progress = "mineproc.max_progress";
    public final static String ip = "mineproc.ip";
    public final static String data = "mineproc.data";
    public final static String memory_speed = "mineproc.memory_speed";
    public final static String energy = "mineproc.energy";
    public final static String max_energy = "mineproc.max_energy";
    public final static String clients = "mineproc.clients";
    public final static String progress = "mineproc.progress";
}
