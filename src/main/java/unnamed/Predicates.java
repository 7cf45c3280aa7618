/*
 * A Guava predicate that tests membership in a collection it holds by reference, so later changes
 * to that collection change its answers.
 */
package unnamed;

import com.google.common.base.Predicate;

import java.util.Collection;

public class Predicates {

    /** True for the values found in the target collection. */
    public static class InPredicate<T> implements Predicate<T> {
        private final Collection<?> target;

        public InPredicate(Collection<?> target, Object unused) {
            this.target = target;
        }

        @Override
        public boolean apply(T input) {
            // Some collections throw when asked about null or the wrong type, such as a TreeSet of
            // strings asked about an Integer; either case counts as not contained.
            try {
                return target.contains(input);
            } catch (NullPointerException | ClassCastException e) {
                return false;
            }
        }

        @Override
        public String toString() {
            return CommonHelper.formatPredicateString("in", target);
        }
    }
}
