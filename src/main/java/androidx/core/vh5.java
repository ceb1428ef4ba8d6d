/*
 * Holds a message whose presence bits in zzc record which singular fields were set. A static
 * default instance is registered with j98.s when the class loads, z() makes builders from it, and
 * w handles creation and parsing by index.
 */
package androidx.core;

public final class vh5 extends j98 {
    private static volatile wa8 zzb;
    private static final vh5 zza = new vh5();
    /**
     * Bit 1 marks zze (set by B), bit 2 marks zzf (set by D) and bit 4 marks zzg (set by C).
     */
    private int zzc;
    private t98 zzd = za8.J;
    private n88 zze = n88.H;
    private int zzf = 1;
    private int zzg = 1;

    static {
        j98.s(vh5.class, zza);
    }

    public static void A(vh5 clientConfig, l88 item) {
        t98 items = clientConfig.zzd;
        // When w is false, the field is first swapped for j98.h(items), so the add goes to the
        // list the field holds afterwards.
        if (!((f88) items).w) {
            clientConfig.zzd = j98.h(items);
        }
        clientConfig.zzd.add(item);
    }

    public static void B(vh5 clientConfig, l88 signal) {
        clientConfig.zzc |= 1;
        clientConfig.zze = signal;
    }

    public static void C(vh5 clientConfig, int level) {
        // Stores the level minus one, so level 3 is kept as 2.
        clientConfig.zzg = level - 1;
        clientConfig.zzc |= 4;
    }

    public static void D(vh5 clientConfig) {
        clientConfig.zzf = 4;
        clientConfig.zzc |= 2;
    }

    public static uh5 z() {
        return (uh5) zza.g();
    }

    // Dispatches the message operations selected by index.
    @Override
    public final Object w(int method, j98 other) {
        if (method == 0) {
            throw null;
        }
        // Index 0 throws through throw null, indexes 1 to 7 map to cases 0 to 6, and anything else
        // throws.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {"", "", "", "", rh5.a, "", nh5.a};
                vh5 defaultInstance = zza;
                return new ab8(defaultInstance, "", objects);
            case 3:
                return new vh5();
            case 4:
                return new uh5(zza);
            case 5:
                return zza;
            case 6:
                wa8 parser = zzb;
                // The check is repeated on the volatile zzb under the class lock, so only one
                // parser is ever stored.
                if (parser == null) {
                    synchronized (vh5.class) {
                        parser = zzb;
                        if (parser == null) {
                            parser = new i98();
                            zzb = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
