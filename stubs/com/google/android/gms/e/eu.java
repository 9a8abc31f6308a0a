/* Stand-in of Google+'s Person model (com.google.android.gms.plus.internal.model.people.PersonEntity) and its nested AgeRange (a), Cover (b, with CoverInfo b.a and CoverPhoto b.b_2), Image (c), Name (d), Organizations (e), PlacesLived (f) and Urls (g), under the obfuscated names the game's creators ev..fa call. Plain SafeParcelable data; the game itself never uses it. */
package com.google.android.gms.e;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.Set;
import java.util.function.IntFunction;
import java.util.function.Supplier;

public final class eu implements Parcelable {
    public static final Parcelable.Creator<eu> a_4 = new ev();
    private final Set<Integer> ids;
    private final int version, circledByCount, gender, objectType, plusOneCount, relationshipStatus;
    private final String aboutMe, birthday, braggingRights, currentLocation, displayName, id, language, nickname, tagline, url;
    private final a ageRange;
    private final b cover;
    private final c image;
    private final d name;
    private final boolean isPlusUser, verified;
    private final List<e> organizations;
    private final List<f> placesLived;
    private final List<g> urls;

    eu(Set<Integer> ids, int version, String aboutMe, a ageRange, String birthday, String braggingRights, int circledByCount,
       b cover, String currentLocation, String displayName, int gender, String id, c image, boolean isPlusUser, String language,
       d name, String nickname, int objectType, List<e> organizations, List<f> placesLived, int plusOneCount,
       int relationshipStatus, String tagline, String url, List<g> urls, boolean verified) {
        this.ids = ids;
        this.version = version;
        this.aboutMe = aboutMe;
        this.ageRange = ageRange;
        this.birthday = birthday;
        this.braggingRights = braggingRights;
        this.circledByCount = circledByCount;
        this.cover = cover;
        this.currentLocation = currentLocation;
        this.displayName = displayName;
        this.gender = gender;
        this.id = id;
        this.image = image;
        this.isPlusUser = isPlusUser;
        this.language = language;
        this.name = name;
        this.nickname = nickname;
        this.objectType = objectType;
        this.organizations = organizations;
        this.placesLived = placesLived;
        this.plusOneCount = plusOneCount;
        this.relationshipStatus = relationshipStatus;
        this.tagline = tagline;
        this.url = url;
        this.urls = urls;
        this.verified = verified;
    }

    /** Ids of the fields present. */
    public Set<Integer> d() { return ids; }
    public int e() { return version; }
    public String f() { return aboutMe; }
    public a g() { return ageRange; }
    public String h() { return birthday; }
    public String i() { return braggingRights; }
    public int j() { return circledByCount; }
    public b k() { return cover; }
    public String l() { return currentLocation; }
    public String m() { return displayName; }
    public int n() { return gender; }
    public String o() { return id; }
    public c p() { return image; }
    public boolean q() { return isPlusUser; }
    public String r() { return language; }
    public d s() { return name; }
    public String t() { return nickname; }
    public int u() { return objectType; }
    public List<e> v() { return organizations; }
    public List<f> w() { return placesLived; }
    public int x() { return plusOneCount; }
    public int y() { return relationshipStatus; }
    public String z() { return tagline; }
    public String A() { return url; }
    public List<g> B() { return urls; }
    public boolean C() { return verified; }

    @Override public int describeContents() { return 0; }
    @Override public void writeToParcel(Parcel out, int flags) { ev.a(this, out, flags); }

    /** AgeRange: version 1, max 2, min 3. */
    public static final class a implements Parcelable {
        public static final Parcelable.Creator<a> a_4 = new ew();
        private final Set<Integer> ids;
        private final int version, max, min;

        a(Set<Integer> ids, int version, int max, int min) {
            this.ids = ids;
            this.version = version;
            this.max = max;
            this.min = min;
        }

        public Set<Integer> d() { return ids; }
        public int e() { return version; }
        public int f() { return max; }
        public int g() { return min; }
        @Override public int describeContents() { return 0; }
        @Override public void writeToParcel(Parcel out, int flags) { ew.a(this, out, flags); }
    }

    /** Cover: version 1, coverInfo 2, coverPhoto 3, layout 4. */
    public static final class b implements Parcelable {
        public static final Parcelable.Creator<b> a_4 = new ex();
        private final Set<Integer> ids;
        private final int version, layout;
        private final a info;
        private final b_2 photo;

        b(Set<Integer> ids, int version, a info, b_2 photo, int layout) {
            this.ids = ids;
            this.version = version;
            this.info = info;
            this.photo = photo;
            this.layout = layout;
        }

