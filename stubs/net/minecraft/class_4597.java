// Stand-in for Minecraft's VertexConsumerProvider (yarn: client/render/VertexConsumerProvider); Immediate leads back to its DrawContext.
package net.minecraft;

public interface class_4597 {
    class class_4598 implements class_4597 {
        public final class_332 context;

        public class_4598(class_332 context) { this.context = context; }
    }
}
