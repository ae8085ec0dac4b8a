// Stand-in for androidx's ProfileInstallerInitializer that DelayedTask mode 4 calls; the app never runs that mode.
package androidx.profileinstaller;

/**
 * Empty here; androidx's class is a startup Initializer.
 */
public final class ProfileInstallerInitializer {
}
