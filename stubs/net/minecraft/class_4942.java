// Stand-in for Minecraft's Model (yarn: data/client/Model): a model file's parent.
package net.minecraft;

import java.util.Optional;

public class class_4942 {
    public final Optional<class_2960> field_22901;

    public class_4942(Optional<class_2960> parent) { field_22901 = parent; }
}
