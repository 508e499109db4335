package com.sellevo.photomemory.utils;

import com.badlogic.gdx.math.RandomXS128;

import java.util.Random;

public class MathUtils {
	public static final float NANO_TO_SEC = 1 / 1000000000.0f;
	public static final float FLOAT_ROUNDING_ERROR = 0.000001f; // 32 bits
	public static final float PI = 3.1415927f;
	public static final float PI2 = PI * 2;
	public static final float PIOVER2 = PI / 2.0f;
	public static final float PIOVER4 = PI / 4.0f;

	/** Multiply this by a double in degrees to get the equivalent radians angle */
	public final static float DEGREES_TO_RAD = PI / 180;

	/** Multiply this by a double in radians to get the equivalent degrees angle */
	public final static float RAD_TO_DEGREES = 180 / PI;

	public final static float LOG2E = 1.4426950408889634074f;
	public final static float LOG10E = 0.43429448190325182765f;

	/**
	 * toRadians reads DEGREES_TO_RAD. That field is a compile-time constant declared above, so
	 * these fields get the converted value during class initialisation.
	 */
	public final static float DEGREES90_TO_RADIANS = MathUtils.toRadians(90.0f);
	public final static float DEGREES180_TO_RADIANS = MathUtils.toRadians(180.0f);
	public final static float DEGREES270_TO_RADIANS = MathUtils.toRadians(270.0f);

	/* ----------------------- FastTrig ----------------------- */

	private final static int SIN_BITS = 14; // Adjust for accuracy.

	/**
	 * SIN_BITS = 14 gives SIN_MASK = 16383 and SIN_COUNT = 16384. Indexes are wrapped with "&
	 * SIN_MASK", so any angle, including a negative one, lands in the table: -1 & 16383 = 16383.
	 */
	private final static int SIN_MASK = ~(-1 << SIN_BITS);
	private final static int SIN_COUNT = SIN_MASK + 1;

	private final static double CEIL = 0.9999999;
	private final static float RADIANS_FULL = PI2;
	private final static float DEGREES_FULL = 360.0f;

	/**
	 * This is about 2607.6 table entries per radian, so one full turn spans all 16384 entries.
	 */
	private final static float RAD_TO_INDEX = SIN_COUNT / RADIANS_FULL;
	private final static float DEGREES_TO_INDEX = SIN_COUNT / DEGREES_FULL;

	/**
	 * Lookup table for sine.
	 */
	private static class Sin {
		static final float[] table = new float[SIN_COUNT];

		static {
			for (int i = 0; i < SIN_COUNT; i++) {
				// Each entry is sampled at the middle of its bucket, so the error from truncating
				// the index is spread to both sides.
				table[i] = (float) Math.sin((i + 0.5f) / SIN_COUNT * RADIANS_FULL);
			}
			// The quarter-turn entries are overwritten with values computed at the exact angle. 90
			// degrees maps to index 90 * 16384 / 360 = 4096, and 180 and 270 degrees map to 8192
			// and 12288.
			for (int i = 0; i < DEGREES_FULL; i += 90) {
				table[(int) (i * DEGREES_TO_INDEX) & SIN_MASK] = (float) Math.sin(MathUtils.toRadians(i));
			}
		}
	}

	/* ----------------------- asin ----------------------- */

	/**
	 * Lookup table for arc sine.
	 */
	private static class ArcSin {
		static final float[] table = new float[SIN_COUNT];

		static {
			for (int i = 0; i < SIN_COUNT; i++) {
				table[i] = (float) Math.asin((i + 0.5f) / SIN_COUNT * RADIANS_FULL);
			}
			for (int i = 0; i < DEGREES_FULL; i += 90) {
				table[(int) (i * DEGREES_TO_INDEX) & SIN_MASK] = (float) Math.asin(MathUtils.toRadians(i));
			}
		}
	}

	/* ----------------------- atan2 ----------------------- */

