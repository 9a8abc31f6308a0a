/*
 * Converts the object passed as adRequestParcel to and from a Parcel, one field at a time, with
 * each field keyed by an integer id. The static writer emits only the ids found in the object's
 * own id set, and the reader rebuilds that set from the ids it meets, so a round trip keeps track
 * of which fields were present. Ids 3, 7, 15 and 19 hold nested values read through the a_4
 * members of eu.a, eu.b, eu.c and eu.d. Ids 22, 23 and 28 hold lists read through eu.e, eu.f and
 * eu.g. Android calls createFromParcel and newArray, which hand off to the typed a methods.
 */
package com.google.android.gms.e;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.b.c.a.b;
import com.google.android.gms.b.c.a.c;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class ev implements Parcelable.Creator {
    // Only the fields recorded in the field set are written.
    static void a(eu adRequestParcel, Parcel out, int flags) {
        // start is handed back to c.a(out, start) after the last field, so every field write must
        // stay between these two calls.
        int start = c.a(out);
        // The id set decides what is written. With a set of {1, 3}, only e() under id 1 and g()
        // under id 3 reach the parcel, and no other accessor is called.
        Set set = adRequestParcel.d();
        if (set.contains(Integer.valueOf(1))) {
            c.a(out, 1, adRequestParcel.e());
        }
        if (set.contains(Integer.valueOf(2))) {
            c.a(out, 2, adRequestParcel.f(), true);
        }
        if (set.contains(Integer.valueOf(3))) {
            // Only ids 3, 7, 15 and 19 pass the caller's flags on to their write calls. These are
            // the same ids whose reader cases take an a_4 argument.
            c.a(out, 3, adRequestParcel.g(), flags, true);
        }
        if (set.contains(Integer.valueOf(4))) {
            c.a(out, 4, adRequestParcel.h(), true);
        }
        if (set.contains(Integer.valueOf(5))) {
            c.a(out, 5, adRequestParcel.i(), true);
        }
        if (set.contains(Integer.valueOf(6))) {
            c.a(out, 6, adRequestParcel.j());
        }
        if (set.contains(Integer.valueOf(7))) {
            c.a(out, 7, adRequestParcel.k(), flags, true);
        }
        if (set.contains(Integer.valueOf(8))) {
            c.a(out, 8, adRequestParcel.l(), true);
        }
        if (set.contains(Integer.valueOf(9))) {
            c.a(out, 9, adRequestParcel.m(), true);
        }
        if (set.contains(Integer.valueOf(12))) {
            c.a(out, 12, adRequestParcel.n());
        }
        if (set.contains(Integer.valueOf(14))) {
            c.a(out, 14, adRequestParcel.o(), true);
        }
        if (set.contains(Integer.valueOf(15))) {
            c.a(out, 15, adRequestParcel.p(), flags, true);
        }
        if (set.contains(Integer.valueOf(16))) {
            c.a(out, 16, adRequestParcel.q());
        }
        // Ids are not written in ascending order here: 19 comes before 18, 21 before 20, and so
        // on. The reader switches on each id, so it accepts them in any order.
        if (set.contains(Integer.valueOf(19))) {
            c.a(out, 19, adRequestParcel.s(), flags, true);
        }
        if (set.contains(Integer.valueOf(18))) {
            c.a(out, 18, adRequestParcel.r(), true);
        }
        if (set.contains(Integer.valueOf(21))) {
            c.a(out, 21, adRequestParcel.u());
        }
        if (set.contains(Integer.valueOf(20))) {
            c.a(out, 20, adRequestParcel.t(), true);
        }
        if (set.contains(Integer.valueOf(23))) {
            // Ids 22, 23 and 28 go through c.b instead of c.a. In the reader, those same ids are
            // read with b.c(in, header, ...).
            c.b(out, 23, adRequestParcel.w(), true);
        }
        if (set.contains(Integer.valueOf(22))) {
            c.b(out, 22, adRequestParcel.v(), true);
        }
        if (set.contains(Integer.valueOf(25))) {
            c.a(out, 25, adRequestParcel.y());
        }
        if (set.contains(Integer.valueOf(24))) {
            c.a(out, 24, adRequestParcel.x());
        }
        if (set.contains(Integer.valueOf(27))) {
            c.a(out, 27, adRequestParcel.A(), true);
        }
        if (set.contains(Integer.valueOf(26))) {
            c.a(out, 26, adRequestParcel.z(), true);
        }
        if (set.contains(Integer.valueOf(29))) {
            c.a(out, 29, adRequestParcel.C());
        }
        if (set.contains(Integer.valueOf(28))) {
            c.b(out, 28, adRequestParcel.B(), true);
        }
        // Paired with the c.a(out) call at the top, using the value it returned.
        c.a(out, start);
    }

    /**
     * Reads fields until the position reaches end, the value taken from b.b(in) at the start. Each
     * id met is stored and also added to hashSet. Fields absent from the parcel keep the defaults
     * below (0, null or false) and are also absent from the rebuilt set.
     */
    public eu a(Parcel in) {
        int end = b.b(in);
        Set hashSet = new HashSet();
        int field1 = 0;
        String field2 = null;
        eu.a sizeInfo = null;
        String field4 = null;
        String field5 = null;
        int field6 = 0;
        eu.b extraInfo = null;
        String field8 = null;
        String field9 = null;
        int field12 = 0;
        String field14 = null;
        eu.c contentInfo = null;
        boolean field16 = false;
        String field18 = null;
        eu.d placement = null;
        String field20 = null;
        int field21 = 0;
        ArrayList field22 = null;
        ArrayList field23 = null;
        int field24 = 0;
        int field25 = 0;
        String field26 = null;
        String field27 = null;
        ArrayList field28 = null;
        boolean field29 = false;
        // Ids may arrive in any order. A repeated id overwrites the earlier value, and the set
        // keeps a single entry for it.
        while (in.dataPosition() < end) {
            int header = b.a(in);
            // b.a(header) gives the id that picks the case, and the same header is then passed to
            // that case's read.
            switch (b.a(header)) {
                case 1:
                    field1 = b.d(in, header);
                    hashSet.add(Integer.valueOf(1));
                    break;
                case 2:
                    field2 = b.j(in, header);
                    hashSet.add(Integer.valueOf(2));
                    break;
                case 3:
                    sizeInfo = b.a(in, header, eu.a.a_4);
                    hashSet.add(Integer.valueOf(3));
                    break;
                case 4:
                    field4 = b.j(in, header);
                    hashSet.add(Integer.valueOf(4));
                    break;
                case 5:
                    field5 = b.j(in, header);
                    hashSet.add(Integer.valueOf(5));
                    break;
                case 6:
                    field6 = b.d(in, header);
                    hashSet.add(Integer.valueOf(6));
                    break;
                case 7:
                    extraInfo = b.a(in, header, eu.b.a_4);
                    hashSet.add(Integer.valueOf(7));
                    break;
                case 8:
                    field8 = b.j(in, header);
                    hashSet.add(Integer.valueOf(8));
                    break;
                case 9:
                    field9 = b.j(in, header);
                    hashSet.add(Integer.valueOf(9));
                    break;
                case 12:
                    field12 = b.d(in, header);
                    hashSet.add(Integer.valueOf(12));
                    break;
                case 14:
                    field14 = b.j(in, header);
                    hashSet.add(Integer.valueOf(14));
                    break;
                case 15:
                    contentInfo = b.a(in, header, eu.c.a_4);
                    hashSet.add(Integer.valueOf(15));
                    break;
                case 16:
                    field16 = b.c(in, header);
                    hashSet.add(Integer.valueOf(16));
                    break;
                case 18:
                    field18 = b.j(in, header);
                    hashSet.add(Integer.valueOf(18));
                    break;
                case 19:
                    placement = b.a(in, header, eu.d.a_4);
                    hashSet.add(Integer.valueOf(19));
                    break;
                case 20:
                    field20 = b.j(in, header);
                    hashSet.add(Integer.valueOf(20));
                    break;
                case 21:
                    field21 = b.d(in, header);
                    hashSet.add(Integer.valueOf(21));
                    break;
                case 22:
                    field22 = b.c(in, header, eu.e.a_4);
                    hashSet.add(Integer.valueOf(22));
                    break;
                case 23:
                    field23 = b.c(in, header, eu.f.a_4);
                    hashSet.add(Integer.valueOf(23));
                    break;
                case 24:
                    field24 = b.d(in, header);
                    hashSet.add(Integer.valueOf(24));
                    break;
                case 25:
                    field25 = b.d(in, header);
                    hashSet.add(Integer.valueOf(25));
                    break;
                case 26:
                    field26 = b.j(in, header);
                    hashSet.add(Integer.valueOf(26));
                    break;
                case 27:
                    field27 = b.j(in, header);
                    hashSet.add(Integer.valueOf(27));
                    break;
                case 28:
                    field28 = b.c(in, header, eu.g.a_4);
                    hashSet.add(Integer.valueOf(28));
                    break;
                case 29:
                    field29 = b.c(in, header);
                    hashSet.add(Integer.valueOf(29));
                    break;
                // Ids 10, 11, 13 and 17, ids above 29, and ids of 0 or below land here and are
                // never added to hashSet.
                default:
                    // Unknown fields are skipped.
                    b.b(in, header);
                    break;
            }
        }
        // The loop ends once the position is at or past end. Only an exact match returns; a read
        // that ran past end throws b.a with end in its message.
        if (in.dataPosition() == end) {
            // Arguments follow ascending id order, with hashSet first.
            return new eu(hashSet, field1, field2, sizeInfo, field4, field5, field6, extraInfo, field8, field9, field12, field14, contentInfo, field16, field18, placement, field20, field21, field22, field23, field24, field25, field26, field27, field28, field29);
        }
        throw new b.a("Overread allowed size end=" + end, in);
    }

    /**
     * Backs newArray, and every slot starts as null.
     */
    public eu[] a(int size) {
        return new eu[size];
    }

    /**
     * The raw Creator type makes the return type Object; the typed a(Parcel) does the work.
     */
    @Override
    public Object createFromParcel(Parcel parcel) {
        return a(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return a(size);
    }
}
