// Stand-in for ZXing's Galois field (GenericGF) under a renamed package: the field GF(size) built
// from its primitive polynomial, with the exp and log tables that Reed-Solomon decoding works on.
package galois;

/** The Galois field GF(size), size a power of two; generatorBase is the code's first root power. */
public final class GaloisField {
    public final int[] expTable;
    public final int[] logTable;
    public final int size;
    public final int generatorBase;
    public final GaloisPolynomial zero;
    public final GaloisPolynomial one;

    public GaloisField(int primitive, int size, int generatorBase) {
        this.size = size;
        this.generatorBase = generatorBase;
        expTable = new int[size];
        logTable = new int[size];
        int x = 1;
        for (int i = 0; i < size; i++) {
            expTable[i] = x;
            x *= 2;
            if (x >= size) {
                x ^= primitive;
                x &= size - 1;
            }
        }
        for (int i = 0; i < size - 1; i++) {
            logTable[expTable[i]] = i;
        }
        zero = new GaloisPolynomial(this, new int[] {0});
        one = new GaloisPolynomial(this, new int[] {1});
    }

    /** coefficient * x^degree. */
    public GaloisPolynomial buildMonomial(int degree, int coefficient) {
        // ZXing throws IllegalArgumentException for a negative degree; this stub has no such
        // check.
        if (coefficient == 0) {
            return zero;
        }
        int[] coefficients = new int[degree + 1];
        coefficients[0] = coefficient;
        return new GaloisPolynomial(this, coefficients);
    }

    /** The multiplicative inverse of a; zero has none. */
    public int inverse(int a) {
        if (a == 0) {
            throw new ArithmeticException();
        }
        return expTable[size - logTable[a] - 1];
    }

    public int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        return expTable[(logTable[a] + logTable[b]) % (size - 1)];
    }
}
