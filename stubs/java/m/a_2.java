// Stand-in for AndroidX arch Function.
package m;

public interface a_2 {
    Object a_3(Object input);
}
