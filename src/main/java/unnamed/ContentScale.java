/*
 * A field-free value type: every ContentScale equals every other one, hashes like the integer 1,
 * and prints as scale 1.
 */
package unnamed;

public final class ContentScale {

    @Override
    public final boolean equals(Object other) {

        if (!(other instanceof ContentScale)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(1);
    }

    @Override
    public final String toString() {
        return describeValue(1);
    }

    /**
     * Builds the text toString uses, for example 2 gives "ContentScale(value=2)".
     */
    public static String describeValue(int scale) {
        return "ContentScale(value=" + scale + ")";
    }
}
