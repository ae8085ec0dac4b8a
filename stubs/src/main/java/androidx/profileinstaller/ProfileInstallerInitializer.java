// Stand-in for androidx's ProfileInstallerInitializer that DelayedTask mode 4 calls; no job reaches it.
package androidx.profileinstaller;

public final class ProfileInstallerInitializer {
}
