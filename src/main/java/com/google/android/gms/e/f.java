/*
 * Holds values fixed at construction from the builder a: a Date, two ints, a set of strings, a
 * Location, a boolean, a String, an optional SearchAdRequest and a map of NetworkExtras keyed by
 * class. Callers fill a through its setters and then pass it to a constructor. The sets and map
 * are exposed as read-only views, and a(Context) checks whether a value derived from the context
 * is in the builder's second string set.
 */
package com.google.android.gms.e;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.ads.mediation.NetworkExtras;
import com.google.android.gms.ads.search.SearchAdRequest;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class f {
    /**
     * Computed once, when the class loads, from bu.a. Nothing else in this class reads it.
     */
    public static final String a_4 = bu.a("emulator");
    private final Date b;
    private final int c;
    private final Set<String> d;
    private final Location e;
    private final boolean f_3;
    private final Map<Class<? extends NetworkExtras>, NetworkExtras> g;
    private final String h;
    private final SearchAdRequest i;
    private final int j;
    private final Set<String> k;

    public f(a builder) {
        // Leaves the SearchAdRequest null.
        this(builder, null);
    }

    public f(a builder, SearchAdRequest searchAdRequest) {
        this.b = builder.d;
        this.c = builder.e;
        // These are read-only views over the builder's own collections, not copies, so later calls
        // on the same builder still show through.
        this.d = Collections.unmodifiableSet(builder.a);
        this.e = builder.f;
        this.f_3 = builder.g;
        this.g = Collections.unmodifiableMap(builder.b);
        this.h = builder.h;
        this.i = searchAdRequest;
        this.j = builder.i;
        this.k = Collections.unmodifiableSet(builder.c);
    }

    /**
     * Looks up by the exact runtime class the extras were stored under. Asking with a supertype or
     * interface returns null.
     */
    public <T extends NetworkExtras> T a(Class<T> networkExtrasClass) {
        return (T) g.get(networkExtrasClass);
    }

    public Date a() {
        return b;
    }

    /**
     * True only when bu.a(context) is among the strings added through a.b(String).
     */
    public boolean a(Context context) {
        return k.contains(bu.a(context));
    }

    public int b() {
        return c;
    }

    public Set<String> c() {
        return d;
    }

    public Location d() {
        return e;
    }

    public boolean e() {
        return f_3;
    }

    public String f() {
        return h;
    }

    public SearchAdRequest g() {
        return i;
    }

    public Map<Class<? extends NetworkExtras>, NetworkExtras> h() {
        return g;
    }

    public int i() {
        return j;
    }

    public static final class a {
        private Date d;
        private Location f;
        private String h;
        private final HashSet<String> a;
        private final HashMap<Class<? extends NetworkExtras>, NetworkExtras> b;
        private final HashSet<String> c;
        private int e;
        private boolean g;
        private int i;

        public a() {
            this.a = new HashSet();
            this.b = new HashMap();
            this.c = new HashSet();
            // Stays -1 when a(int) was never called.
            this.e = -1;
            this.g = false;
            // -1 marks that a(boolean) was never called, since that setter stores only 1 or 0.
            this.i = -1;
        }

        public void a(int gender) {
            this.e = gender;
        }

        public void a(NetworkExtras extras) {
            // Keyed by runtime class, so adding a second extras object of the same class replaces
            // the first.
            this.b.put(extras.getClass(), extras);
        }

        public void a(String keyword) {
            // Adding the same string twice leaves a single entry, because the backing store is a
            // set.
            this.a.add(keyword);
        }

        public void a(Date birthday) {
            this.d = birthday;
        }

        public void a(boolean tagForChildDirectedTreatment) {
            this.i = tagForChildDirectedTreatment ? 1 : 0;
        }

        public void b(String testDevice) {
            this.c.add(testDevice);
        }
    }
}