	private static final int ATAN2_BITS = 7; // Adjust for accuracy.
	private static final int ATAN2_BITS2 = ATAN2_BITS << 1;
	private static final int ATAN2_MASK = ~(-1 << ATAN2_BITS2);
	private static final int ATAN2_COUNT = ATAN2_MASK + 1;
	/**
	 * ATAN2_BITS2 = 14, so the table has 16384 entries, laid out as a 128 x 128 grid.
	 */
	private static final int ATAN2_DIM = (int) Math.sqrt(ATAN2_COUNT);

	private static final float INV_ATAN2_DIM_MINUS_1 = 1.0f / (ATAN2_DIM - 1);

	private static class Atan2 {
		static final float[] table = new float[ATAN2_COUNT];

		static {
			for (int i = 0; i < ATAN2_DIM; i++) {
				for (int j = 0; j < ATAN2_DIM; j++) {
					float x0 = (float) i / ATAN2_DIM;
					float y0 = (float) j / ATAN2_DIM;
					// Row j holds y and column i holds x, both in [0, 127/128]. Only the first
					// quadrant is stored, and atan2 folds every input into it.
					table[j * ATAN2_DIM + i] = (float) Math.atan2(y0, x0);
				}
			}
		}
	}

	/* ----------------------- --------- ----------------------- */

	private static final int BIG_ENOUGH_INT = 16 * 1024;
	private static final double BIG_ENOUGH_FLOOR = BIG_ENOUGH_INT;
	private static final double BIG_ENOUGH_CEIL = 16384.999999999996;
	private static final double BIG_ENOUGH_ROUND = BIG_ENOUGH_INT + 0.5f;

	/**
	 * Returns the sine in radians from a lookup table.
	 */
	public static final float sin(float radians) {
		return Sin.table[(int) (radians * RAD_TO_INDEX) & SIN_MASK];
	}

	/**
	 * Returns the cosine in radians from a lookup table.
	 */
	public static final float cos(float radians) {
		return Sin.table[(int) ((radians + PIOVER2) * RAD_TO_INDEX) & SIN_MASK];
	}

	/**
	 * Returns the sine of the given angle in degrees
	 */
	public static final float sinDeg(float degrees) {
		return Sin.table[(int) (degrees * DEGREES_TO_INDEX) & SIN_MASK];
	}

	/**
	 * Returns the cosine of the given angle in degrees
	 */
	public static final float cosDeg(float degrees) {
		return Sin.table[(int) ((degrees + 90.0f) * DEGREES_TO_INDEX) & SIN_MASK];
	}

	/**
	 * Returns the arc sine in radians
	 */
	public static final float asin(float a) {
		// The table holds non-negative inputs only; asin is odd, so a negative input takes the sign.
		return Math.copySign(ArcSin.table[(int) (Math.abs(a) * RAD_TO_INDEX) & SIN_MASK], a);
	}

	/**
	 * Returns the arc cosine in radians
	 */
	public static final float acos(float a) {
		return PIOVER2 - asin(a);
	}

	/**
	 * Returns the angle in radians from the origin to the point (x,y)
	 */
	public static final float atan2(float y, float x) {
		float add, mul;

		// The signs are stripped here, and add and mul map the first-quadrant angle t back. For x
		// < 0 and y >= 0 the result is π - t; for x < 0 and y < 0 it is t - π; for x >= 0 and y <
		// 0 it is -t.
		if (x < 0) {
			if (y < 0) {
				y = -y;
				mul = 1;
			} else {
				mul = -1;
			}
			x = -x;
			add = -PI;
		} else {
			if (y < 0) {
				y = -y;
				mul = -1;
			} else {
				mul = 1;
			}
			add = 0;
		}
		// The larger of x and y is scaled to 127, which keeps both indexes in 0..127. For example,
		// x = 3 and y = 1 give invDiv ≈ 42.33, xi = 127 and yi = 42.
		float invDiv = 1 / ((x < y ? y : x) * INV_ATAN2_DIM_MINUS_1);

		float result;
		// Infinity means the larger of x and y is 0, so the exact Math.atan2 handles the origin.
		if (invDiv == Float.POSITIVE_INFINITY) {
			result = ((float) Math.atan2(y, x) + add) * mul;
		} else {
			int xi = (int) (x * invDiv);
			int yi = (int) (y * invDiv);
			result = (Atan2.table[yi * ATAN2_DIM + xi] + add) * mul;
		}

		return result;
	}

