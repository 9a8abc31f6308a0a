/*
 * Writes and reads the eu.b.b_2 value nested under id 3 of eu.b, which ex handles. It holds ints
 * under ids 1, 2 and 4, a String under id 3, and the set of ids present. Only ids in the set are
 * written. On read, each id found is stored and added to the rebuilt set, and any overrun of the
 * end position throws b.a.
 */
package com.google.android.gms.e;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.b.c.a.b;
import com.google.android.gms.b.c.a.c;

import java.util.HashSet;
import java.util.Set;

public class ez implements Parcelable.Creator {
    static void a(eu.b.b_2 extraValue, Parcel out, int flags) {
        int start = c.a(out);
        Set fieldSet = extraValue.d();
        if (fieldSet.contains(Integer.valueOf(1))) {
            c.a(out, 1, extraValue.e());
        }
        if (fieldSet.contains(Integer.valueOf(2))) {
            c.a(out, 2, extraValue.f());
        }
        if (fieldSet.contains(Integer.valueOf(3))) {
            // The String at id 3 is the only field here written with the extra true argument, the
            // same form ev uses for its String fields.
            c.a(out, 3, extraValue.g(), true);
        }
        if (fieldSet.contains(Integer.valueOf(4))) {
            c.a(out, 4, extraValue.h());
        }
        c.a(out, start);
    }

    /**
     * A missing id 3 leaves field3 as null, not an empty string, and leaves 3 out of the rebuilt
     * set.
     */
    public eu.b.b_2 a(Parcel in) {
        int field4 = 0;
        int end = b.b(in);
        Set hashSet = new HashSet();
        String field3 = null;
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
                    field3 = b.j(in, header);
                    hashSet.add(Integer.valueOf(3));
                    break;
                case 4:
                    field4 = b.d(in, header);
                    hashSet.add(Integer.valueOf(4));
                    break;
                default:
                    b.b(in, header);
                    break;
            }
        }
        if (in.dataPosition() == end) {
            // Arguments follow id order 1, 2, 3, 4, with hashSet first.
            return new eu.b.b_2(hashSet, field1, field2, field3, field4);
        }
        throw new b.a("Overread allowed size end=" + end, in);
    }

    public eu.b.b_2[] a(int size) {
        return new eu.b.b_2[size];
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
