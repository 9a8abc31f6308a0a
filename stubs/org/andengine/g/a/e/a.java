/* Stand-in of AndEngine's GenericPool (org.andengine.util.adt.pool.GenericPool), under the obfuscated name the game extends
   (raw or generic). Recycled items are handed out again, most recently recycled first. */
package org.andengine.g.a.e;

import java.util.ArrayList;

public abstract class a<T> {
    private final ArrayList<T> available = new ArrayList<>();

    /** onAllocatePoolItem */
    protected abstract T b();

    /** onHandleObtainItem */
    protected void a(T item) {}

    /** onHandleRecycleItem */
    protected void b(T item) {}

    /** batchAllocatePoolItems */
    public synchronized void a(int count) {
        for (int i = 0; i < count; i++) available.add(b());
    }

    /** obtainPoolItem */
    public synchronized T d() {
        T item = available.isEmpty() ? b() : available.remove(available.size() - 1);
        a(item);
        return item;
    }

    /** recyclePoolItem */
    public synchronized void c(T item) {
        b(item);
        available.add(item);
    }

    public synchronized int getAvailableItemCount() { return available.size(); }
}
