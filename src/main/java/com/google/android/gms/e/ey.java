/*
 * Writes and reads the eu.b.a value nested under id 2 of eu.b, which ex handles. It consists of
 * three ints under ids 1 to 3 plus the set of ids present. It follows ev's pattern: only ids in
 * the set are written, the set is rebuilt on read, and input whose reading stops past the end
 * position is rejected.
 */
package com.google.android.gms.e;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.b.c.a.b;
import com.google.android.gms.b.c.a.c;

import java.util.HashSet;
import java.util.Set;

public class ey implements Parcelable.Creator {
    /**
     * Writes ids in the order 1, 2, 3. The reader accepts them in any order and sends ids it does
     * not know to b.b(in, header).
     */
    static void a(eu.b.a extraEntry, Parcel out, int flags) {
        int start = c.a(out);
        Set fieldSet = extraEntry.d();
        if (fieldSet.contains(Integer.valueOf(1))) {
            c.a(out, 1, extraEntry.e());
        }
        if (fieldSet.contains(Integer.valueOf(2))) {
            c.a(out, 2, extraEntry.f());
        }
        if (fieldSet.contains(Integer.valueOf(3))) {
            c.a(out, 3, extraEntry.g());
        }
        c.a(out, start);
    }

    public eu.b.a a(Parcel in) {
        int field3 = 0;
        int end = b.b(in);
        Set hashSet = new HashSet();
        int field2 = 0;
        int field1 = 0;
        while (in.dataPosition() < end) {
            int header = b.a(in);
            switch (b.a(header)) {
                case 1:
                    field1 = b.d(in, header);
                    hashSet.add(Integer.valueOf(1));
                    break;
                case 2:
                    field2 = b.d(in, header);
                    hashSet.add(Integer.valueOf(2));
                    break;
                case 3:
                    field3 = b.d(in, header);
                    hashSet.add(Integer.valueOf(3));
                    break;
                default:
                    b.b(in, header);
                    break;
            }
        }
        // A parcel holding only id 2 gives field1 and field3 of 0 and a set of {2}.
        if (in.dataPosition() == end) {
            return new eu.b.a(hashSet, field1, field2, field3);
        }
        throw new b.a("Overread allowed size end=" + end, in);
    }

    public eu.b.a[] a(int size) {
        return new eu.b.a[size];
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return a(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return a(size);
    }
}
