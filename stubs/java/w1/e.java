// Stand-in for the Play services OnSuccessListener.
package w1;

public interface e {
    void e(Object result);
}
