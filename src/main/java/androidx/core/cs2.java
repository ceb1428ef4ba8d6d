/*
 * Wraps an ObservableSource and, on each subscription, subscribes that source with an observer
 * wrapper chosen by H and given the downstream observer and I.
 */
package androidx.core;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;

public final class cs2 extends v0 {
   public final nd3 I;
   public final int H;


   public cs2(ObservableSource source, nd3 nd, int i) {
      super(source);
      this.H = i;
      this.I = nd;
   }

   @Override
   public final void subscribeActual(Observer observer) {
      int i = this.H;
      ObservableSource w = super.w;
      // H picks the wrapper: 0, 1, 4 and 5 use as2 with modes 0 to 3, 2 uses vw2, 3 uses q03, and
      // any other value falls through to as2 mode 4.
      switch (i) {
         case 0:
            w.subscribe(new as2(observer, this.I, 0));
            return;
         case 1:
            w.subscribe(new as2(observer, this.I, 1));
            return;
         case 2:
            w.subscribe(new vw2(observer, this.I, 1));
            return;
         case 3:
            w.subscribe(new q03(observer, 1, this.I));
            return;
         case 4:
            w.subscribe(new as2(observer, this.I, 2));
            return;
         case 5:
            w.subscribe(new as2(observer, this.I, 3));
            return;
         default:
            w.subscribe(new as2(observer, this.I, 4));
      }
   }
}
