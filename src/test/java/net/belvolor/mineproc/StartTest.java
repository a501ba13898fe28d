/*
 * Runs the mod launcher with standard output captured, then checks the printed summary for the
 * form crafter id and for the counts of recipes, key bindings, block entity renderers and REI
 * categories.
 */
package net.belvolor.mineproc;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.fabricmc.loader.Launcher;
import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void startPrintsWhatTheModRegistered() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        try {
            Launcher.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        String text = printed.toString();
        assertTrue(text.contains("mineproc:form_crafter"));
        // the two that ship and the test data's one
        assertTrue(text.contains("recipes: 3"));
        assertTrue(text.contains("key bindings: 4"));
        assertTrue(text.contains("block entity renderers: 2"));
        assertTrue(text.contains("REI categories: 1"));
    }
}
