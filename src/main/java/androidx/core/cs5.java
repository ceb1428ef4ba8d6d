/*
 * Factory that builds a new bs5 from the values of four providers each time c() is called.
 */
package androidx.core;

import java.util.concurrent.ScheduledExecutorService;

public final class cs5 implements se8 {

   public final bf8 a;
   public final bf8 b;
   public final bf8 c;
   public final bf8 d;



   public cs5(ye8 executorProvider, ye8 qiProvider, ye8 f25Provider, ye8 kw6Provider) {
      this.a = executorProvider;
      this.b = qiProvider;
      this.c = f25Provider;
      this.d = kw6Provider;
   }

   @Override
   public final bs5 c() {
      // Each provider's c() result is cast to the type bs5 takes; a value of another type throws
      // ClassCastException here.
      return new bs5((ScheduledExecutorService) a.c(), (qi8) b.c(),
            (f25) c.c(), (kw6) d.c());
   }
}
