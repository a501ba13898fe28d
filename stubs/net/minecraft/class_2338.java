// Stand-in for Minecraft's BlockPos (yarn: util/math/BlockPos).
package net.minecraft;

import java.util.stream.IntStream;
import java.util.stream.Stream;

public class class_2338 extends class_2382 {
    public class_2338(int x, int y, int z) { super(x, y, z); }

    public class_2338 method_10069(int dx, int dy, int dz) { return new class_2338(x + dx, y + dy, z + dz); }
    public class_2338 method_10093(class_2350 d) { return method_10069(d.method_10148(), d.method_10164(), d.method_10165()); }
    public class_2338 method_10074() { return method_10093(class_2350.field_11033); }
    public class_2338 method_10084() { return method_10093(class_2350.field_11036); }
    public class_2338 method_10095() { return method_10093(class_2350.field_11043); }
    public class_2338 method_10072() { return method_10093(class_2350.field_11035); }
    public class_2338 method_10067() { return method_10093(class_2350.field_11039); }
    public class_2338 method_10078() { return method_10093(class_2350.field_11034); }

    // Every position inside the box, bounds included.
    public static Stream<class_2338> method_29715(class_238 b) {
        int x0 = class_3532.method_15357(b.field_1323), y0 = class_3532.method_15357(b.field_1322), z0 = class_3532.method_15357(b.field_1321);
        int x1 = class_3532.method_15357(b.field_1320), y1 = class_3532.method_15357(b.field_1325), z1 = class_3532.method_15357(b.field_1324);
        // Each position is a new object, while the game streams one mutable position it keeps
        // moving, so kept elements there need copying.
        return IntStream.rangeClosed(x0, x1).boxed().flatMap(x -> IntStream.rangeClosed(y0, y1).boxed()
                .flatMap(y -> IntStream.rangeClosed(z0, z1).mapToObj(z -> new class_2338(x, y, z))));
    }
}
