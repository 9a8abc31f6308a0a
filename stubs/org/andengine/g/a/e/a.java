/* Stand-in of AndEngine's GenericPool (org.andengine.util.adt.pool.GenericPool), under the obfuscated name the game extends
   (raw or generic). Recycled items are handed out again, most recently recycled first. */
package org.andengine.g.a.e;

import java.util.ArrayList;

public abstract class a<T> {
    private final ArrayList<T> available = new ArrayList<>();

    /** onAllocatePoolItem */
    protected abstract T b();

    /** onHandleRecycleItem (every game pool hides the item and stops its updates here) */
    protected void a(T item) {}

    /** onHandleObtainItem (every game pool shows the item and resets it here) */
    protected void b(T item) {}

    /** batchAllocatePoolItems */
    public synchronized void a(int count) {
        for (int i = 0; i < count; i++) available.add(b());
    }

    /** obtainPoolItem */
    public synchronized T d() {
        T item = available.isEmpty() ? b() : available.remove(available.size() - 1);
        b(item);
        return item;
    }

    /** recyclePoolItem */
    public synchronized void c(T item) {
        // Null is pooled here; AndEngine throws IllegalArgumentException instead.
        a(item);
        available.add(item);
    }
}
