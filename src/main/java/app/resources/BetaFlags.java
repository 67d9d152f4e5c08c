package app.resources;

/** Build flag: a beta build sends "source: beta" with each request. This build is not a beta. */
public final class BetaFlags {
    public static final boolean isBeta = false;

    private BetaFlags() {
    }
}
