// Stand-in for AndroidX MenuHostHelper.
package androidx.core.view;

import java.util.concurrent.CopyOnWriteArrayList;

public final class MenuHostHelper {
    public final CopyOnWriteArrayList<Object> menuProviders = new CopyOnWriteArrayList<>();
}
