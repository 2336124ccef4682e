// Stand-in for Material TextDrawableHelper.TextDrawableDelegate.
package L1;

public interface h_2 {
}
