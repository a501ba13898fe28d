/*
 * Bundles one command's name, argument strings, guide text and the function that receives an
 * argument array and a text field.
 */
package net.belvolor.mineproc.util.programms;

import java.util.function.BiFunction;

import net.belvolor.mineproc.util.ui.TextField;

public class CmdFunctions {
    public String name;
    public String[] args;
    public String guide;
    public BiFunction<Object[], TextField, Void> function;

    /**
     * Without a guide, the guide becomes the empty string rather than null.
     */
    public CmdFunctions(String name, String[] args, BiFunction<Object[], TextField, Void> function){
        this(name, args, function, "");
    }
    public CmdFunctions(String name, String[] args, BiFunction<Object[], TextField, Void> function, String guide){
        this.name = name; this.args = args; this.function = function; this.guide = guide;
    }
}
