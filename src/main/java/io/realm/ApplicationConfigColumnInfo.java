/*
 * Holds one long column key per ApplicationConfig property, in public fields e through h0 that
 * ApplicationConfigRealmProxy.createColumnInfo fills by property name and that the proxy's
 * accessors read. Every field is 0 until filled.
 */
package io.realm;

import io.realm.internal.ColumnInfo;

/**
 * The column keys of ApplicationConfig's table.
 */
public final class ApplicationConfigColumnInfo extends ColumnInfo {
    public long e;
    public long f;
    public long g;
    public long h;
    public long i;
    public long j;
    public long k;
    public long l;
    public long m;
    public long n;
    public long o;
    public long p;
    public long q;
    public long r;
    public long s;
    public long t;
    public long u;
    public long v;
    public long w;
    public long x;
    public long y;
    public long z;
    public long A;
    public long B;
    public long C;
    public long D;
    public long E;
    public long F;
    public long G;
    public long H;
    public long I;
    public long J;
    public long K;
    public long L;
    public long M;
    public long N;
    public long O;
    public long P;
    public long Q;
    public long R;
    public long S;
    public long T;
    public long U;
    public long V;
    public long W;
    public long X;
    public long Y;
    public long Z;
    public long a0;
    public long b0;
    public long c0;
    public long d0;
    public long e0;
    public long f0;
    public long g0;
    public long h0;

    /**
     * Package-private, so only code in io.realm can build one; createColumnInfo passes 56 and
     * true.
     */
    ApplicationConfigColumnInfo(int columnCount, boolean mutable) {
        super(columnCount, mutable);
    }
}
