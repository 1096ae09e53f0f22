/*
 * Holds one mutable p20 state, starting at n20.a; a() returns a new holder given the same state
 * reference through c().
 */
package unnamed;

public final class CopyableStateHolder implements sq {
   public p20 state;

   public CopyableStateHolder() {
      this.state = n20.a;
   }

   @Override
   public final sq a() {
      CopyableStateHolder clone = new CopyableStateHolder();
      clone.c(this.b());
      return clone;
   }

   @Override
   public final p20 b() {
      return this.state;
   }

   @Override
   public final void c(p20 state) {
      this.state = state;
   }
}