        public Set<Integer> d() { return ids; }
        public int e() { return version; }
        public a f() { return info; }
        public b_2 g() { return photo; }
        public int h() { return layout; }
        @Override public int describeContents() { return 0; }
        @Override public void writeToParcel(Parcel out, int flags) { ex.a(this, out, flags); }

        /** CoverInfo: version 1, leftImageOffset 2, topImageOffset 3. */
        public static final class a implements Parcelable {
            public static final Parcelable.Creator<a> a_4 = new ey();
            private final Set<Integer> ids;
            private final int version, left, top;

            a(Set<Integer> ids, int version, int left, int top) {
                this.ids = ids;
                this.version = version;
                this.left = left;
                this.top = top;
            }

            public Set<Integer> d() { return ids; }
            public int e() { return version; }
            public int f() { return left; }
            public int g() { return top; }
            @Override public int describeContents() { return 0; }
            @Override public void writeToParcel(Parcel out, int flags) { ey.a(this, out, flags); }
        }

        /** CoverPhoto: version 1, height 2, url 3, width 4. */
        public static final class b_2 implements Parcelable {
            public static final Parcelable.Creator<b_2> a_4 = new ez();
            private final Set<Integer> ids;
            private final int version, height, width;
            private final String url;

            b_2(Set<Integer> ids, int version, int height, String url, int width) {
                this.ids = ids;
                this.version = version;
                this.height = height;
                this.url = url;
                this.width = width;
            }

            public Set<Integer> d() { return ids; }
            public int e() { return version; }
            public int f() { return height; }
            public String g() { return url; }
            public int h() { return width; }
            @Override public int describeContents() { return 0; }
            @Override public void writeToParcel(Parcel out, int flags) { ez.a(this, out, flags); }
        }
    }

    /** Image: version 1, url 2. */
    public static final class c implements Parcelable {
        public static final Parcelable.Creator<c> a_4 = new fa();
        private final Set<Integer> ids;
        private final int version;
        private final String url;

        c(Set<Integer> ids, int version, String url) {
            this.ids = ids;
            this.version = version;
            this.url = url;
        }

        public Set<Integer> d() { return ids; }
        public int e() { return version; }
        public String f() { return url; }
        @Override public int describeContents() { return 0; }
        @Override public void writeToParcel(Parcel out, int flags) { fa.a(this, out, flags); }
    }

    /* Name, Organizations, PlacesLived and Urls have no creator among ev..fa: they travel as empty SafeParcel objects. */
    public static final class d extends EmptyEntity {
        public static final Parcelable.Creator<d> a_4 = new EmptyCreator<>(d::new, d[]::new);
    }

    public static final class e extends EmptyEntity {
        public static final Parcelable.Creator<e> a_4 = new EmptyCreator<>(e::new, e[]::new);
    }

    public static final class f extends EmptyEntity {
        public static final Parcelable.Creator<f> a_4 = new EmptyCreator<>(f::new, f[]::new);
    }

    public static final class g extends EmptyEntity {
        public static final Parcelable.Creator<g> a_4 = new EmptyCreator<>(g::new, g[]::new);
    }

    abstract static class EmptyEntity implements Parcelable {
        @Override public int describeContents() { return 0; }
        /**
         * Writes only an object header of size zero. A d, e, f or g sent through a Parcel
         * therefore carries none of the fields that the real Google+ name, organization, place and
         * URL entities write.
         */
        @Override public void writeToParcel(Parcel out, int flags) {
            com.google.android.gms.b.c.a.c.a(out, com.google.android.gms.b.c.a.c.a(out));
        }
    }

    /** Reads an empty object: checks its header and skips whatever fields it holds. */
    static final class EmptyCreator<T extends EmptyEntity> implements Parcelable.Creator<T> {
        private final Supplier<T> make;
        private final IntFunction<T[]> array;

        EmptyCreator(Supplier<T> make, IntFunction<T[]> array) {
            this.make = make;
            this.array = array;
        }

        /**
         * The real entities' creators read those fields. This one skips each field found by its
         * own size and returns a fresh empty object, so data written by a full entity is accepted
         * but lost. A field whose size runs past end ends the loop beyond end and fails the check
         * below.
         */
        @Override public T createFromParcel(Parcel in) {
            int end = com.google.android.gms.b.c.a.b.b(in);
            while (in.dataPosition() < end) com.google.android.gms.b.c.a.b.b(in, com.google.android.gms.b.c.a.b.a(in));
            if (in.dataPosition() != end) throw new com.google.android.gms.b.c.a.b.a("Overread allowed size end=" + end, in);
            return make.get();
        }

        @Override public T[] newArray(int size) { return array.apply(size); }
    }
}
