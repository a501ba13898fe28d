/*
 * Base for widgets in the monitor screen, arranged as a tree through parent and childs. Each
 * widget is registered in the static Elements map by an integer index, which is how saved tags
 * name a parent. Input arrives in the parent's coordinates; each handler subtracts its own
 * position, runs its listener array in order, then forwards to childs[0], the focused child.
 * Clicks and drags are the exception: they hit-test the children instead. A click moves the hit
 * child to the front of childs, and rendering walks childs from last to first, so that child is
 * drawn last.
 */
package net.belvolor.mineproc.util.ui;

import com.mojang.datafixers.util.Function3;
import com.mojang.datafixers.util.Function4;
import com.mojang.datafixers.util.Function5;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;

import net.belvolor.mineproc.screen.MonitorScreen;
import net.belvolor.mineproc.screen.MonitorScreenHandler;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2561;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_4587;
import net.minecraft.class_6382;

import org.apache.commons.lang3.ArrayUtils;

public abstract class ElementGUI extends class_339 {
    /**
     * Read from MonitorScreenHandler.screen when the element is constructed, so each element keeps
     * the screen that was current at that moment.
     */
    public MonitorScreen screen = MonitorScreenHandler.screen;
    public ElementGUI parent;
    public ElementGUI[] childs = new ElementGUI[] {};
    /**
     * Double copies of position and size; the setters keep them in step with the widget's int
     * fields, which hold the truncated values.
     */
    public double x, y, d_height, d_width;
    /**
     * Saved and restored with the tags; CheckBox uses 3.
     */
    public int type;
    /**
     * Registers under the next free index and appends itself to the end of the parent's childs,
     * behind all existing siblings.
     */
    public ElementGUI(ElementGUI parent, int x, int y, int width, int height, class_2561 message, int type) {
        super(x, y, width, height, message);
        this.x = x;
        this.y = y;
        this.d_height = height;
        this.d_width = width;
        this.parent = parent;
        this.type = type;
        addElement(this);
        if(parent != null)parent.childs = ArrayUtils.add(parent.childs, this);
    }
    /**
     * Sets no parent and does not register in Elements, so its index stays 0 and it is absent from
     * the map.
     */
    public ElementGUI(int x, int y, int width, int height, class_2561 message, int type) {
        super(x, y, width, height, message);
        this.x = x;
        this.y = y;
        this.d_height = height;
        this.d_width = width;
        this.type = type;
    }
    /**
     * Rebuilds from tags written by getNbt and reuses the saved index. The parent is looked up in
     * Elements, so it has to be restored before its children; a parent index not yet in the map
     * gives a null parent.
     */
    public ElementGUI(class_2499 list, class_2487 nbt, class_2561 message, int index) {
        super(nbt.method_10550("x"), nbt.method_10550("y"), nbt.method_10550("width"), nbt.method_10550("height"), message);
        this.x = method_46426();
        this.y = method_46427();
        this.d_height = field_22759;
        this.d_width = field_22758;
        this.parent = nbt.method_10545("parent") ? Elements.get(nbt.method_10550("parent")) :null;
        this.type = nbt.method_10550("type");
        addElement(this, index);
        if(parent != null)parent.childs = ArrayUtils.add(parent.childs, this);
    }
    /**
     * Only the int position and size are saved, so fractional parts held in x, y, d_width and
     * d_height are lost on a round trip.
     */
    public class_2487 getNbt(){
        class_2487 nbt = new class_2487();
        nbt.method_10569("x", method_46426());
        nbt.method_10569("y", method_46427());
        nbt.method_10569("height", method_25364());
        nbt.method_10569("width", method_25368());
        if(parent != null) nbt.method_10569("parent", parent.index);
        nbt.method_10569("type", type);
        return nbt;
    }
    /**
     * Ignores the bytes here; subclasses such as CheckBox interpret them.
     */
    public void edit(byte[] data){}
    // clips the rectangle to each ancestor until the root, which fills it
    public void draw(class_332 context, int x, int y, int width, int height, int color){
        // x and y are relative to the parent, so the rectangle is clamped to 0..parent
        // width/height and shifted by the parent's position before going up a level. Example: for
        // a parent at x 10 with width 100, a rectangle at x -5 with width 20 becomes x 10, width
        // 15. The element must have a parent, and the fill happens once that parent is the root.
        if(parent.parent != null)
            parent.draw(context, Math.min(Math.max(x, 0), parent.field_22758) + parent.method_46426(), Math.min(Math.max(y, 0), parent.field_22759) + parent.method_46427(),
                    Math.min(Math.max(x + width, 0), parent.field_22758) - Math.min(Math.max(x, 0), parent.field_22758), Math.min(Math.max(y + height, 0), parent.field_22759) - Math.min(Math.max(y, 0), parent.field_22759), color);
        else context.method_25294(Math.min(Math.max(x, 0), parent.field_22758) + parent.method_46426(), Math.min(Math.max(y, 0), parent.field_22759) + parent.method_46427(),
                Math.min(Math.max(x + width, 0), parent.field_22758) + parent.method_46426(), Math.min(Math.max(y + height, 0), parent.field_22759) + parent.method_46427(), color);
    }
    /**
     * Adds this element's double x and y at each level, and the root's x and y at the level just
     * below the root. The matrix scales by size before drawing, so the final coordinates are
     * scaled as well; line_offset is subtracted from y first. The element must have a parent.
     */
    public void drawText(class_327 textRenderer, class_2561 text, int x, int y, class_332 context, float size, float line_offset){
        if(parent.parent != null)
            parent.drawText(textRenderer, text, (int)(x + this.x), (int)(y + this.y), context, size, line_offset);
        else{
            class_4587 matrix = new class_4587();
            matrix.method_22905(size, size, 0.01f);
            matrix.method_22904(0, 0, -0.03);
            textRenderer.method_30882(text, (int)(x + this.x + parent.x), (int)(y - line_offset + this.y  + parent.y), 0xF0F0F0, true, matrix.method_23760().method_23761(), context.method_51450(), class_327.class_6415.field_33993, 0 , 0xF000F0);
        }
    }
    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        mouseX -= method_46426();
        mouseY -= method_46427();
        // Children draw from the end of childs down to index 0, so childs[0], the most recently
        // clicked, ends on top; they receive mouse coordinates local to this element.
        for(int i = childs.length - 1; 0 <= i; i--)
            childs[i].method_48579(context, mouseX, mouseY, delta);
    }

    /**
     * Each setter keeps the exact double and gives the widget the truncated int; for example,
     * setX(12.7) keeps 12.7 in x while the widget position becomes 12.
     */
    public void setY(double y){
        this.y = y;
        super.method_46419((int)y);
    }
    public void setX(double x){
        this.x = x;
        super.method_46421((int)x);
    }
    public void setWidth(double d_width){
        this.d_width = d_width;
        super.method_25358((int)d_width);
    }
    public void setHeight(double d_height){
        this.d_height= d_height;
        super.method_53533((int)d_height);
    }

    @Override
    protected void method_47399(class_6382 builder) {}

    /**
     * Listeners run in array order and their return values are ignored; the same holds for every
     * listener array below.
     */
    public BiFunction<Character, Integer, Void>[] ListenersCharTyped = new BiFunction[] {};
    public boolean method_25400(char chr, int modifiers){
        for(BiFunction<Character, Integer, Void> listener : ListenersCharTyped)
            listener.apply(chr, modifiers);
        // Only the focused child, childs[0], receives typed characters; key presses and releases,
        // scrolls, mouse releases and moves follow the same rule, so other siblings get nothing.
        if(0 < childs.length) childs[0].method_25400(chr, modifiers);
        return super.method_25400(chr, modifiers);
    };

    public Function4<Double, Double, Double, Double, Void>[] ListenersMouseScrolled = new Function4[] {};
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount){
        mouseX -= this.method_46426();
        mouseY -= this.method_46427();
        for(Function4<Double, Double, Double, Double, Void> listener : ListenersMouseScrolled)
            listener.apply(mouseX, mouseY, horizontalAmount, verticalAmount);
        if(0 < childs.length) childs[0].method_25401(mouseX, mouseY, horizontalAmount, verticalAmount);
        return super.method_25401(mouseX, mouseY, horizontalAmount, verticalAmount);
    };

    public Function3<Double, Double, Integer, Void>[] ListenersMouseClicked = new Function3[] {};
    public boolean method_25402(double mouseX, double mouseY, int button){
        mouseX -= this.method_46426();
        mouseY -= this.method_46427();
        for(Function3<Double, Double, Integer, Void> listener : ListenersMouseClicked)
            listener.apply(mouseX, mouseY, button);
        // the clicked child moves to the front and receives focus
        for(ElementGUI child : childs) {
            // The hit test uses the child's int position and double size, excludes the border, and
            // stops at the first hit in childs order. The hit child gets coordinates local to this
            // element and subtracts its own position itself.
            if (0 < mouseX - child.method_46426() && 0 < mouseY - child.method_46427() &&
                    mouseX - child.method_46426() < child.d_width && mouseY - child.method_46427() < child.d_height) {
                childs = ArrayUtils.removeElement(childs, child);
                childs = ArrayUtils.insert(0, childs, child);
                child.method_25402(mouseX, mouseY, button);
                break;
            }
        }
        return super.method_25402(mouseX, mouseY, button);
    };
    public Function3<Integer, Integer, Integer, Void>[] ListenersKeyPressed = new Function3[] {};
    public boolean method_25404(int keyCode, int scanCode, int modifiers){
        for(Function3<Integer, Integer, Integer, Void> listener : ListenersKeyPressed)
            listener.apply(keyCode, scanCode, modifiers);
        if(0 < childs.length) childs[0].method_25404(keyCode, scanCode, modifiers);
        return super.method_25404(keyCode, scanCode, modifiers);
    };
    public Function3<Integer, Integer, Integer, Void>[] ListenersKeyReleased = new Function3[] {};
    public boolean method_16803(int keyCode, int scanCode, int modifiers){
        for(Function3<Integer, Integer, Integer, Void> listener : ListenersKeyReleased)
            listener.apply(keyCode, scanCode, modifiers);
        if(0 < childs.length) childs[0].method_16803(keyCode, scanCode, modifiers);
        return super.method_16803(keyCode, scanCode, modifiers);
    };
    public Function3<Double, Double, Integer, Void>[] ListenersMouseReleased = new Function3[] {};
    public boolean method_25406(double mouseX, double mouseY, int button){
        mouseX -= this.method_46426();
        mouseY -= this.method_46427();
        for(Function3<Double, Double, Integer, Void> listener : ListenersMouseReleased)
            listener.apply(mouseX, mouseY, button);
        if(0 < childs.length) childs[0].method_25406(mouseX, mouseY, button);
        return super.method_25406(mouseX, mouseY, button);
    };

    public BiFunction<Double, Double, Void>[] ListenersMouseMoved = new BiFunction[] {};
    public void method_16014(double mouseX, double mouseY){
        mouseX -= this.method_46426();
        mouseY -= this.method_46427();
        for(BiFunction<Double, Double, Void> listener : ListenersMouseMoved)
            listener.apply(mouseX, mouseY);
        if(0 < childs.length) childs[0].method_16014(mouseX, mouseY);
        super.method_16014(mouseX, mouseY);
    };

    public Function5<Double, Double, Integer, Double, Double, Void>[] ListenersMouseDragged = new Function5[] {};
    public boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY){
        mouseX -= this.method_46426();
        mouseY -= this.method_46427();
        for(Function5<Double, Double, Integer, Double, Double, Void> listener : ListenersMouseDragged)
            listener.apply(mouseX, mouseY, button, deltaX, deltaY);
        // Hit-tests the pointer's previous position (current minus delta) against the children's
        // double fields, so the child under that earlier point receives the drag even if the
        // pointer has just left it.
        double x = mouseX - deltaX, y = mouseY - deltaY;
        for(ElementGUI child : childs) {
            if (child.x < x && x < child.d_width + child.x && child.y < y && y < child.d_height + child.y) {
                child.method_25403(mouseX, mouseY, button, deltaX, deltaY);
                break;
            }
        }
        return super.method_25403(mouseX, mouseY, button, deltaX, deltaY);
    };

    /**
     * Shared by all elements and keyed by element index; lastIndex never decreases, so indices
     * freed by deletion are not reused by the first addElement overload.
     */
    public static Map<Integer, ElementGUI> Elements = new HashMap<>();
    public static int lastIndex = 0;
    public int index;
    /**
     * Detaches this element from its parent and removes it and all its descendants from Elements;
     * the descendants stay in this element's childs array.
     */
    public void delete(){
        if(parent != null) parent.childs = ArrayUtils.removeElement(parent.childs, this);
        deleteElement(this);
    }
    public void addElement(ElementGUI element){
        element.index = lastIndex;
        Elements.put(lastIndex,element);
        lastIndex++;
    }
    /**
     * Overwrites any element already stored at index, then raises lastIndex above every key; keys
     * 0, 1 and 5 leave lastIndex at 6.
     */
    public void addElement(ElementGUI element, int index){
        element.index = index;
        Elements.put(index, element);
        for(int i : Elements.keySet())
            lastIndex = Math.max(lastIndex, i + 1);
    }
    /**
     * Recurses depth first, so descendants leave the map before the element itself; parent and
     * childs links are not changed.
     */
    public void deleteElement(ElementGUI element){
        if(0 < element.childs.length)
            for(ElementGUI child: element.childs)
                deleteElement(child);
        Elements.remove(element.index);
    }

    @Override
    public String toString(){
        return parent == null ? "<type: " + type + ">" : "<parent: " + parent.index + " type: " + type + ">";
    }
}
