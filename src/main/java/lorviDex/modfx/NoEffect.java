/*
 * Placeholder "N/A" whose options field is null, not an empty array.
 */
package lorviDex.modfx;

public final class NoEffect extends Effect {
   public NoEffect() {
      super("N/A");
      this.options = null;
   }
}
