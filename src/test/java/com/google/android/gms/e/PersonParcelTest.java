/*
 * Round-trips parcelable objects through a Parcel and checks four things: only the fields named in
 * each object's field-number set come back, a field number the reader does not know is passed
 * over, short or inconsistent data raises b.a, and an AdRequest test device matches only the
 * current device.
 */
package com.google.android.gms.e;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.Parcel;
import android.provider.Settings;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.b.c.a.b;
import com.google.android.gms.b.c.a.c;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The game's SafeParcel creators ev..fa and ad-request holder f. */
@RunWith(RobolectricTestRunner.class)
public class PersonParcelTest {
    private static Set<Integer> ids(Integer... fields) {
        return new HashSet<>(Arrays.asList(fields));
    }

    /**
     * Flags are 0; the position is rewound to 0 so a creator reads from the first byte, not from
     * the end where writing stopped.
     */
    private static Parcel written(android.os.Parcelable parcelable) {
        Parcel p = Parcel.obtain();
        parcelable.writeToParcel(p, 0);
        p.setDataPosition(0);
        return p;
    }

    @Test
    public void personRoundTripsWithOnlyItsFieldSet() {
        eu.b cover = new eu.b(ids(1, 2, 3, 4), 1, new eu.b.a(ids(1, 2, 3), 1, 10, 20),
                new eu.b.b_2(ids(1, 2, 3, 4), 1, 480, "http://x/cover.png", 940), 0);
        List<eu.e> orgs = Arrays.asList(new eu.e(), new eu.e());
        // Fields 4 (birthday), 6 (circledByCount) and 26 (tagline) have values but are not in the set.
        eu person = new eu(ids(1, 2, 3, 7, 9, 15, 16, 22, 24), 1, "about", new eu.a(ids(1, 3), 1, 99, 18),
                "1990-01-01", null, 5, cover, null, "Bob", 0, null, new eu.c(ids(1, 2), 1, "http://x/me.png"),
                true, null, null, null, 0, orgs, null, 7, 0, "tag", null, null, false);

        eu back = eu.a_4.createFromParcel(written(person));
        assertEquals(person.d(), back.d());
        assertEquals("about", back.f());
        assertEquals("Bob", back.m());
        assertTrue(back.q());
        assertEquals(7, back.x());
        assertEquals(2, back.v().size());
        // Values given for fields left out of the set come back as null, 0 and null, not as passed
        // in.
        assertNull(back.h());
        assertEquals(0, back.j());
        assertNull(back.z());
        assertEquals(ids(1, 3), back.g().d());
        // The nested set {1,3} leaves out the field that held 99, so that field reads back 0 while
        // 18 survives.
        assertEquals(0, back.g().f());
        assertEquals(18, back.g().g());
        assertEquals("http://x/me.png", back.p().f());
        eu.b backCover = back.k();
        assertEquals(ids(1, 2, 3, 4), backCover.d());
        assertEquals(20, backCover.f().g());
        assertEquals(480, backCover.g().f());
        assertEquals("http://x/cover.png", backCover.g().g());
        assertEquals(940, backCover.g().h());
    }

    @Test
    public void unknownFieldIsSkipped() {
        Parcel p = Parcel.obtain();
        int start = c.a(p);
        c.a(p, 1, 1);
        // Fields 7 and 8 sit between fields 1 and 2; the result keeps only {1,2}, so the reader
        // passed over both.
        c.a(p, 7, "not an image field", true);
        c.a(p, 8, 42);
        c.a(p, 2, "http://x/img.png", true);
        c.a(p, start);
        p.setDataPosition(0);
        eu.c image = eu.c.a_4.createFromParcel(p);
        assertEquals(ids(1, 2), image.d());
        assertEquals("http://x/img.png", image.f());
        // A position equal to the size shows the reader went on to the end of the data, so the
        // skipped fields were not left unread.
        assertEquals(p.dataSize(), p.dataPosition());
    }

    @Test
    public void cutShortParcelRaises() {
        Parcel p = written(new eu.b.b_2(ids(1, 2, 3, 4), 1, 2, "http://x", 4));
        // Cutting the last 8 bytes leaves the final field incomplete.
        p.setDataSize(p.dataSize() - 8);
        assertThrows(b.a.class, () -> eu.b.b_2.a_4.createFromParcel(p));

        // An object header claiming less than its fields take: the creator overreads.
        Parcel q = written(new eu.a(ids(1, 2, 3), 1, 2, 3));
        q.setDataPosition(4);
        q.writeInt(20);
        // writeInt left the position at 8; rewinding lets the creator start from the first byte
        // again.
        q.setDataPosition(0);
        assertThrows(b.a.class, () -> eu.a.a_4.createFromParcel(q));
    }

    @Test
    public void testDeviceIsThisDeviceHashedId() {
        Context ctx = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID, "4f3a9c21b7d05e88");
        // Only the request whose test device comes from bu.a of this context is expected to match
        // it.
        f mine = new AdRequest.Builder().b(bu.a(ctx)).a().a();
        f other = new AdRequest.Builder().b(f.a_4).a().a();
        assertTrue(mine.a(ctx));
        assertFalse(other.a(ctx));
    }
}
