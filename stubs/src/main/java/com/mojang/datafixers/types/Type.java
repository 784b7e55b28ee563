// Stand-in for DataFixerUpper's Type: only the name, which block entity type builders take.
package com.mojang.datafixers.types;

public abstract class Type<A> {
}