	/**
	 * Returns a random number between 0 (inclusive) and the specified value (inclusive)
	 */
	public static final int rnd(int n) {
		// Random.nextInt needs a positive bound, so n must be >= 0 and n + 1 must not overflow.
		return random.nextInt(n + 1);
	}

	/**
	 * Returns a random number between start (inclusive) and end (inclusive)
	 */
	public static final int rnd(int start, int end) {
		// end must be >= start, and end - start + 1 must fit in an int.
		return start + random.nextInt(end - start + 1);
	}

	/**
	 * Returns a random boolean value
	 */
	public static final boolean randomBoolean() {
		return random.nextBoolean();
	}

	/**
	 * Returns a random number between 0 (inclusive) and 1 (exclusive)
	 */
	public static final float rnd() {
		return random.nextFloat();
	}

	/**
	 * Returns a random number between 0 (inclusive) and n (exclusive)
	 */
	public static final float rnd(float n) {
		return random.nextFloat() * n;
	}

	/**
	 * Returns a random number between start (inclusive) and end (exclusive)
	 */
	public static final float rnd(float start, float end) {
		return start + random.nextFloat() * (end - start);
	}

	/**
	 * Random number generator
	 */
	public final static Random random = new RandomXS128();

	/**
	 * Round up to next power of 2.
	 */
	public static int nextPowerOfTwo(int value) {
		// Without this check, 0 would become -1 and the result would be 0.
		if (value == 0) return 1;
		// The decrement makes an exact power of two return itself: 16 becomes 15, is smeared to
		// 15, and returns 16. 17 becomes 16, is smeared to 31, and returns 32.
		value--;
		// These shifts copy the highest set bit into every lower bit. Inputs above 2^30 wrap to
		// Integer.MIN_VALUE.
		value |= value >> 1;
		value |= value >> 2;
		value |= value >> 4;
		value |= value >> 8;
		value |= value >> 16;
		return value + 1;
	}

	/**
	 * Returns true if the value is power of two.
	 */
	public static boolean isPowerOfTwo(int value) {
		// value - 1 binds before &, and the mask clears the lowest set bit. Integer.MIN_VALUE also
		// passes this test.
		return value != 0 && (value & value - 1) == 0;
	}

	/**
	 * Returns the absolute difference between a and b.
	 */
	public static float distance(float a, float b) {
		return Math.abs(a - b);
	}

	/**
	 * Calculate 2D Cartesian distance between (ax, ay) and (bx, by).
	 */
	public static float distance(float ax, float ay, float bx, float by) {
		final float x = ax - bx;
		final float y = ay - by;
		return (float) Math.sqrt(x * x + y * y);
	}

	/**
	 * Calculate 3D Cartesian distance between (ax, ay, az) and (bx, by, bz)
	 */
	public static float distance(float ax, float ay, float az, float bx, float by, float bz) {
		final float x = ax - bx;
		final float y = ay - by;
		final float z = az - bz;
		return (float) Math.sqrt(x * x + y * y + z * z);
	}

	/**
	 * Calculate 2D square distance between (ax, ay) and (bx, by).
	 */
	public static float distance2(float ax, float ay, float bx, float by) {
		final float x = ax - bx;
		final float y = ay - by;
		return x * x + y * y;
	}

	/**
	 * Calculate 3D Cartesian square distance between (ax, ay, az) and (bx, by, bz)
	 */
	public static float distance2(float ax, float ay, float az, float bx, float by, float bz) {
		final float x = ax - bx;
		final float y = ay - by;
		final float z = az - bz;
		return x * x + y * y + z * z;
	}

