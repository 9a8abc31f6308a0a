/* Stand-in of Google Play services' SafeParcelWriter (com.google.android.gms.common.internal.safeparcel.SafeParcelWriter), under the obfuscated name the gms.e creators call. Writes the SafeParcel format for real. */
package com.google.android.gms.b.c.a;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class c {
    private static void writeHeader(Parcel p, int id, int size) {
        if (size >= 0xFFFF) {
            p.writeInt(0xFFFF0000 | id);
            p.writeInt(size);
        } else {
            p.writeInt((size << 16) | id);
        }
    }

    /** Starts a variable-size field (long header, size patched by a(Parcel,int)); returns its data start. */
    private static int beginField(Parcel p, int id) {
        p.writeInt(0xFFFF0000 | id);
        p.writeInt(0);
        return p.dataPosition();
    }

    /** Starts the object header. */
    public static int a(Parcel p) {
        return beginField(p, 20293);
    }

    /** Finishes an object or a variable-size field started at start: writes its size. */
    public static void a(Parcel p, int start) {
        int end = p.dataPosition();
        p.setDataPosition(start - 4);
        p.writeInt(end - start);
        p.setDataPosition(end);
    }

    public static void a(Parcel p, int id, int v) {
        writeHeader(p, id, 4);
        p.writeInt(v);
    }

    public static void a(Parcel p, int id, boolean v) {
        writeHeader(p, id, 4);
        p.writeInt(v ? 1 : 0);
    }

    public static void a(Parcel p, int id, String s, boolean writeNull) {
        if (s == null) {
            if (writeNull) writeHeader(p, id, 0);
            return;
        }
        int start = beginField(p, id);
        p.writeString(s);
        a(p, start);
    }

    public static void a(Parcel p, int id, Parcelable v, int flags, boolean writeNull) {
        if (v == null) {
            if (writeNull) writeHeader(p, id, 0);
            return;
        }
        int start = beginField(p, id);
        v.writeToParcel(p, flags);
        a(p, start);
    }

    /** Typed list, readable by Parcel.createTypedArrayList. */
    public static void b(Parcel p, int id, List<? extends Parcelable> list, boolean writeNull) {
        if (list == null) {
            if (writeNull) writeHeader(p, id, 0);
            return;
        }
        int start = beginField(p, id);
        p.writeInt(list.size());
        for (Parcelable item : list) {
            if (item == null) {
                p.writeInt(0);
            } else {
                p.writeInt(1);
                item.writeToParcel(p, 0);
            }
        }
        a(p, start);
    }
}
