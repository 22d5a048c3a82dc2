package unnamed;

/**
 * The code's name for Kotlin's DefaultConstructorMarker, which is final: like it, a type that only
 * tells the defaults-taking constructor apart and is always passed as null.
 */
public final class ConstructorMarker {
    private ConstructorMarker() {
    }
}
