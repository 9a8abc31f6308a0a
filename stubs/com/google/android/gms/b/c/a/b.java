/* Stand-in of Google Play services' SafeParcelReader (com.google.android.gms.common.internal.safeparcel.SafeParcelReader), under the obfuscated name the gms.e creators call. Reads the SafeParcel format for real. */
package com.google.android.gms.b.c.a;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class b {
    /** SafeParcelReader.ParseException: unchecked. */
    public static class a extends RuntimeException {
        public a(String message, Parcel p) {
            super(message + " Parcel: pos=" + p.dataPosition() + " size=" + p.dataSize());
        }
    }

    /** Reads a field header. */
    public static int a(Parcel p) {
        return p.readInt();
    }

    /** Field id of a header. */
    public static int a(int header) {
        return header & 0xFFFF;
    }

    /** Size of the field whose header was just read (short form in the high half, else the next int). */
    private static int readSize(Parcel p, int header) {
        return (header & 0xFFFF0000) != 0xFFFF0000 ? (header >>> 16) & 0xFFFF : p.readInt();
    }

    /** Checks the object header and returns the end position of the object. */
    public static int b(Parcel p) {
        int header = a(p);
        int size = readSize(p, header);
        int start = p.dataPosition();
        if (a(header) != 20293) throw new a("Expected object header. Got 0x" + Integer.toHexString(header), p);
        int end = start + size;
        if (end < start || end > p.dataSize()) throw new a("Size read is invalid start=" + start + " end=" + end, p);
        return end;
    }

    /** Skips a field not known to the caller. */
    public static void b(Parcel p, int header) {
        int size = readSize(p, header);
        p.setDataPosition(p.dataPosition() + size);
    }

    private static void checkSize(Parcel p, int header, int required) {
        int size = readSize(p, header);
        if (size != required) throw new a("Expected size " + required + " got " + size + " (0x" + Integer.toHexString(size) + ")", p);
    }

    public static boolean c(Parcel p, int header) {
        checkSize(p, header, 4);
        return p.readInt() != 0;
    }

    public static int d(Parcel p, int header) {
        checkSize(p, header, 4);
        return p.readInt();
    }

    public static String j(Parcel p, int header) {
        int size = readSize(p, header);
        int pos = p.dataPosition();
        if (size == 0) return null;
        String s = p.readString();
        p.setDataPosition(pos + size);
        return s;
    }

    public static <T extends Parcelable> T a(Parcel p, int header, Parcelable.Creator<T> creator) {
        int size = readSize(p, header);
        int pos = p.dataPosition();
        if (size == 0) return null;
        T t = creator.createFromParcel(p);
        p.setDataPosition(pos + size);
        return t;
    }

    public static <T> ArrayList<T> c(Parcel p, int header, Parcelable.Creator<T> creator) {
        int size = readSize(p, header);
        int pos = p.dataPosition();
        if (size == 0) return null;
        ArrayList<T> list = p.createTypedArrayList(creator);
        p.setDataPosition(pos + size);
        return list;
    }
}
