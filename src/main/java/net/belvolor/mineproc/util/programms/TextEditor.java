/*
 * Runs a text terminal on a monitor screen that holds one editable string (text) whose prompt, the
 * first minLength chars, is protected from Backspace, Left, Home and word skipping, plus a cursor
 * and selection pair (selectionStart and selectionEnd). Keys go through keyPressed and charTyped:
 * in command mode Enter passes the text after the prompt to Commands, and in editor mode
 * (is_editor) Enter adds '\r' row breaks and Ctrl+S assembles the text into bytes stored in the
 * memory item's NBT data. int_to_pos and pos_to_int convert between a char index and a {row, col}
 * pair, and draw renders the monitor's old_text history above the current text. init must run
 * first because nearly every method reads screen or monitor, and draw must run before mouseClicked
 * because it stores the textRenderer that trimTextToWidth uses.
 */
package net.belvolor.mineproc.util.programms;

import com.google.common.base.Joiner;

import java.util.List;
import java.util.Objects;
import java.util.function.Function;
import java.util.function.Predicate;

import net.belvolor.mineproc.block.entity.ComputerEntity;
import net.belvolor.mineproc.block.entity.MonitorEntity;
import net.belvolor.mineproc.items.ModItem;
import net.belvolor.mineproc.screen.MonitorScreen;
import net.belvolor.mineproc.util.Commands;
import net.belvolor.mineproc.util.Nbts;
import net.minecraft.class_155;
import net.minecraft.class_156;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_437;
import net.minecraft.class_4587;
import org.lwjgl.glfw.GLFW;

public class TextEditor extends Programm {
    private static final String HORIZONTAL_CURSOR = "_";
    public static final int id = 2;
    public static final String name = "Cmd";

    public TextEditor() {
        super(id, name);
    }

    /**
     * Both are set by init and stay null until it runs.
     */
    public MonitorScreen screen;
    public MonitorEntity monitor;

