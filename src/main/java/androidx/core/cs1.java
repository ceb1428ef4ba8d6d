/*
 * Defines a chronology with the Gregorian leap-year rule, keeping one lazily built instance per
 * zone in a shared map. g0 is the entry point: the instance for zone xj0.H has no base, and every
 * other zone wraps that instance through lz4.R. O fills an assembler with field objects, but only
 * when w is null.
 */
package androidx.core;

import java.util.concurrent.ConcurrentHashMap;

public final class cs1 extends no {
    /**
     * Instance for zone xj0.H, created once during class initialisation and returned by I().
     */
    public static final cs1 Q0;
    /**
     * Maps each zone to a seven-slot array of instances; only slot 3 is ever filled in this class.
     */
    public static final ConcurrentHashMap R0 = new ConcurrentHashMap<>();

    static {
        bl4 utc = xj0.H;
        cs1 instance = g0(utc);
        Q0 = instance;
    }

    @Override
    public final boolean e0(int year) {
        // Divisible by 4, and not by 100 unless also by 400: 2024 and 2000 give true, while 1900
        // gives false because 1900 % 400 is 300.
        return ((year) & 3) == 0 && ((year % 100) != 0 || (year % 400) == 0);
    }

    public cs1(lz4 base) {
        super(base);
    }

    public static cs1 g0(xj0 zone) {
        if (zone == null) {
            // A null zone is replaced by xj0.f() before the cache lookup.
            zone = xj0.f();
        }
        cs1[] chronos = (cs1[]) R0.get(zone);
        if (chronos == null) {
            chronos = new cs1[7];
            // putIfAbsent keeps one array per zone when threads race; the losing thread adopts the
            // stored array, so both see the same slots.
            cs1[] oldChronos = (cs1[]) R0.putIfAbsent(zone, chronos);
            if (oldChronos != null) {
                chronos = oldChronos;
            }
        }

        // Slot 3 holds the instance for a minimum of four days in the first week.
        cs1 chrono;
        try {
            chrono = chronos[3];
        } catch (ArrayIndexOutOfBoundsException e) {
            throw new IllegalArgumentException("Invalid min days in first week: 4");
        }
        if (chrono == null) {
            // The slot is read again under the array's lock, so only one instance is ever stored
            // per zone.
            synchronized(chronos) {
                chrono = chronos[3];
                if (chrono == null) {
                    if (zone == xj0.H) {
                        chrono = new cs1(null);
                    } else {
                        // Fetching the xj0.H instance first makes sure the base exists; it locks a
                        // different array, so this lock is not taken twice.
                        cs1 utc = g0(xj0.H);
                        chrono = new cs1(lz4.R(utc, zone));
                    }
                    chronos[3] = chrono;
                }
            }
        }
        return chrono;
    }

    @Override
    public final ez I() {
        return Q0;
    }

    @Override
    public final ez J(xj0 zone) {
        if (zone == null) {
            zone = xj0.f();
        }
        // Compared by reference: an equal but distinct zone object still goes through g0, which
        // returns the cached instance.
        if (zone == m()) {
            return this;
        }
        return g0(zone);
    }

    @Override
    public final void O(af assembler) {
        if (w == null) {
            assembler.a = ho.u0;
            assembler.b = ho.v0;
            assembler.c = ho.w0;
            assembler.d = ho.x0;
            assembler.e = ho.y0;
            assembler.f = ho.z0;
            assembler.g = ho.A0;
            assembler.m = ho.B0;
            assembler.n = ho.C0;
            assembler.o = ho.D0;
            assembler.p = ho.E0;
            assembler.q = ho.F0;
            assembler.r = ho.G0;
            assembler.s = ho.H0;
            assembler.u = ho.I0;
            assembler.t = ho.J0;
            assembler.v = ho.K0;
            assembler.w = ho.L0;

            // The year, month and day fields form a chain in which each wraps the one before, so
            // they must be built in this order; assembler.k comes from the month field and is
            // reused for the half-day field.
            wo yearField = new wo(this, 1);
            assembler.E = yearField;
            jp1 yearStartField = new jp1(yearField, this);
            assembler.F = yearStartField;
            q83 offsetField = new q83(yearStartField, yearStartField.w, 99);

            lq0 monthField = new lq0(offsetField);
            assembler.H = monthField;
            assembler.k = monthField.J;

            am3 dayOfMonthField = new am3(monthField, monthField.H.i(), monthField.w);
            assembler.G = new q83(dayOfMonthField, vi0.M, 1);

            assembler.I = new gp1(this);

            // These use assembler.f and assembler.g, so they must stay after those assignments.
            assembler.x = new io_2(this, assembler.f, 3);

            assembler.y = new io_2(this, assembler.f, 0);

            assembler.z = new io_2(this, assembler.f, 1);

            assembler.D = new ip1(this);

            assembler.B = new wo(this, 0);

            assembler.A = new io_2(this, assembler.g, 2);

            am3 halfdayOfDayField = new am3(assembler.B, assembler.k);
            assembler.C = new q83(halfdayOfDayField, vi0.R, 1);

            // These read i() from E, D and B, so they must follow the assignments of those fields.
            assembler.j = assembler.E.i();
            assembler.i = assembler.D.i();
            assembler.h = assembler.B.i();
        }
    }

}
