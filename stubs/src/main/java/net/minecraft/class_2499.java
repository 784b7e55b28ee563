// Stand-in for Minecraft's NbtList (class_2499): only what this mod uses.
package net.minecraft;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class class_2499 extends AbstractList<class_2520> implements class_2520 {
    private final List<class_2520> values = new ArrayList<>();
    private byte heldType;

    public class_2499() {}

    /** The type id all elements share, 0 while the list is empty. */
    public byte getHeldType() { return heldType; }

    private void accept(class_2520 element) {
        if (element.getType() == 0) {
            throw new UnsupportedOperationException("Invalid type: end");
        }
        if (heldType == 0) {
            heldType = element.getType();
        } else if (heldType != element.getType()) {
            throw new UnsupportedOperationException("Trying to add tag of type " + element.getType() + " to list of " + heldType);
        }
    }

    @Override public int size() { return values.size(); }
    @Override public class_2520 get(int index) { return values.get(index); }

    @Override public class_2520 set(int index, class_2520 element) {
        values.get(index);
        accept(element);
        return values.set(index, element);
    }

    @Override public void add(int index, class_2520 element) {
        accept(element);
        values.add(index, element);
    }

    @Override public class_2520 remove(int index) {
        class_2520 old = values.remove(index);
        if (values.isEmpty()) heldType = 0;
        return old;
    }

    @Override public void clear() {
        values.clear();
        heldType = 0;
    }

    @Override public String method_10714() {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < values.size(); i++) {
            class_2520 e = values.get(i);
            sb.append(i == 0 ? "" : ",").append(e instanceof class_2519 ? e.toString() : e.method_10714());
        }
        return sb.append(']').toString();
    }

    @Override public byte getType() { return 9; }

    @Override public class_2499 copy() {
        class_2499 copy = new class_2499();
        for (class_2520 e : values) copy.add(e.copy());
        return copy;
    }

    @Override public boolean equals(Object o) {
        return o instanceof class_2499 && super.equals(o);
    }

    @Override public int hashCode() { return values.hashCode(); }
    @Override public String toString() { return method_10714(); }
}
