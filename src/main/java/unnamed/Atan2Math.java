/*
 * Computes a four-quadrant arctangent without a library atan2. atan2 folds the ratio y/x into a
 * non-negative value, atanReduced splits that value into three bands joined by arctangent
 * identities, and atanRational evaluates one fixed rational polynomial on the reduced argument.
 * The quadrant is then fixed up from the sign of x.
 */
package unnamed;

public class Atan2Math {

    /**
     * Odd rational fit in x: both polynomials are evaluated in xSquared by Horner's rule, and the
     * ratio is multiplied by x. At x = 0 it returns 0.
     */
    private static double atanRational(double x) {
        double xSquared = x * x;
        double numerator = (((((16.15364129822302 * xSquared) + 268.42548195503974) * xSquared) + 1153.029351540485) * xSquared) + 1780.406316433197;
        numerator = (numerator * xSquared) + 896.7859740366387;
        double denominator = (((((xSquared + 58.95697050844462) * xSquared) + 536.2653740312153) * xSquared) + 1666.7838148816338) * xSquared;
        denominator = ((denominator + 2079.33497444541) * xSquared) + 896.7859740366387;
        return (numerator / denominator) * x;
    }

    private static double atanReduced(double x) {
        // Large inputs use atan(x) = π/2 − atan(1/x), and the middle band uses atan(x) = π/4 +
        // atan((x−1)/(x+1)). Each branch therefore calls atanRational only on a small argument.
        if (x < 0.41421356237309503) {
            return atanRational(x);
        } else if (x > 2.414213562373095) {
            return (Math.PI / 2) - atanRational(1 / x);
        } else {
            return (Math.PI / 4) + atanRational((x - 1) / (x + 1));
        }
    }

    public static double atan2(double y, double x) {

        // This holds when x is 0 or too small to change y. It returns ±π/2, and +π/2 when both
        // arguments are 0.
        if (y + x == y) {
            if (y >= 0) {
                return Math.PI / 2;
            } else {
                return -(Math.PI / 2);
            }
        }
        double z = y / x;
        double theta;
        if (z > 0) {
            theta = atanReduced(z);
        } else {
            theta = -atanReduced(-z);
        }
        // For x < 0 the ratio lands in the opposite quadrant and is shifted by π. For example,
        // y=1, x=−1 gives z=−1 and theta=−π/4, then +π gives 3π/4.
        if (x < 0) {
            if (theta <= 0) {
                theta += Math.PI;
            } else {
                theta -= Math.PI;
            }
        }
        return theta;
    }
}