	/**
	 * Fast integer approximation of the 2D distance between (ax, ay) and (bx, by).
	 */
	public static float fastDistance(float ax, float ay, float bx, float by) {
		// The differences are truncated to int first. The formula comes to max + 0.3125 * min, so
		// (3, 4) gives 4 + 3 - 1 - 0 + 0 = 6.
		int xDiff = (int) Math.abs(bx - ax);
		int yDiff = (int) Math.abs(by - ay);
		int min = xDiff < yDiff ? xDiff : yDiff;
		return Math.abs(xDiff + yDiff - (min >> 1) - (min >> 2) + (min >> 4));
	}

	/**
	 * Clamp value between min and max.
	 */
	public static int clamp(int x, int min, int max) {
		if (x < min) return min;
		if (x > max) return max;
		return x;
	}

	/**
	 * Clamp value between min and max.
	 */
	public static short clamp(short x, short min, short max) {
		if (x < min) return min;
		if (x > max) return max;
		return x;
	}

	/**
	 * Clamp value between min and max.
	 */
	public static float clamp(float x, float min, float max) {
		if (x < min) return min;
		if (x > max) return max;
		return x;
	}

	/**
	 * Clamp value between min and max.
	 */
	public static <T extends Comparable<T>> T clamp(T x, T min, T max) {
		if (x.compareTo(min) < 0) return min;
		if (x.compareTo(max) > 0) return max;
		return x;
	}

	/**
	 * Linear interpolation between a and b at position t.
	 */
	public static float lerp(float a, float b, float t) {
		return a + (b - a) * t;
	}

	/**
	 * Barycentric coordinate system
	 */
	public static float barycentric(float a, float b, float c, float t1, float t2) {
		return a + (b - a) * t1 + (c - a) * t2;
	}

	/**
	 * Catmull-Rom interpolation.
	 */
	public static float catmullRom(float p0, float p1, float p2, float p3, float t) {
		double t2 = t * t;
		double t3 = t2 * t;

		return (float) (0.5 * (2.0 * p1 + (p2 - p0) * t + (2.0 * p0 - 5.0 * p1 + 4.0 * p2 - p3) * t2
			+ (3.0 * p1 - p0 - 3.0 * p2 + p3) * t3));
	}

	/**
	 * Returns true if the value is nearly zero, using the default tolerance.
	 */
	public static boolean isNearlyZero(float value) {
		return Math.abs(value) <= FLOAT_ROUNDING_ERROR;
	}

	/**
	 * Returns true if the value is nearly zero, using the specified tolerance.
	 */
	public static boolean isNearlyZero(float value, float tolerance) {
		return Math.abs(value) <= tolerance;
	}

	/**
	 * Returns true if the value is nearly unit, using the default tolerance.
	 */
	public static boolean isNearlyUnit(float value) {
		return Math.abs((value * value) - 1) <= FLOAT_ROUNDING_ERROR;
	}

	/**
	 * Returns true if the value is nearly unit, using the specified tolerance.
	 */
	public static boolean isNearlyUnit(float value, float tolerance) {
		return Math.abs((value * value) - 1) <= tolerance;
	}

	/**
	 * Returns true if the value is nearly equals, using the default tolerance.
	 */
	public static boolean isNearlyEquals(float a, float b) {
		return Math.abs(a - b) <= FLOAT_ROUNDING_ERROR;
	}

	/**
	 * Returns true if the value is nearly equals, using the specified tolerance.
	 */
	public static boolean isNearlyEquals(float a, float b, float tolerance) {
		return Math.abs(a - b) <= tolerance;
	}

	/**
	 * Float version of the ternary operator ?:.
	 */
	public static float floatSelect(float comparand, float valueGEZero, float valueLTZero) {
		return comparand >= 0 ? valueGEZero : valueLTZero;
	}