    @Override
    public void init(MonitorScreen m_screen) {
        screen = m_screen;
        monitor = screen.monitor;
    }

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        // Escape does not return here, so the key still goes through the checks below even when
        // editable is false.
        if (keyCode == GLFW.GLFW_KEY_ESCAPE && class_310.method_1551().field_1724 != null) {
            class_310.method_1551().field_1724.method_7346();
        } else if (!editable) {
            return false;
        }
        // The first check hands the selection to field_1774. The second appends what
        // field_1774.method_1460 returns to the end of text, not at the cursor, and moves the
        // cursor there. The third hands out the selection and then removes it through write("").
        if (class_437.method_25438(keyCode)) {
            class_310.method_1551().field_1774.method_1455(this.getSelectedText());
            return true;
        } else if (class_437.method_25437(keyCode)) {
            this.text = this.text + class_310.method_1551().field_1774.method_1460();
            this.setCursor(this.text.length(), class_437.method_25442());
            return true;
        } else if (class_437.method_25436(keyCode)) {
            class_310.method_1551().field_1774.method_1455(this.getSelectedText());
            this.write("");
            return true;
        } else if (keyCode == GLFW.GLFW_KEY_S && class_437.method_25441() && is_editor){
            is_editor = false;
            byte[] code;
            try {
                code = Assembler.init(text,monitor.comp_ent,this);
            } catch (Exception e) {
                output("syntax error");
                text = Joiner.on("\\").join(monitor.path)+">";
                minLength = text.length();
                setCursor(minLength, class_437.method_25442());
                return true;
            }
            // Code bytes overwrite the memory array from editor_start onward. The loop stops at
            // whichever array ends first, so code bytes that do not fit are dropped and the array
            // keeps its length.
            byte[] data = monitor.comp_ent.method_5438(get_memory()).method_7948().method_10547(Nbts.data);
            for (int i = 0; i + editor_start < data.length && i < code.length; i++) {
                data[i+editor_start] = code[i];
            }
            // lines() splits at the '\r' row markers, so each editor row becomes its own history
            // line before text is replaced by the prompt.
            for (Object line : text.lines().toArray()) {
                monitor.old_text.add(((String) line));
            }
            monitor.comp_ent.method_5438(get_memory()).method_7948().method_10570(Nbts.data,data);
            text = Joiner.on("\\").join(monitor.path)+">";
            minLength = text.length();
            setCursor(minLength, class_437.method_25442());
            return true;
        }
        switch (keyCode) {
            case GLFW.GLFW_KEY_ENTER -> {
                if (is_editor) {
                    text = this.insert(text, "\r\n");
                    setCursor(selectionStart, class_437.method_25442());
                    // then behaves like Backspace, which erases the "\n", so only the "\r" remains,
                    // the row marker pos_to_int and int_to_pos count
                    if (minLength < selectionStart) {
                        erase(-1);
                    }
                } else {
                    Commands command = new Commands(monitor.comp_ent,this);
                    // The command is stored without the prompt. save_index is set one past the
                    // last entry so that the first Up press recalls the newest command.
                    monitor.saves.add(text.substring(minLength));
                    save_index = monitor.saves.size();
                    monitor.old_text.add(text);

                    Object[] data = command.Command_executor(text.substring(minLength));
                    // A non-null result is a {function, args} pair. editable is cleared before the
                    // function runs, so charTyped and the non-Escape keys are refused until
                    // something sets editable again.
                    if (data != null) {
                        Function<Object[],Boolean> func = (Function<Object[], Boolean>) data[0];
                        final Object[] args = (Object[]) data[1];
                        text = "";
                        minLength = 0;
                        setCursor(minLength, class_437.method_25442());
                        editable = false;
                        func.apply(args);
                    }
                    return true;
                }
            }
            case GLFW.GLFW_KEY_BACKSPACE -> {
                // Backspace only erases when the cursor is past the prompt. Delete and Right have
                // no such guard.
                if (minLength < selectionStart) {
                    erase(-1);
                }
            }
            case GLFW.GLFW_KEY_DELETE -> erase(1);
            case GLFW.GLFW_KEY_RIGHT -> {
                if (class_437.method_25441()) {
                    setCursor(getWordSkipPosition(1), class_437.method_25442());
                } else {
                    moveCursor(1, class_437.method_25442());
                }
            }
            case GLFW.GLFW_KEY_LEFT -> {
                if (minLength < selectionStart) {
                    if (class_437.method_25441()) {
                        setCursor(getWordSkipPosition(-1), class_437.method_25442());
                    } else {
                        moveCursor(-1, class_437.method_25442());
                    }
                }
            }
            // In editor mode the cursor moves one row and keeps its column, clamped to the target
            // row's length only when that row exists. A row of -1 makes pos_to_int return 0, and a
            // row past the end makes it return text.length(). In command mode Up and Down step
            // through monitor.saves while save_index stays inside the list.
            case GLFW.GLFW_KEY_DOWN, GLFW.GLFW_KEY_UP -> {
                int step = keyCode == GLFW.GLFW_KEY_UP ? -1 : 1;
                if (is_editor) {
                    int[] range = int_to_pos(selectionStart);
                    range[0] += step;
                    if (0 <= range[0] && range[0] < text.lines().toArray().length) {
                        range[1] = Math.min(((String) text.lines().toArray()[range[0]]).length(), range[1]);
                    }
                    setCursor(pos_to_int(range), class_437.method_25442());
                } else if (save_index+step < monitor.saves.size() && 0 <= save_index+step) {
                    save_index += step;
                    text = Joiner.on("\\").join(monitor.path)+">"+monitor.saves.get(save_index);
                    setCursor(text.length(), class_437.method_25442());
                }
            }
            case GLFW.GLFW_KEY_HOME -> setCursorToStart(class_437.method_25442());
            case GLFW.GLFW_KEY_END -> setCursorToEnd(class_437.method_25442());
            case GLFW.GLFW_KEY_EQUAL -> {
                // Ctrl with '=' or '-' changes the monitor scale: the step is 0.1 while size is
                // under 1.5 and 0.5 from then on. Growing stops once size reaches 5, and shrinking
                // stops at 0.2.
                if (class_437.method_25441() && monitor.size < 5f) {
                    monitor.size += monitor.size < 1.5f ? 0.1f : 0.5f;
                }
            }
            case GLFW.GLFW_KEY_MINUS -> {
                if (class_437.method_25441() && monitor.size > 0.2f) {
                    monitor.size -= monitor.size < 1.5f ? 0.1f : 0.5f;
                }
            }
        }
        return true;
    }

    @Override
    public boolean charTyped(char chr, int modifiers) {
        if (!editable) {
            return false;
        }
        text = this.insert(text, String.valueOf(chr));
        return true;
    }

    /**
     * Clamps value into [lower, upper]; when lower is greater than upper, lower wins because max
     * is applied last.
     */
    public int ranged(int value,int upper, int lower){
        return Math.max(Math.min(value,upper),lower);
    }

    @Override
    public boolean mouseScrolled(double mouseX, double mouseY,double horizontalAmount,double verticalAmount) {
        // Each whole scroll step moves 6 pixels. Scrolling up only applies if line_offset stays at
        // or above 0, so with line_offset 12 and amount 1 it becomes 6, while with line_offset 3
        // it stays 3. Scrolling down always applies.
        if (0 <= line_offset-(int) verticalAmount*6 || (int) verticalAmount < 0) {
            line_offset -= (int) verticalAmount*6;
        }
        return true;
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // Returns early because lines() of an empty string has no row to index.
        if (Objects.equals(text, "")) return true;
        // Rows are 12 pixels tall and counted from 10 pixels below the monitor box's top edge,
        // shifted by line_offset. History rows come first, so the row is clamped into the current
        // text's rows and then turned into an index among them.
        int y = this.ranged((class_3532.method_15357(mouseY)-((this.screen.field_22790-height)/2+10)+line_offset)/12,text.lines().toArray().length-1+monitor.old_text.size(),monitor.old_text.size()) - monitor.old_text.size();
        // The column is the length of the row prefix that fits between the text's left edge and
        // the mouse, and it is never below minLength.
        int x = Math.max(trimTextToWidth((String) text.lines().toArray()[y], class_3532.method_15357(mouseX)-((this.screen.field_22789-width)/2+10)).length(),minLength);
        setCursor(pos_to_int(new int[]{y,x}), class_437.method_25442());
        return true;
    }
    
    public void drawText(class_327 textRenderer, class_2561 text, int x, int y, class_4587 matrix,class_332 context) {
        // Dividing this.x and this.y by monitor.size cancels the matrix scale, so the text lands
        // at the box's inner corner at every size; line_offset scrolls everything up.
        textRenderer.method_30882(text, x + this.x/this.monitor.size, y - line_offset + this.y/this.monitor.size, 0xF0F0F0, true, matrix.method_23760().method_23761(), context.method_51450(), class_327.class_6415.field_33993, 0, 0xF000F0);
    }

    public void draw(class_332 context,class_327 textRenderer) {
        // x and y are updated before the null check, so the inner-corner position is kept current
        // even when nothing is drawn.
        x = (this.screen.field_22789-width)/2 + 10;
        y = (this.screen.field_22790-this.height)/2 + 10;

        if (context == null) {
            return;
        }
        class_4587 matrix = new class_4587();
        matrix.method_22905(this.monitor.size, this.monitor.size, this.monitor.size);

        this.textRenderer = textRenderer;

        context.method_25294((this.screen.field_22789-width)/2, (this.screen.field_22790-this.height)/2,
                (this.screen.field_22789 + width)/2, (this.screen.field_22790 + this.height)/2, 0xff000000);

        // The visible height in scaled units, minus the two 10-pixel margins. Rows whose top lies
        // at or beyond it are not drawn.
        int length = ((int) (height/this.monitor.size))-20;

        Object[] text_array = text.lines().toArray();

        // The cursor blinks: it is shown while the elapsed time since construction, divided by
        // 300, is even.
        boolean isFocused = (class_156.method_658() - lastSwitchFocusTime) / 300L % 2L == 0L;
        int[] row_col = int_to_pos(selectionStart);
        int old_index = monitor.old_text.size();
        // The cursor row is shifted by the history count because history lines are drawn first.
        row_col[0] += old_index;


        int row = 0;

        // Draws the history lines that are visible, skipping those scrolled above the top.
        while (row < old_index && row*12 - line_offset < length) {
            if (line_offset <= row*12) {
                class_2561 text = class_2561.method_43470(trimTextToWidth(monitor.old_text.get(row), this.width - 10));
                this.drawText(textRenderer, text, 0, row*12, matrix,context);
            }
            row++;
        }

        for (row = old_index; row < text_array.length + old_index; row++) {
            if (row*12 - line_offset >= length) break;
            if (line_offset <= row*12) {
                String line = (String) text_array[row - old_index];
                if (isFocused && row_col[0] == row) {
                    class_2561 text = class_2561.method_43470(HORIZONTAL_CURSOR);
                    // The cursor is placed at the pixel width of the row prefix before its column.
                    // Clearing isFocused stops the check after the loop from drawing it a second
                    // time.
                    this.drawText(textRenderer, text, textRenderer.method_1727(line.substring(0,row_col[1])), row *12, matrix,context);
                    isFocused = false;
                }
                class_2561 text = class_2561.method_43470(trimTextToWidth(line, this.width-10));
                this.drawText(textRenderer, text, 0, row*12, matrix,context);
            }
        }
        // Covers a cursor on a row that lines() does not return. For "ab\r" with the cursor at 3,
        // lines() gives only "ab", while int_to_pos gives {1,0}, so the cursor is drawn here at
        // column 0.
        if (isFocused && line_offset < row*12 && row*12 - line_offset < length) {
            class_2561 text = class_2561.method_43470(HORIZONTAL_CURSOR);
            this.drawText(textRenderer, text, 0, row_col[0]*12, matrix,context);
        }
    }
    /**
     * Drive letters matched against monitor.path[0] by get_memory; the index is the inventory
     * slot.
     */
    public String[] All_Disk = new String[]{"A","B","C","D"};
    public int save_index = 0;
    /**
     * Scroll distance in pixels, changed by mouseScrolled in steps of 6.
     */
    public int line_offset = 0;
    public boolean editable = true;
    public boolean is_editor = false;
    /**
     * Byte offset in the memory data array where Ctrl+S writes assembled code.
     */
    public int editor_start = 0;
    public int x = 0;
    public int y = 0;
    public int width = 100;
    public int height = 100;
    /**
     * Prompt length. selectionStart and selectionEnd start at 2 so the cursor begins after "A>".
     */
    public int minLength = 2;
    public int maxLength = 0;
    public String text = "A>";
    private int selectionStart = 2;
    private int selectionEnd = 2;
    private final Predicate<String> textPredicate = Objects::nonNull;
    private final long lastSwitchFocusTime = class_156.method_658();
    private class_327 textRenderer;

    /**
     * A selection is removed first and the cursor moves to its lower end. Then insertion goes in
     * at selectionStart, and both ends move past it. With "A>ab" and the cursor at 4, inserting
     * "c" gives "A>abc" with the cursor at 5. Neither minLength nor maxLength is checked here.
     */
    public String insert(String content, String insertion) {
        if (this.selectionEnd != this.selectionStart) {
            content = this.deleteSelectedText(content);
            this.setCursor(Math.min(this.selectionStart, this.selectionEnd), false);
        }
        content = new StringBuilder(content).insert(this.selectionStart, insertion).toString();
        this.selectionEnd = this.selectionStart += insertion.length();
        return content;
    }

    /**
     * Only builds the shortened string; the caller must reset the cursor.
     */
    private String deleteSelectedText(String source) {
        if (this.selectionEnd == this.selectionStart) {
            return source;
        }
        int start = Math.min(this.selectionStart, this.selectionEnd);
        int end = Math.max(this.selectionStart, this.selectionEnd);
        return source.substring(0, start) + source.substring(end);
    }

    /**
     * Cuts by proportion, which assumes roughly even char widths: a 10-char text 60 wide with
     * maxWidth 30 keeps floor(30/60*10) = 5 chars. A text of width 0 returns whole, so there is no
     * division by zero.
     */
    public String trimTextToWidth(String text, int maxWidth) {
        maxWidth = (int) (maxWidth/ this.monitor.size);
        int textWidth = this.textRenderer.method_27525(class_2561.method_43470(text));
        if (maxWidth < 0) {
            return "";
        }
        return (textWidth > maxWidth ? text.substring(0, class_3532.method_15375((float)maxWidth / textWidth * text.length())) : text);
    }

    public String getSelectedText() {
        int start = Math.min(this.selectionStart, this.selectionEnd);
        int end = Math.max(this.selectionStart, this.selectionEnd);
        return this.text.substring(start, end);
    }

    /**
     * Inverse of int_to_pos. On "ab\rcd", {1,1} gives 4 and {0,2} gives 2, the '\r' itself. A
     * negative coordinate gives 0, and one that no char reaches, such as a column past its row,
     * gives text.length().
     */
    public int pos_to_int(int[] arr){
        if (arr[0] < 0 || arr[1] < 0) return 0;
        int len = text.length();
        int row = 0,col = 0;
        for (int i = 0; i < len; i++) {
            if (row == arr[0] && col == arr[1]){
                return i;
            }
            if (text.charAt(i) == '\r')
            {
                row++;
                col = -1;
            }
            col++;
        }
        return len;
    }

    /**
     * Turns a char index into {row, col}. A row ends at each '\r', and the next char starts
     * column 0. Example: "ab\rcd", index 4 gives {1,1}, and index 5 (past the end) gives {1,2}.
     */
    public int[] int_to_pos(int index){
        int len = text.length();
        int row = 0,col = 0;
        for (int i = 0; i < len; i++) {
            if (index == i) return new int[]{row,col};
            if (text.charAt(i) == '\r')
            {
                row++;
                col = -1;
            }
            col++;
        }
        return new int[]{row,col};
    }

    /**
     * Without Shift the selection collapses to the cursor. With Shift, selectionEnd stays as the
     * anchor. The value is not clamped to the text.
     */
    public void setCursor(int cursor, boolean shiftKeyPressed) {
        this.selectionStart = cursor;
        if (!shiftKeyPressed) {
            this.selectionEnd = this.selectionStart;
        }
    }

    public void setCursorToStart(boolean shiftKeyPressed) {
        // Home goes to the end of the prompt, not to index 0.
        this.setCursor(this.minLength, shiftKeyPressed);
    }

    public void setCursorToEnd(boolean shiftKeyPressed) {
        this.setCursor(this.text.length(), shiftKeyPressed);
    }

    public int getWordSkipPosition(int wordOffset) {
        return this.getWordSkipPosition(wordOffset, this.selectionStart);
    }

    private int getWordSkipPosition(int wordOffset, int cursorPosition) {
        return this.getWordSkipPosition(wordOffset, cursorPosition, true);
    }

    /**
     * Backward, it skips spaces and then non-spaces to the left, never passing minLength. Forward,
     * it jumps to the next space and past the run of spaces; if there is no space it jumps to the
     * end. On "A>ls -a", forward from 2 gives 5, and backward from 7 also gives 5.
     */
    private int getWordSkipPosition(int wordOffset, int cursorPosition, boolean skipOverSpaces) {
        int i = cursorPosition;
        boolean backward = wordOffset < 0;
        int words = Math.abs(wordOffset);
        for (int skipped = 0; skipped < words; ++skipped) {
            if (backward) {
                while (skipOverSpaces && this.minLength < i && this.text.charAt(i - 1) == ' ') {
                    --i;
                }
                while (i > this.minLength) {
                    if (this.text.charAt(i - 1) == ' ') break;
                    --i;
                }
                continue;
            }
            int length = this.text.length();
            i = this.text.indexOf(' ', i);
            if (i == -1) {
                i = length;
                continue;
            }
            while (skipOverSpaces && i < length && this.text.charAt(i) == ' ') {
                ++i;
            }
        }
        return i;
    }

    private void erase(int offset) {
        // Ctrl switches from single characters to whole words.
        if (class_437.method_25441()) {
            this.eraseWords(offset);
        } else {
            this.eraseCharacters(offset);
        }
    }

    public void eraseWords(int wordOffset) {
        if (this.text.isEmpty()) {
            return;
        }
        if (this.selectionEnd != this.selectionStart) {
            this.write("");
            return;
        }
        // Turns the word target into a character offset from the cursor, so the same deletion path
        // is used.
        this.eraseCharacters(this.getWordSkipPosition(wordOffset) - this.selectionStart);
    }

    public void eraseCharacters(int characterOffset) {
        int end;
        if (this.text.isEmpty()) {
            return;
        }
        if (this.selectionEnd != this.selectionStart) {
            this.write("");
            return;
        }
        // The target is offset characters away from selectionStart as computed by
        // class_156.method_27761, and everything between it and the cursor is removed, in either
        // direction.
        int target = this.getCursorPosWithOffset(characterOffset);
        int start = Math.min(target, this.selectionStart);
        if (start == (end = Math.max(target, this.selectionStart))) {
            return;
        }
        String newText = new StringBuilder(this.text).delete(start, end).toString();
        if (!this.textPredicate.test(newText)) {
            return;
        }
        this.text = newText;
        this.setCursor(j, class_437.method_25442());
    }

    private int getCursorPosWithOffset(int offset) {
        return class_156.method_27761(this.text, this.selectionStart, offset);
    }

    public void write(String text) {
        int start = Math.min(this.selectionStart, this.selectionEnd);
        int end = Math.max(this.selectionStart, this.selectionEnd);
        // Room left after the selection is removed. start - end is not positive, so subtracting it
        // adds the selection length back. A longer insertion is cut to fit; maxLength 0 sets no
        // limit.
        int room = this.maxLength - this.text.length() - (start - end);
        String added = class_155.method_644(text);
        int addedLength = added.length();
        if (0 < this.maxLength && room < addedLength) {
            added = added.substring(0, room);
            addedLength = room;
        }
        String newText = new StringBuilder(this.text).replace(start, end, added).toString();
        if (!this.textPredicate.test(newText)) {
            return;
        }
        this.text = newText;
        // The cursor ends right after the inserted text.
        this.setCursor(start + addedLength, class_437.method_25442());
    }

    public void moveCursor(int offset, boolean shiftKeyPressed) {
        this.setCursor(this.getCursorPosWithOffset(offset), shiftKeyPressed);
    }

    /**
     * Each call adds one history line and skips null. The list version adds one line per element
     * and nothing for an empty list.
     */
    public void output(Object data){
        if(data != null){
            monitor.old_text.add(String.valueOf(data));
        }
    }
    public void output(List<Object> data){
        if(data != null && 0 < data.size()){
            for (Object value : data) {
                monitor.old_text.add(String.valueOf(value));
            }
        }
    }

    /**
     * Copies stop - start + 1 bytes from data[0] into the memory array at start, so stop is
     * inclusive: start 4 and stop 7 fill indexes 4 to 7. The array, NBT and item are then written
     * back to the same slot.
     */
    public void write_data(int start,int stop, byte[] data,ComputerEntity comp_ent){
        class_1799 item = comp_ent.method_5438(get_memory());
        class_2487 nbt = item.method_7948();
        byte[] old_data = nbt.method_10547(Nbts.data);
        if (stop+1-start >= 0) System.arraycopy(data, 0, old_data, start, stop + 1 - start);
        nbt.method_10570(Nbts.data,old_data);
        item.method_7980(nbt);
        comp_ent.method_5447(get_memory(),item);
    }

    public void read_data(int start, int stop, ComputerEntity comp_ent){
        StringBuilder res = new StringBuilder();
        // The range is inclusive and prints as one history line; bytes 1, 2, 3 give "1, 2, 3, ".
        for (int i = start; i <= stop; i++) {
            res.append(comp_ent.method_5438(get_memory()).method_7948().method_10547(Nbts.data)[i]).append(", ");
        }
        output(res.toString());
    }

    public int get_memory(){
        // Picks the first of the four slots whose letter equals the path's drive, unless that
        // slot's item satisfies method_31574 for ModItem.Flash_drive. If no slot qualifies, it
        // falls back to slot 0.
        for (int i = 0; i < 4; i++) {
            if (Objects.equals(monitor.path[0], All_Disk[i]) && !monitor.comp_ent.method_5438(i).method_31574(ModItem.Flash_drive)){
                return i;
            }
        }
        return 0;
    }
}
