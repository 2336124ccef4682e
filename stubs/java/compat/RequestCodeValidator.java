// Stand-in for AndroidX ActivityCompat.RequestPermissionsRequestCodeValidator.
package compat;

public interface RequestCodeValidator {
}
