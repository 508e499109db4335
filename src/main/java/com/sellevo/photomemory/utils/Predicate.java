package com.sellevo.photomemory.utils;

/** Generic test applied to an instance of a data type.
 *
 * @param <EvalType> the type of data to evaluate */
public interface Predicate<EvalType> {

	/** Evaluates a predicate condition.
	 *
	 * @param evalObject the reference object to evaluate against
	 * @return the outcome of the predicate */
	public boolean eval(EvalType evalObject);

	/** performs a test of equality between two objects.
	 *
	 */
	public class EqualsPredicate<EvalType> implements Predicate<EvalType> {
		EvalType object;

		public EqualsPredicate(EvalType object) {
			this.object = object;
		}

		/** Evaluates the predicate.
		 *
		 * @return true if the input parameter is considered within this predicates conditional state. */
		public boolean eval(EvalType evalObject) {
			// equals is called on the argument, so a null evalObject throws NullPointerException,
			// and the result follows evalObject's equals.
			return evalObject.equals(this.object);
		}
	}

}
