// Stand-in for AndroidX ProfileInstaller DexProfileData.
package app.camera.util;

public final class ProfileData {
}
