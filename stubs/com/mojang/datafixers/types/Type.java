// Stand-in for DataFixerUpper's Type: only named as the (null) data fixer type of BlockEntityType.Builder.build.
package com.mojang.datafixers.types;

public abstract class Type<A> {
}
