package app.chip;

import G1.f_2;

import L1.h_2;
import L1.i_2;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;

import network.k0_2;

public final class ChipTypefaceCallback extends k0_2 {

    // Selects which owner this callback serves: 0 for a Chip, otherwise a text helper.
    public final int kind;
    public final Object target;

    public ChipTypefaceCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void a(int reason) {
        switch (this.kind) {
            case 0:
                break;
            default:
                i_2 helper = (i_2) this.target;
                helper.d = true;
                h_2 delegate = (h_2) helper.e.get();
                if (delegate != null) {
                    f_2 drawable = (f_2) delegate;
                    drawable.v();
                    drawable.invalidateSelf();
                }
                break;
        }
    }

    @Override
    public final void b(Typeface typeface, boolean isSynchronous) {
        switch (this.kind) {
            case 0:
                Chip chip = (Chip) this.target;
                chip.setText(chip.P.p1 ? chip.P.q0 : chip.getText());
                chip.requestLayout();
                chip.invalidate();
                break;
            default:
                if (!isSynchronous) {
                    i_2 helper = (i_2) this.target;
                    helper.d = true;
                    h_2 delegate = (h_2) helper.e.get();
                    if (delegate != null) {
                        f_2 drawable = (f_2) delegate;
                        drawable.v();
                        drawable.invalidateSelf();
                    }
                }
                break;
        }
    }

    private final void onFontRetrievalFailed(int reason) {
    }
}
