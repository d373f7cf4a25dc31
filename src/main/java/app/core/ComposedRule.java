/*
 * Chains two Id0 rules into one: a accepts a task only when both accept it, and b threads a value
 * through first and then second.
 */
package app.core;

public final class ComposedRule implements Id0 {

   public final Id0 first;
   public final Id0 second;


   public ComposedRule(Id0 first, Id0 second) {
      this.first = first;
      this.second = second;
   }

   @Override
   public final boolean a(ClearTask task) {
      // Short-circuits, so second.a is never called once first rejects the task.
      return this.first.a(task) && this.second.a(task);
   }

   @Override
   public final Object b(Object initial, FR operation) {
      // first's result becomes second's starting value, so the order of the two rules matters.
      return this.second.b(this.first.b(initial, operation), operation);
   }

   @Override
   public boolean equals(Object other) {
      if (other instanceof ComposedRule) {
         ComposedRule that = (ComposedRule)other;
         if (ProfileInstallerUtils.safeEquals(this.first, that.first) && ProfileInstallerUtils.safeEquals(this.second, that.second)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public int hashCode() {
      return this.second.hashCode() * 31 + this.first.hashCode();
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("[");
      // Builds the text by folding "" through both rules with UpdateAction.CombineText, then wraps
      // it in square brackets.
      return HashMixerInt.appendAndClose(builder, (String)this.b("", UpdateAction.CombineText), ']');
   }
}
