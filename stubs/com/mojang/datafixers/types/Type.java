// Stand-in for DataFixerUpper's Type (only named by BlockEntityType's constructor; no data fixing here).
package com.mojang.datafixers.types;

public abstract class Type<A> {
}
