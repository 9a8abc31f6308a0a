/*
 * Writes and reads the eu.b value carried under id 7 of ev. It holds ints under ids 1 and 4 and
 * two nested values under ids 2 and 3. The nested values are written with the caller's flags and
 * read through eu.b.a.a_4 and eu.b.b_2.a_4. ey and ez hold the writers and readers for those two
 * nested types.
 */
package com.google.android.gms.e;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.b.c.a.b;
import com.google.android.gms.b.c.a.c;

import java.util.HashSet;
import java.util.Set;

public class ex implements Parcelable.Creator {
    /**
     * With an id set of {1, 4}, the two nested getters are never called and nothing is written for
     * ids 2 and 3.
     */
    static void a(eu.b extraInfo, Parcel out, int flags) {
        int start = c.a(out);
        Set fieldSet = extraInfo.d();
        if (fieldSet.contains(Integer.valueOf(1))) {
            c.a(out, 1, extraInfo.e());
        }
        if (fieldSet.contains(Integer.valueOf(2))) {
            c.a(out, 2, extraInfo.f(), flags, true);
        }
        if (fieldSet.contains(Integer.valueOf(3))) {
            c.a(out, 3, extraInfo.g(), flags, true);
        }
        if (fieldSet.contains(Integer.valueOf(4))) {
            c.a(out, 4, extraInfo.h());
        }
        c.a(out, start);
    }

    /**
     * Nested values missing from the parcel stay null in the result, while missing ints stay 0.
     * Only the rebuilt set tells whether a field was present.
     */
    public eu.b a(Parcel in) {
        eu.b.b_2 extraValue = null;
        int field4 = 0;
        int end = b.b(in);
        Set hashSet = new HashSet();
        eu.b.a extraEntry = null;
        int field1 = 0;
        while (in.dataPosition() < end) {
            int header = b.a(in);
            switch (b.a(header)) {
                case 1:
                    field1 = b.d(in, header);
                    hashSet.add(Integer.valueOf(1));
                    break;
                case 2:
                    extraEntry = b.a(in, header, eu.b.a.a_4);
                    hashSet.add(Integer.valueOf(2));
                    break;
                case 3:
                    extraValue = b.a(in, header, eu.b.b_2.a_4);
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
        // Reading past end throws instead of returning, just as in ev.
        if (in.dataPosition() == end) {
            return new eu.b(hashSet, field1, extraEntry, extraValue, field4);
        }
        throw new b.a("Overread allowed size end=" + end, in);
    }

    public eu.b[] a(int size) {
        return new eu.b[size];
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
