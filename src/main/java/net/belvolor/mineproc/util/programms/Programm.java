/*
 * Holds a program's fixed id and display name, plus an init hook that does nothing.
 */
package net.belvolor.mineproc.util.programms;

public class Programm {
    public final int  id;
    public final String name;

    public Programm(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public void init() {}
}
