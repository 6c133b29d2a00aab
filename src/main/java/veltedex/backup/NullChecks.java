package veltedex.backup;

public final class NullChecks {
    private NullChecks() {
    }

    // Called straight from the method that got the null, so that frame 3 of throwWithCaller names it.
    public static void reportNullParameter(String name) {
        Errors.throwWithCaller(name);
    }
}
