package app.resources2;

/**
 * Build flags. This build is a release, not a beta: no "source: beta" header goes to the server.
 */
public abstract class BetaFlags {
  public static boolean isBeta = false;
}
