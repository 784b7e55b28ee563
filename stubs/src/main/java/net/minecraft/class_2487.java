// Stand-in for Minecraft's NbtCompound (class_2487): only what this mod uses.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class class_2487 implements class_2520 {
    private final Map<String, class_2520> entries = new LinkedHashMap<>();

    public class_2487() {}

    /** put: returns the element it replaced, or null */
    public class_2520 method_10566(String key, class_2520 element) {
        if (element == null) throw new NullPointerException("Invalid null NBT value with key " + key);
        return entries.put(key, element);
    }

    public void putInt(String key, int value) { entries.put(key, new class_2497(value)); }

    /** putLong */
    public void method_10544(String key, long value) { entries.put(key, new class_2503(value)); }

    /** putDouble */
    public void method_10549(String key, double value) { entries.put(key, new class_2489(value)); }

    /** putString */
    public void method_10582(String key, String value) { entries.put(key, class_2519.method_23256(value)); }

    /** putBoolean: stored as a byte 1 or 0 */
    public void method_10556(String key, boolean value) { entries.put(key, new class_2481((byte) (value ? 1 : 0))); }

    /** putUuid: an int array of 4 (most significant high, low, least significant high, low) */
    public void method_25927(String key, UUID uuid) {
        long most = uuid.getMostSignificantBits();
        long least = uuid.getLeastSignificantBits();
        entries.put(key, new class_2495(new int[] {(int) (most >> 32), (int) most, (int) (least >> 32), (int) least}));
    }

    /** The type id of the value under key, 0 when missing. */
    public byte getType(String key) {
        class_2520 e = entries.get(key);
        return e == null ? 0 : e.getType();
    }

    /** contains(String) */
    public boolean method_10545(String key) { return entries.containsKey(key); }

    /** contains(String, type): type 99 matches any numeric tag (ids 1 to 6) */
    public boolean method_10573(String key, int type) {
        int actual = getType(key);
        if (actual == type) return true;
        return type == 99 && actual >= 1 && actual <= 6;
    }

    private Number number(String key) {
        class_2520 e = entries.get(key);
        if (e instanceof class_2481 t) return t.value();
        if (e instanceof class_2497 t) return t.value();
        if (e instanceof class_2503 t) return t.value();
        if (e instanceof class_2489 t) return t.value();
        return 0;
    }

    /** A numeric tag's whole value; a double is floored, as the game does. */
    private long whole(String key) {
        Number n = number(key);
        return n instanceof Double d ? (long) Math.floor(d) : n.longValue();
    }

    /** getLong */
    public long method_10537(String key) { return whole(key); }

    /** getDouble */
    public double method_10574(String key) { return number(key).doubleValue(); }

    /** getInt */
    public int method_10550(String key) {
        Number n = number(key);
        return n instanceof Double d ? (int) Math.floor(d) : n.intValue();
    }

    /** getBoolean: a numeric tag whose byte value is not 0 */
    public boolean method_10577(String key) { return (byte) whole(key) != 0; }

    /** getString: "" unless a string tag */
    public String method_10558(String key) {
        return method_10573(key, 8) ? entries.get(key).method_10714() : "";
    }

    /** containsUuid: an int array of length 4 */
    public boolean method_25928(String key) {
        return entries.get(key) instanceof class_2495 a && a.getIntArray().length == 4;
    }

    /** getUuid: throws IllegalArgumentException unless an int array of length 4 */
    public UUID method_25926(String key) {
        class_2520 e = entries.get(key);
        if (!(e instanceof class_2495 a)) {
            throw new IllegalArgumentException("Expected UUID-Tag to be of type 11, but found " + (e == null ? "nothing" : e.getType()) + ".");
        }
        int[] v = a.getIntArray();
        if (v.length != 4) {
            throw new IllegalArgumentException("Expected UUID-Array to be of length 4, but found " + v.length + ".");
        }
        return new UUID((long) v[0] << 32 | (v[1] & 0xFFFFFFFFL), (long) v[2] << 32 | (v[3] & 0xFFFFFFFFL));
    }

    /** getList: the list under key, or a new empty one when missing, not a list, or holding another type */
    public class_2499 method_10554(String key, int type) {
        if (entries.get(key) instanceof class_2499 list) {
            if (!list.isEmpty() && list.getHeldType() != type) return new class_2499();
            return list;
        }
        return new class_2499();
    }

    /** The compound under key, or a new empty one. */
    public class_2487 getCompound(String key) {
        return entries.get(key) instanceof class_2487 c ? c : new class_2487();
    }

    /** The element under key, or null. */
    public class_2520 get(String key) { return entries.get(key); }

    @Override public byte getType() { return 10; }

    @Override public class_2487 copy() {
        class_2487 copy = new class_2487();
        entries.forEach((k, v) -> copy.entries.put(k, v.copy()));
        return copy;
    }

    @Override public String method_10714() {
        StringBuilder sb = new StringBuilder("{");
        for (Map.Entry<String, class_2520> e : entries.entrySet()) {
            if (sb.length() > 1) sb.append(',');
            String k = e.getKey();
            sb.append(k.matches("[A-Za-z0-9._+-]+") ? k : class_2519.quote(k)).append(':');
            class_2520 v = e.getValue();
            sb.append(v instanceof class_2519 ? v.toString() : v.method_10714());
        }
        return sb.append('}').toString();
    }

    @Override public boolean equals(Object o) { return o instanceof class_2487 c && entries.equals(c.entries); }
    @Override public int hashCode() { return entries.hashCode(); }
    @Override public String toString() { return method_10714(); }
}
