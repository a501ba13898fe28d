/*
 * Provides a text area element that works either as a multi-line editor or as a command shell,
 * keeping the typed text, a cursor and selection, a scroll offset, a scale, and a list of earlier
 * lines drawn above the live text. Key, character, scroll and click handlers change the text
 * through insert, write and the erase methods, which leave selectionStart as the moving end and
 * selectionEnd as the anchor. In editor mode rows are separated by '\r', and pos_to_int and
 * int_to_pos translate between a flat index and a row and column. In shell mode minLength marks
 * the end of a prompt built from screen.mcdos.currect_path, and Enter passes the rest of the line
 * to Command_executor, which matches it against the commands table.
 */
package net.belvolor.mineproc.util.ui;

import com.google.common.base.Joiner;
import com.google.common.collect.Lists;
import com.google.common.primitives.Ints;
import com.google.common.primitives.Longs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

import net.belvolor.mineproc.util.programms.CmdFunctions;
import net.belvolor.mineproc.util.programms.Utils;
import net.belvolor.mineproc.util.system.OperationSystem;
import net.minecraft.class_155;
import net.minecraft.class_156;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_4068;
import net.minecraft.class_437;

import org.apache.commons.lang3.ArrayUtils;
import org.lwjgl.glfw.GLFW;

public class TextField extends ElementGUI implements class_4068 {
    /**
     * Drawn during the visible blink phase, at an x equal to the pixel width of the line's text
     * before the cursor.
     */
    private static final String HORIZONTAL_CURSOR = "_";
    /**
     * Restores the state getNbt writes: saves and old_text were joined with newlines and are split
     * back here, and the single stored selection index becomes both cursor ends, so a reload keeps
     * no selection.
     */
    public TextField(class_2499 list, class_2487 nbt, int index){
        super(list, nbt, class_2561.method_43470("TextField"), index);
        textRenderer = screen.publicTextRenderer;
        text = nbt.method_10558("text");
        is_editor = nbt.method_10577("is_editor");
        minLength = nbt.method_10550("min_length");
        maxLength = nbt.method_10550("max_length");
        saves = nbt.method_10558("saves").split("\n");
        old_text = new ArrayList<>(Arrays.asList(nbt.method_10558("old_text").split("\n")));
        selectionStart = selectionEnd = nbt.method_10550("selection");
    }
    /**
     * Leaves is_editor at its field default of true, so a field built this way starts in editor
     * mode.
     */
    public TextField(ElementGUI parent, int x, int y, int width, int height){
        super(parent, x, y, width, height, class_2561.method_43470("TextField"), 2);
        textRenderer = screen.publicTextRenderer;
    }
    public TextField(ElementGUI parent, int x, int y, int width, int height, boolean is_editor){
        super(parent, x, y, width, height, class_2561.method_43470("TextField"), 2);
        textRenderer = screen.publicTextRenderer;
        this.is_editor = is_editor;
    }
    /**
     * Only selectionStart is stored for the cursor, and size, line_offset, save_index and editable
     * are not written here, nor read back by the NBT constructor.
     */
    @Override
    public class_2487 getNbt() {
        class_2487 nbt = super.getNbt();
        nbt.method_10582("text", text);
        nbt.method_10582("old_text", Joiner.on("\n").join(old_text));
        nbt.method_10556("is_editor", is_editor);
        nbt.method_10582("saves", Joiner.on("\n").join(saves));
        nbt.method_10569("selection", selectionStart);
        nbt.method_10569("min_length", minLength);
        nbt.method_10569("max_length", maxLength);
        return nbt;
    }
    /**
     * Rows shown above the live text: finished shell lines, command output and data from edit; the
     * clear command swaps in a new list rather than emptying this one.
     */
    public List<String> old_text = Lists.newArrayList();
    /**
     * Commands entered in shell mode, oldest first, browsed with the up and down keys.
     */
    public String[] saves = new String[0];
    /**
     * Scale used when drawing and when cutting text to a width; ctrl with minus or equal changes
     * it.
     */
    public float size = 1;
    /**
     * Index into saves of the command shown; after Enter it is saves.length, one past the last, so
     * the first up press shows the newest command.
     */
    public int save_index = 0;
    /**
     * Vertical scroll in pixels, subtracted from each row's y of row * 12; rows above it are not
     * drawn.
     */
    public int line_offset = 0;
    /**
     * When false, key and character input return false and change nothing.
     */
    public boolean editable = true;
    public boolean is_editor = true;
    /**
     * In shell mode, the length of the prompt at the start of text; Left, Home and Backspace stop
     * at this index.
     */
    public int minLength = 0;
    /**
     * Limit applied by write only; 0 means no limit.
     */
    public int maxLength = 0;
    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (!editable) return false;
        if (class_437.method_25438(keyCode)) {
            // Copies the selected range to the clipboard; the text is unchanged.
            class_310.method_1551().field_1774.method_1455(getSelectedText());
            return super.method_25404(keyCode, scanCode, modifiers);
        } else if (class_437.method_25437(keyCode)) {
            // Pasted clipboard text is appended to the end of text, not inserted at the cursor,
            // and the cursor then moves to the end, keeping the anchor when shift is held.
            text += class_310.method_1551().field_1774.method_1460();
            setCursor(text.length(), class_437.method_25442());
            return super.method_25404(keyCode, scanCode, modifiers);
        } else if (class_437.method_25436(keyCode)) {
            // Copies the selection, then write with an empty string deletes it and leaves the
            // cursor at its lower end.
            class_310.method_1551().field_1774.method_1455(getSelectedText());
            write("");
            return super.method_25404(keyCode, scanCode, modifiers);
        } else switch (keyCode) {
            case GLFW.GLFW_KEY_MINUS:{
                // Ctrl with minus shrinks the scale in steps of 0.5 from 1.5 upward and 0.1 below,
                // so 2.0 goes to 1.5, then 1.0, then 0.9; shrinking stops once size is not above
                // 0.2.
                if (class_437.method_25441()) if (0.2f < size) size -= (size < 1.5f) ? .1f : .5f;
                return super.method_25404(keyCode, scanCode, modifiers);}
            case GLFW.GLFW_KEY_EQUAL:{
                // Ctrl with equal grows the scale by the same step rule, stopping once size
                // reaches 5.
                if (class_437.method_25441()) if (size < 5.f) size += (size < 1.5f) ? .1f : .5f;
                return super.method_25404(keyCode, scanCode, modifiers);}
            case GLFW.GLFW_KEY_ENTER: {
                if (is_editor){
                    // "\r\n" on every system; the case then falls through to BACKSPACE, which
                    // erases the "\n" before the cursor, so only the "\r" remains, the row marker
                    // pos_to_int and int_to_pos count.
                    text = insert(text, "\r\n");
                    setCursor(selectionStart, class_437.method_25442());
                    // editor mode continues into the backspace handling below
                } else {
                    // The whole line, prompt included, goes into the history before the command
                    // runs, so any output the command adds appears below it.
                    old_text.add(text);
                    // The command is the part after the prompt; an empty command is still shown in
                    // the history but is neither saved nor run.
                    if (!Objects.equals(text.substring(minLength), "")){
                        saves = ArrayUtils.add(saves, text.substring(minLength));
                        Command_executor(text.substring(minLength));
                    }
                    save_index = saves.length;
                    text = "";
                    // Rebuilds the prompt from currect_path: the signed top 4 bits are the depth,
                    // and one 4-bit slot per level is read from bits 24, 20 and onward, so
                    // 0x13500000 gives "3/5>"; depth -1 yields no prompt and a minLength of 0.
                    for (int i = 0; i <= screen.mcdos.currect_path >> 28; i++)
                        text += ((screen.mcdos.currect_path >> (24 - i * 4)) & 0xF) + "/";
                    if (!text.equals(""))
                        text = text.substring(0, text.length() - 1) + ">";

                    minLength = text.length();
                    setCursor(text.length(), false);
                    return super.method_25404(keyCode, scanCode, modifiers);
                }
            }
            case GLFW.GLFW_KEY_BACKSPACE: {
                // Erases backward only while the cursor is past minLength; with ctrl held, erase
                // removes back to the start of the previous word instead of one character.
                if (minLength < selectionStart) erase(-1);
                return super.method_25404(keyCode, scanCode, modifiers);
            }
            case GLFW.GLFW_KEY_DOWN:
            case GLFW.GLFW_KEY_UP:{
                // Up is -1 and down +1, used both for the editor row and for the history index.
                int mod = (keyCode == GLFW.GLFW_KEY_UP) ? -1 : 1;
                if (is_editor){
                    // Moves one row and clamps the column to the target row's length; a row before
                    // the first makes pos_to_int return 0, and a row past the last gives
                    // text.length().
                    int[] pos = int_to_pos(selectionStart);
                    pos[0] += mod;
                    if (0 <= pos[0] && pos[0] < text.lines().toArray().length) {
                        pos[1] = Math.min(((String) text.lines().toArray()[pos[0]]).length(), pos[1]);
                    }
                    setCursor(pos_to_int(pos), class_437.method_25442());
                } else {
                    // Stays within saves; each press swaps the text after the prompt for the
                    // chosen command, and with no saved commands nothing changes.
                    if ((save_index + mod < saves.length) && (0 <= save_index + mod)) {
                        save_index += mod;
                        text = text.substring(0, minLength) + saves[save_index];
                        setCursor(text.length(), class_437.method_25442());
                    }
                }
                return super.method_25404(keyCode, scanCode, modifiers);
            }
            case GLFW.GLFW_KEY_RIGHT:{
                // Ctrl jumps past the next run of non-spaces and the spaces after it; otherwise
                // the cursor moves one character.
                if (class_437.method_25441()) setCursor(getWordSkipPosition(1), class_437.method_25442());
                else moveCursor(1, class_437.method_25442());
                return super.method_25404(keyCode, scanCode, modifiers);
            }
            case GLFW.GLFW_KEY_LEFT:{
                // Left does nothing at the prompt boundary, so this key never moves the cursor
                // into the prompt.
                if (minLength < selectionStart) {
                    if (class_437.method_25441()) setCursor(getWordSkipPosition(-1), class_437.method_25442());
                    else moveCursor(-1, class_437.method_25442());
                }
                return super.method_25404(keyCode, scanCode, modifiers);
            }
            case GLFW.GLFW_KEY_HOME: {
                // Home goes to minLength, the end of the prompt, not to index 0.
                setCursorToStart(class_437.method_25442());
                return super.method_25404(keyCode, scanCode, modifiers);
            }
            case GLFW.GLFW_KEY_END: {
                setCursorToEnd(class_437.method_25442());
                return super.method_25404(keyCode, scanCode, modifiers);
            }
            case GLFW.GLFW_KEY_DELETE:{
                // Delete erases forward: one character, or up to the start of the next word with
                // ctrl.
                erase(1);
                return super.method_25404(keyCode, scanCode, modifiers);
            }
            default:{ return super.method_25404(keyCode, scanCode, modifiers); }
        }
    }
    @Override
    public boolean method_25400(char chr, int modifiers) {
        if (!editable) return false;
        text = insert(text, String.valueOf(chr));
        return super.method_25400(chr, modifiers);
    }
    /**
     * Clamps value into [lower, upper], upper given first: ranged(15, 10, 0) is 10 and ranged(-2,
     * 10, 0) is 0; if lower exceeds upper, lower wins.
     */
    public int ranged(int value, int upper, int lower){
        return Math.max(Math.min(value, upper), lower);
    }
    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        // A notch moves 6 pixels, and the amount is truncated to int before scaling, so fractions
        // below 1 do nothing. Scrolling up is refused when it would take the offset below 0, so an
        // offset of 3 stays 3, while scrolling down has no upper bound.
        if ((0 <= (line_offset - ((int) verticalAmount * 6))) || ((int) verticalAmount < 0))
            line_offset -= (int) verticalAmount * 6;


        return super.method_25401(mouseX, mouseY, horizontalAmount, verticalAmount);
    }
    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Mouse coordinates become relative to the element's left and top edges, and these
        // adjusted values are also what the parent handler receives.
        mouseX -= method_46426();
        mouseY -= method_46427();

        // With no text there is no line to place the cursor on.
        if (Objects.equals(text, "")) return super.method_25402(mouseX, mouseY, button);
        int y = ranged((class_3532.method_15357(mouseY) + line_offset) / 12, text.lines()
                .toArray().length - 1 + old_text.size(), old_text.size()) - old_text.size();
        // The column is the length of the line prefix that fits within the click's x, found by
        // trimTextToWidth, and never less than minLength.
        int x = Math.max(trimTextToWidth(((String) text.lines().toArray()[y]), class_3532.method_15357(mouseX)).length(),
                minLength);
        setCursor(pos_to_int(new int[]{y, x}), class_437.method_25442());
        return super.method_25402(mouseX, mouseY, button);
    }
    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        drawTextField(context, textRenderer);
        super.method_48579(context, mouseX, mouseY, delta);
    }
    public void drawTextField(class_332 context, class_327 textRenderer){
        if (context == null) return;
        // Usable height in unscaled units, less 20 pixels; rows whose y minus line_offset reaches
        // it are not drawn.
        final int height = (int) (field_22759 / size) - 20;
        Object[] lines = text.lines().toArray();
        // Blink phase: the cursor shows during even-numbered 300 ms periods counted from when the
        // field was created.
        boolean active = ((class_156.method_658() - lastSwitchFocusTime) / 300 % 2) == 0;
        int[] cursor = int_to_pos(selectionStart);
        int row;
        int old_size = old_text.size();
        // The cursor row is shifted by the number of history rows, because both loops below number
        // rows continuously, history first.
        cursor[0] += old_size;
        String line;
        // History rows are skipped while above the scroll offset, and the loop stops once a row
        // falls below the visible height.
        for (row = 0; (row < old_size) && ((row * 12) - line_offset < height); row++) {
            if (line_offset <= row * 12)
                drawText(textRenderer, class_2561.method_43470(trimTextToWidth(old_text.get(row), field_22758 - 10)), 0
                        , row * 12, context, size, line_offset);
        }
        for (row = old_size; (row < lines.length + old_size) && ((row * 12) - line_offset < height); row++) {
            if (line_offset <= row * 12) {
                line = (String) lines[row - old_size];
                // The cursor is drawn once, at the pixel width of the line up to its column;
                // setting active to false keeps the trailing draw below from drawing it again.
                if (active && (cursor[0] == row)) {
                    drawText(textRenderer, class_2561.method_43470(HORIZONTAL_CURSOR), textRenderer.method_1727(line.substring(0, Math.min(line.length(), cursor[1]))), row * 12
                            , context, size, line_offset);
                    active = false;
                }
                drawText(textRenderer, class_2561.method_43470(trimTextToWidth(line, field_22758 - 10)), 0, row * 12, context, size, line_offset);
            }
        }
        // Covers a cursor on a row that text.lines() does not return, such as the empty row after
        // a trailing '\r': it is drawn at x 0 on the cursor's row, provided the row after the last
        // drawn one is visible.
        if ((active) && (line_offset < row * 12) && (row * 12 - line_offset < height))
            drawText(textRenderer, class_2561.method_43470(HORIZONTAL_CURSOR), 0, cursor[0] * 12, context, size, line_offset);
    }

    @Override
    public void edit(byte[] data) {
        // Byte 0 selects the mode, with 1 meaning editor and any other value shell; the remaining
        // bytes become one history row of their signed decimal values run together, so {1, 12, -3}
        // sets editor mode and outputs "12-3".
        if (data.length < 1) return;
        is_editor = data[0] == 1;
        if (data.length < 2) return;
        String res = "";
        for (int i = 1; i < data.length; i++) res += data[i];
        output(res);
    }

    public String text = "";
    /**
     * selectionStart is the moving cursor end; selectionEnd is the anchor, equal to it when
     * nothing is selected, and it may lie on either side.
     */
    private int selectionStart = 0;
    private int selectionEnd = 0;
    /**
     * Final check on each result built by eraseCharacters and write; it rejects only null.
     */
    private final Predicate<String> textPredicate = Objects::nonNull;
    /**
     * Set once at construction and used only as the origin of the blink clock.
     */
    private final long lastSwitchFocusTime = class_156.method_658();
    private final class_327 textRenderer;
    /**
     * Works on the string passed in but uses this field's cursor. A selection is first cut out and
     * the cursor collapsed to its lower end; then the new text goes in at the cursor and both ends
     * move past it. For example, "hello" with 1..3 selected and "X" gives "hXlo" with the cursor
     * at 2; the caller stores the returned string.
     */
    public String insert(String text, String insert) {
        if (selectionEnd != selectionStart) {
            text = deleteSelectedText(text);
            setCursor(Math.min(selectionStart, selectionEnd), false);
        }
        text = new StringBuilder(text).insert(selectionStart, insert).toString();
        selectionEnd = selectionStart += insert.length();
        return text;
    }
    /**
     * Bounds are clamped to the string, so a selection running past its end removes only up to the
     * end.
     */
    private String deleteSelectedText(String text) {
        if (selectionEnd == selectionStart) {
            return text;
        }
        int start = Math.min(selectionStart, selectionEnd);
        int end = Math.max(selectionStart, selectionEnd);
        start = Math.max(start, 0);
        end = Math.min(end, text.length());
        return text.substring(0, start) + text.substring(end);
    }
    /**
     * The limit is divided by size because drawing is scaled. The cut is proportional rather than
     * per glyph: 20 characters measuring 200 with a limit of 100 keep floor(0.5 * 20) = 10
     * characters. A negative limit gives an empty string.
     */
    public String trimTextToWidth(String text, int maxWidth) {
        maxWidth = (int) (maxWidth / this.size);
        int textWidth = this.textRenderer.method_27525(class_2561.method_43470(text));
        if (maxWidth < 0) return "";
        return textWidth > maxWidth ? text.substring(0, class_3532.method_15375(((float) maxWidth / textWidth) * text.length())) : text;
    }
    /**
     * Empty when the two ends coincide; the order of the ends does not matter.
     */
    public String getSelectedText() {
        int start = Math.min(selectionStart, selectionEnd);
        int end = Math.max(selectionStart, selectionEnd);
        return text.substring(start, end);
    }
    /**
     * Maps {row, column} to an index by walking text; a '\r' ends its row, and the next character
     * is column 0 of the following row. In "ab\rcd", {1, 1} gives 4. A negative row or column
     * gives 0, and a position never reached, such as a column past its row, gives text.length().
     */
    public int pos_to_int(int[] pos){
        if ((pos[0] >= 0) && (pos[1] >= 0)) {
            int i = 0, r = 0, c = 0;
            for (; i < text.length(); i++) {
                if ((r == pos[0]) && (c == pos[1])) return i;
                if (text.charAt(i) == '\r') {
                    r++;
                    c = -1;
                }
                c++;
            }

            return text.length();
        }
        return 0;
    }
    /**
     * Inverse of pos_to_int: in "ab\rcd", index 4 gives {1, 1}; an index at or past the end, or a
     * negative one, gives the position just after the last character.
     */
    public int[] int_to_pos(int x){
        int i = 0, r = 0, c = 0;
        for (; i < text.length(); i++){
            if (x == i) return new int[]{r, c};
            if (text.charAt(i) == '\r'){
                r++;
                c = -1;
            }
            c++;
        }
        return new int[]{r, c};
    }
    /**
     * With shift held, only the moving end changes, extending the selection from the anchor;
     * otherwise both ends collapse to the new position. No range check is made here.
     */
    public void setCursor(int cursor, boolean shiftKeyPressed) {
        selectionStart = cursor;
        if (!shiftKeyPressed) {
            selectionEnd = selectionStart;
        }
    }
    public void setCursorToStart(boolean shiftKeyPressed) {
        setCursor(minLength, shiftKeyPressed);
    }
    public void setCursorToEnd(boolean shiftKeyPressed) {
        setCursor(text.length(), shiftKeyPressed);
    }
    public int getWordSkipPosition(int wordOffset) {
        return getWordSkipPosition(wordOffset, selectionStart);
    }
    private int getWordSkipPosition(int wordOffset, int cursorPosition) {
        return getWordSkipPosition(wordOffset, cursorPosition, true);
    }
    /**
     * Forward, it jumps to the next space, or to the end if there is none, then past the run of
     * spaces, so from 0 in "ab cd" it lands on 3. Backward, it steps back over spaces, then over
     * non-spaces, never below minLength, so from 5 it lands on 3. The step repeats |wordOffset|
     * times.
     */
    private int getWordSkipPosition(int wordOffset, int cursorPosition, boolean skipOverSpaces) {
        int i = cursorPosition;
        boolean backward = wordOffset < 0;
        int words = Math.abs(wordOffset);
        int skipped = 0;
        while (skipped < words) {
            if (!backward) {
                int length = this.text.length();
                if ((i = this.text.indexOf(' ', i)) == -1) {
                    i = length;
                } else {
                    while (skipOverSpaces && i < length && this.text.charAt(i) == ' ') {
                        ++i;
                    }
                }
            } else {
                while (skipOverSpaces && minLength < i && this.text.charAt(i - 1) == ' ')
                    --i;

                while (i > minLength && this.text.charAt(i - 1) != ' ')
                    --i;
            }
            ++skipped;
        }
        return i;
    }
    private void erase(int offset) {
        // Ctrl selects word-wise erasing; the sign of offset gives the direction.
        if (class_437.method_25441()) eraseWords(offset);
        else eraseCharacters(offset);
    }
    public void eraseWords(int wordOffset) {
        if (text.isEmpty()) return;
        // A selection is deleted as a whole; otherwise the distance to the word boundary becomes a
        // character count, negative when erasing backward.
        if (selectionEnd != selectionStart) write("");
        else eraseCharacters(getWordSkipPosition(wordOffset) - selectionStart);
    }
    /**
     * Deletes between the cursor and the position offset characters away, in either direction,
     * then places the cursor at the lower end; empty text or a zero-length range changes nothing.
     */
    public void eraseCharacters(int characterOffset) {
        if (text.isEmpty()) return;
        if (selectionEnd != selectionStart) write("");
        else {
            int target = this.getCursorPosWithOffset(characterOffset);
            int start = Math.min(target, this.selectionStart);
            int end = Math.max(target, this.selectionStart);
            if (start == end) return;

            String newText = new StringBuilder(text).delete(start, end).toString();
            if (!textPredicate.test(newText)) return;
            text = newText;
            this.setCursor(start, class_437.method_25442());
        }

    }
    private int getCursorPosWithOffset(int offset) {
        return class_156.method_27761(this.text, this.selectionStart, offset);
    }
    /**
     * Replaces the selection, or inserts at the cursor when there is none, with the text as
     * filtered by class_155.method_644; the cursor lands after the added text.
     */
    public void write(String text) {
        int start = Math.min(this.selectionStart, this.selectionEnd);
        int end = Math.max(this.selectionStart, this.selectionEnd);
        // Room left after replacing the selection: maxLength 20, text length 15, selection of 3
        // leaves 8 characters, and longer input is cut to that; maxLength 0 sets no limit.
        int room = this.maxLength - this.text.length() - (start - end);
        String added = class_155.method_644(text);
        int addedLength = added.length();
        if (0 < maxLength && room < addedLength) {
            added = added.substring(0, room);
            addedLength = room;
        }
        String newText = new StringBuilder(this.text).replace(start, end, added).toString();
        if (!textPredicate.test(newText)) return;
        this.text = newText;
        setCursor(start + addedLength, class_437.method_25442());
    }
    public void moveCursor(int offset, boolean shiftKeyPressed) {
        setCursor(this.getCursorPosWithOffset(offset), shiftKeyPressed);
    }
    /**
     * Appends the string form of data as one history row; null adds nothing.
     */
    public void output(Object data){
        if (data == null) return;
        old_text.add(String.valueOf(data));
    }
    /**
     * Each list item becomes its own history row through String.valueOf; a null or empty list adds
     * nothing.
     */
    public void output(List<Object> data){
        if ((data == null) || (0 >= data.size())) return;
        for (Object item: data) {
            old_text.add(String.valueOf(item));
        }
    }
    public void Command_executor(String text) {
        // Splits on single spaces, so extra spaces create empty arguments that count toward the
        // total, and a "str" argument is one word: "echo a b" is rejected as 2 args for a command
        // taking 1.
        String[] args = text.split(" ");

        boolean not_contain = true;
        // help is appended to commands on any run in which it is missing; it lists every entry's
        // name and guide, itself included.
        for (CmdFunctions command : commands)
            if (Objects.equals(command.name, "help")) {
                not_contain = false;
                break;
            }
        if (not_contain) commands = ArrayUtils.add(commands, new CmdFunctions("help", new String[]{}, (helpArgs, textField) -> {
            for (CmdFunctions command : commands)
                output(command.name + ": " + command.guide);
            return null;
        }, "send this message"));

        // parsed_args starts as the raw words, with index 0 holding the name; typed slots are
        // replaced in place, and arguments of other types, such as "str", stay strings.
        Object[] parsed_args = new ArrayList<>(Arrays.asList(args)).toArray();
        // The first command whose name matches decides the outcome: a wrong argument count reports
        // an error instead of trying any later entry.
        for (CmdFunctions command : commands)
            if (Objects.equals(command.name, args[0])) {
                if (command.args.length == args.length - 1) {
                    for (int i = 1; i < args.length; i++) {
                        // For "send-out 5 0a", slot 1 becomes the Integer 5 and slot 2 whatever
                        // Utils.string_to_hex returns, which send-out casts to byte[].
                        if (Objects.equals(command.args[i - 1], "int")) {
                            if (!Utils.is_int(args[i])) {
                                output(String.format("error: argument %d it is not a number", i));
                                return;
                            }
                            parsed_args[i] = Integer.parseInt(args[i]);
                        } else if (Objects.equals(command.args[i - 1], "byte")) {
                            if (!Utils.is_byte(args[i])) {
                                output(String.format("error: argument %d it is not a byte", i));
                                return;
                            }
                            parsed_args[i] = Utils.string_to_hex(args[i]);
                        }
                    }
                    // The command receives the converted array and this field; its return value is
                    // ignored.
                    command.function.apply(parsed_args, this);
                    return;
                }
                output(String.format("error: function have %d args but get %d args", command.args.length, args.length - 1));
                return;
            }
        // Reached only when no name matches args[0].
        output("programm not found!");
    }
    /**
     * The lambdas read screen.mcdos when they run, so each uses the path current at the time of
     * the command; changing this array changes what Command_executor and help see.
     */
    public CmdFunctions[] commands = new CmdFunctions[]{
            new CmdFunctions("cd", new String[]{"str"}, (args, textField) -> {
                write_path(((String) args[1]));
                return null;
            }, "go to file"),
            new CmdFunctions("ls", new String[]{}, (args, textField) -> {
                // Sends the byte 0xF followed by the 4 big-endian bytes of the current path.
                OperationSystem.Interrupt.interrupt(textField, ArrayUtils.insert(0, Ints.toByteArray(screen.mcdos.currect_path), (byte) 0xF));
                return null;
            }, "read dir contains"),
            new CmdFunctions("exec", new String[]{"int"}, (args, textField) -> {
                // The 8-byte payload holds the current path in the high 32 bits and the file
                // number in the low 32, so path 0x03000000 and file 5 give 0x0300000000000005;
                // exec, stream and kill differ only in the second header byte: 0, 1 and 2.
                OperationSystem.Interrupt.interrupt(textField, ArrayUtils.addAll(new byte[]{(byte)0xE, 0}, Longs.toByteArray(((long) screen.mcdos.currect_path << 32) + (int) args[1])));
                return null;
            }, "executing file"),
            new CmdFunctions("stream", new String[]{"int"}, (args, textField) -> {
                OperationSystem.Interrupt.interrupt(textField, ArrayUtils.addAll(new byte[]{(byte)0xE, 1}, Longs.toByteArray(((long) screen.mcdos.currect_path << 32) + (int) args[1])));
                return null;
            }, "every tick exec file"),
            new CmdFunctions("kill", new String[]{"int"}, (args, textField) -> {
                OperationSystem.Interrupt.interrupt(textField, ArrayUtils.addAll(new byte[]{(byte)0xE, 2}, Longs.toByteArray(((long) screen.mcdos.currect_path << 32) + (int) args[1])));
                return null;
            }, "end of process"),
            new CmdFunctions("asm", new String[]{}, (args, textField) -> {
                // Builds one packet from three gui descriptions, the last giving a button whose
                // action is itself a further packet built from this field.
                OperationSystem.Interrupt.gui_data_to_packet(true, textField,
                        OperationSystem.Interrupt.CreateGui(0, 0, 10, 10, 100, 100),
                        OperationSystem.Interrupt.CreateGui(2, -4, 10, 10, 250, 250, (byte) 1),
                        OperationSystem.Interrupt.EditGui(1, -4, 90, 0, 10, 10,
                                Button.interrupts_as_func(new byte[][]{
                                        OperationSystem.Interrupt.gui_data_to_packet(
                                                false,
                                                textField,
                                                new byte[]{3, 2, (byte)0xFF, (byte)0xFF, (byte)0xFF, (byte)0xFF},
                                                OperationSystem.Interrupt.DeleteGui(0, -5)
                                        )
                                }))
                );
                return null;
            }, "assembly file"),
            new CmdFunctions("echo", new String[]{"str"}, (args, textField) -> {
                // Writes the single-word argument to the history.
                textField.output(args[1]);
                return null;
            }, "output data"),
            new CmdFunctions("read-file", new String[]{}, (args, textField) -> {
                OperationSystem.Interrupt.interrupt(textField, ArrayUtils.insert(0, Ints.toByteArray(screen.mcdos.currect_path), (byte) 10));
                return null;
            }, "read file"),
            new CmdFunctions("write-file", new String[]{"byte"}, (args, textField) -> {
                OperationSystem.Interrupt.write_file(true, textField, screen.mcdos, (byte[])args[1]);
                return null;
            }, "write data to file"),
            new CmdFunctions("clear", new String[]{}, (args, textField) -> {
                // Replaces the history list with a new empty one, so the shown rows disappear;
                // saves is left as it is.
                old_text = new ArrayList<>();
                return null;
            }, "clearing chat"),

            new CmdFunctions("get-ip", new String[]{}, (args, textField) -> {
                // This command and the three after it only pass their converted arguments to
                // OperationSystem.Interrupt methods.
                OperationSystem.Interrupt.interrupt(textField, new byte[]{9, 2});
                return null;
            }, "send ip"),
            new CmdFunctions("set-ip", new String[]{"int"}, (args, textField) -> {
                OperationSystem.Interrupt.write_ip(true, textField, (Integer) args[1]);
                return null;
            }, "write ip"),
            new CmdFunctions("send-out", new String[]{"int", "byte"}, (args, textField) -> {
                OperationSystem.Interrupt.send_out(true, textField, (Integer) args[1], (byte[]) args[2]);
                return null;
            }, "send to another computer"),
            new CmdFunctions("read-msg", new String[]{}, (args, textField) -> {
                OperationSystem.Interrupt.read_data(true, textField);
                return null;
            }, "read message")
    };

    /**
     * Works on screen.mcdos.currect_path directly: leading dots move up, then each '/'-separated
     * number from 0 to 15 descends one level. From the top, "3/5" first wraps depth -1 to 0 and
     * stores 3 at bits 24, then moves to depth 1 and stores 5 at bits 20, giving 0x13500000, which
     * Enter shows as "3/5>".
     */
    public void write_path(String path){
        if (Objects.equals(path, "")) return;
        // Kept so that a bad segment can restore the path to its state before this call.
        int old_path = screen.mcdos.currect_path;
        while ((!Objects.equals(path, "")) && (path.charAt(0) == '.')){
            path = path.substring(1);
            // Each leading '.' climbs one level by lowering the depth held in the top 4 bits, so
            // "..3" goes up twice before descending into 3; depth -1, the computer's own slots,
            // is the top.
            if (0 <= screen.mcdos.currect_path >> 28) screen.mcdos.currect_path -= 1 << 28;
            // clear the path segments below the new depth
            screen.mcdos.currect_path &= 0xFFFFFFFF - ((1 << (24 - ((screen.mcdos.currect_path >> 28) * 4)))) + 1;
        }

        // String.split drops trailing empty parts, so "3/" is read as "3".
        for (String str: path.split("/")) {
            try {
                int num = Integer.parseInt(str);
                // a segment is one 4-bit slot
                if (num >>> 4 != 0) throw new NumberFormatException(str);
                screen.mcdos.currect_path += 1 << 28;
                screen.mcdos.currect_path += num << (24 - ((screen.mcdos.currect_path >> 28) * 4));
            } catch (Exception e){
                // nothing after the dots is no error; otherwise the path is left as it was
                if (!str.isEmpty()) {
                    screen.mcdos.currect_path = old_path;
                    output(String.format("error: %s it is not a directory", str));
                }
                return;
            }
        }
    }
}