	/**
	 * Returns the largest integer <= the parameter.
	 *
	 * @param x The variable to process.
	 * @return The largest integer <= the parameter.
	 */
	public static int floor(float x) {
		// The offset of 16384 makes the sum non-negative, so truncation acts as floor. This holds
		// only for x >= -16384. For example, -2.5 becomes 16381.5, truncates to 16381, and gives
		// -3.
		return (int) (x + BIG_ENOUGH_FLOOR) - BIG_ENOUGH_INT;
	}

	/**
	 * Faster, but more inaccurate floor for positive numbers.
	 *
	 */
	public static int floorPositive(float x) {
		return (int) x;
	}

	/**
	 * Returns the smallest integer >= the parameter.
	 *
	 * @param x The variable to process.
	 * @return The smallest integer >= the parameter.
	 */
	public static int ceil(float x) {
		// The offset sits just below 16385, so 2.2 gives 3 and 2.0 stays 2. The same lower bound
		// of -16384 applies.
		return (int) (x + BIG_ENOUGH_CEIL) - BIG_ENOUGH_INT;
	}

	/**
	 * Faster, but more inaccurate ceiling for positive numbers.
	 *
	 */
	public static int ceilPositive(float x) {
		// 2.3 + 0.9999999 truncates to 3, and 2.0 stays 2.
		return (int) (x + CEIL);
	}

	/**
	 * Returns the nearest integer for the parameter.
	 *
	 * @param x The variable to process.
	 * @return The nearest integer for the parameter.
	 */
	public static int round(float x) {
		// An offset of 16384.5 rounds halves up, so -2.5 gives -2 and 2.5 gives 3.
		return (int) (x + BIG_ENOUGH_ROUND) - BIG_ENOUGH_INT;
	}

	/**
	 * Faster, but more inaccurate round for positive numbers.
	 *
	 */
	public static int roundPositive(float x) {
		return (int) (x + 0.5f);
	}

	/**
	 * Returns true if x is not a number.
	 */
	public static boolean isNaN(float y) {
		return Float.isNaN(y);
	}

	/**
	 * Returns true if x is not a number.
	 */
	public static boolean isNaN(double y) {
		return Double.isNaN(y);
	}

	/**
	 * Magic number for the inverse square root approximation.
	 */
	private static int SQRT_MAGIC_F = 0x5f3759df;

	/**
	 * Performs an inverse square root on the given parameter.
	 *
	 * @param x The variable to process.
	 * @return The resulting inverse square root.
	 */
	public static float invSqrt(float x) {
		// xhalf must be taken before x is replaced by the bit-level estimate.
		float xhalf = 0.5f * x;
		int i = Float.floatToIntBits(x);
		i = SQRT_MAGIC_F - (i >> 1);
		x = Float.intBitsToFloat(i);
		// A single Newton-Raphson step refines the estimate.
		x *= (1.5f - xhalf * x * x);
		return x;
	}

	/**
	 * Performs a sqrt through inverse square root method. Generally faster than {@link Math#sqrt(double)} .
	 *
	 * @param x The variable to process.
	 * @return The resulting square root.
	 */
	public static float fastSqrt(float x) {
		return x * invSqrt(x);
	}

	/**
	 * Returns the square root of the parameter using {@link Math#sqrt(double)}.
	 *
	 * @param x The variable to process.
	 * @return The resulting square root.
	 */
	public static float sqrt(float x) {
		return (float) Math.sqrt(x);
	}

	/**
	 * Converts radians to degrees.
	 *
	 * @param rad The quantity to convert.
	 * @return The result.
	 */
	public static float toDegrees(float rad) {
		return rad * RAD_TO_DEGREES;
	}

	/**
	 * Converts degrees to radians.
	 *
	 * @param deg The quantity to convert.
	 * @return The result.
	 */
	public static float toRadians(float deg) {
		return deg * DEGREES_TO_RAD;
	}

	/**
	 * unwinds radians. The result will be [0,RADIANS_FULL].
	 */
	static float unwindAngleRadians(float r) {
		// Java's % keeps the sign of the dividend, so a negative remainder is shifted up by one
		// full turn.
		r = r % RADIANS_FULL;
		return r < 0 ? r + RADIANS_FULL : r;
	}

