/*
 * Wraps a FlowLayout and a selector in a Runnable, so that one of three static FlowLayout methods
 * can be deferred and later run with the layout as its only argument.
 */
package unnamed;

public final class FlowLayoutTask implements Runnable {
     // selects which layout step run() performs
     public final int kind;
     public final com.weltetra.wslib.widget.FlowLayout layout;

     public FlowLayoutTask(int i, com.weltetra.wslib.widget.FlowLayout flowLayout) {
       this.kind = i;
        this.layout = flowLayout;
    }

     @Override // java.lang.Runnable
     public final void run() {
         int i = this.kind;
         com.weltetra.wslib.widget.FlowLayout flowLayout = this.layout;
         // Only 0 and 1 are matched explicitly. Every other kind, including 2, goes to
         // FlowLayout.a.
         switch (i) {
             case 0:
                 com.weltetra.wslib.widget.FlowLayout.d(flowLayout);
                 return;
             case 1:
                 com.weltetra.wslib.widget.FlowLayout.b(flowLayout);
                 return;
             default:
                 com.weltetra.wslib.widget.FlowLayout.a(flowLayout);
                 return;
         }
     }
}
