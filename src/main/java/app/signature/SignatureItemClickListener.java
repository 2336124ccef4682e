/*
 * Handles a tap on an entry in the signature screen's reference list. The tapped item's text is
 * used as a key into SignatureCache.signatures and copied into the reference input, and the
 * entry's type may trigger a click on a matching button. Afterwards the list is hidden and the
 * signature image shown.
 */
package app.signature;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.AdapterView;

import net.vellanix.signatureapp.Signature;

import databinding.SignatureBinding;

import kotlin.jvm.internal.Intrinsics;

public final class SignatureItemClickListener implements AdapterView.OnItemClickListener {
    public final Signature signature;

    public SignatureItemClickListener(Signature signature) {
        this.signature = signature;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        Bitmap accumulatedStrokeBmp = Signature.signatureBitmap;
        Signature ctx = this.signature;
        Intrinsics.checkNotNullParameter(ctx, "this$0");

        SignatureBinding binding = ctx.viewBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // The item's string form is the lookup key. A key missing from the cache yields null, and
        // checkNotNull below then throws after the input has already been filled.
        Object selectedObj = binding.referenceList.getAdapter().getItem(position).toString();
        PendingSignature selectedSig = (PendingSignature) SignatureCache.signatures.get(selectedObj);

        binding = ctx.viewBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        binding.referenceInput.setText((CharSequence) selectedObj);
        Intrinsics.checkNotNull(selectedSig);

        // The entry type decides which action is triggered for the selection.
        if (selectedSig.type.compareTo("CI") == 0) {
            binding = ctx.viewBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            binding.ciButton.callOnClick();
        } else if (selectedSig.type.compareTo("CD") == 0) {
            binding = ctx.viewBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            binding.cdButton.callOnClick();
        }

        binding = ctx.viewBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // 8 is View.GONE, which takes the list out of the layout, and the 0 below is View.VISIBLE.
        binding.referenceList.setVisibility(8);
        binding = ctx.viewBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        binding.signatureImage.setVisibility(0);
    }
}