	/**
	 * unwinds degrees. The result will be [0,DEGREES_FULL].
	 */
	public static float unwindAngleDegrees(float d) {
		// -90 % 360 is -90, which becomes 270.
		d = d % DEGREES_FULL;
		return d < 0 ? d + DEGREES_FULL : d;
	}

	/**
	 * Returns the lowest positive root for a quadratic equation or NaN if no solution exists. Returns the lowest positive
	 * solution of the quadratic equation Ax^2 + Bx + C = 0, or NaN if there are no positive solutions.
	 *
	 * @param a Coefficient A
	 * @param b Coefficient B
	 * @param c Coefficient C
	 * @return lowest positive value
	 */
	public static float lowestPositiveRoot(float a, float b, float c) {
		float result = Float.NaN;
		final float discriminant = b * b - 4.f * a * c;
		// A negative discriminant means there are no real roots.
		if (discriminant < 0.f) {
			return Float.NaN;
		}

		float sqrtDiscriminant = (float) Math.sqrt(discriminant);
		float invA = 1.0f / (2 * a);

		float t0 = (-b - sqrtDiscriminant) * invA;
		float t1 = (-b + sqrtDiscriminant) * invA;

		// put solutions in ascending order
		if (t0 > t1) {
			float tmp = t1;
			t1 = t0;
			t0 = tmp;
		}

		// If earliest solution > 0, use it
		if (t0 > 0.f) {
			result = t0;
		} else if (t1 > 0.f) {
			// otherwise, settle with the second solution
			result = t1;
		}

		return result;
	}

	/** Implements Bresenham line algorithm to return a set of int values that represent the line connecting the ends. */
	public static int[] bresenhamSegment(int x, int y, int end_x, int end_y) {

		// Swaps the axes if the gradient is steep, so that x is the major axis
		boolean steep = Math.abs(end_y - y) > Math.abs(end_x - x);
		// The originals are kept because the parameters are swapped when steep, and the last point
		// is written from the originals.
		int tempx = x;
		int tempy = y;
		int tempendx = end_x;
		int tempendy = end_y;
		if (steep) {
			x = tempy;
			y = tempx;
			end_x = tempendy;
			end_y = tempendx;
		}

		int[] pts;
		int counter = 0;
		// start point, one point per step along the major axis, and end point
		if (steep) {
			// After the swap, end_x - x is the length along the major axis. For example, (0,0) to
			// (3,1) needs (3 + 2) * 2 = 10 ints, or 5 points.
			pts = new int[(Math.abs(end_x - x) + 2) * 2];
			pts[counter++] = y;
			pts[counter++] = x;
		} else {
			pts = new int[(Math.abs(end_x - x) + 2) * 2];
			pts[counter++] = x;
			pts[counter++] = y;
		}

		int deltax = Math.abs(end_x - x); // The difference between the x's
		int deltay = Math.abs(end_y - y); // The difference between the y's
		int error = 0; // The error accumulated during the increment

		int ystep;
		int xstep;

		// The step is positive or negative (1 or - 1)
		if (x < end_x) {
			xstep = 1;
		} else {
			xstep = -1;
		}

		if (y < end_y) {
			ystep = 1;
		} else {
			ystep = -1;
		}

		// The loop runs exactly deltax times, so it fills every slot except the last pair.
		while (x != end_x) {
			x += xstep;
			error += deltay;

			// The error is accumulated; once twice it passes deltax, a step is made in the y-direction
			if (2 * error > deltax) {
				y += ystep;
				error = error - deltax;
			}

			if (steep) {
				pts[counter++] = y;
				pts[counter++] = x;
			} else {
				pts[counter++] = x;
				pts[counter++] = y;
			}
		}
		// The original end point is appended in (x, y) order whatever the swap was, so it repeats
		// the final stepped point.
		pts[counter++] = tempendx;
		pts[counter++] = tempendy;

		return pts;
	}

}
