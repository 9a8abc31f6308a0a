/*
 * Writes and reads the eu.c value carried under id 15 of ev: an int under id 1, a String under id
 * 2, and the set of ids present. The writer skips ids missing from that set. The reader rebuilds
 * the set from the ids it meets, skips others through b.b(in, header), and throws b.a if reading
 * passes the end.
 */
package com.google.android.gms.e;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.b.c.a.b;
import com.google.android.gms.b.c.a.c;

import java.util.HashSet;
import java.util.Set;

public class fa implements Parcelable.Creator {
    static void a(eu.c contentInfo, Parcel out, int flags) {
        int start = c.a(out);
        Set fieldSet = contentInfo.d();
        if (fieldSet.contains(Integer.valueOf(1))) {
            c.a(out, 1, contentInfo.e());
        }
        if (fieldSet.contains(Integer.valueOf(2))) {
            c.a(out, 2, contentInfo.f(), true);
        }
        // Paired with the c.a(out) call at the top, through start.
        c.a(out, start);
    }

    /**
     * An empty payload yields 0, null and an empty set. A parcel with only id 2 yields field1 of 0
     * and a set of {2}.
     */
    public eu.c a(Parcel in) {
        int end = b.b(in);
        Set hashSet = new HashSet();
        int field1 = 0;
        String field2 = null;
        while (in.dataPosition() < end) {
            int header = b.a(in);
            switch (b.a(header)) {
                case 1:
                    field1 = b.d(in, header);
                    hashSet.add(Integer.valueOf(1));
                    break;
                case 2:
                    field2 = b.j(in, header);
                    hashSet.add(Integer.valueOf(2));
                    break;
                default:
                    b.b(in, header);
                    break;
            }
        }
        if (in.dataPosition() == end) {
            return new eu.c(hashSet, field1, field2);
        }
        throw new b.a("Overread allowed size end=" + end, in);
    }

    public eu.c[] a(int size) {
        return new eu.c[size];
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
