package app.signature;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.AdapterView;

import net.vellanix.signatureapp.Signature;

import databinding.SignatureBinding;

public final class SignatureItemClickListener implements AdapterView.OnItemClickListener {
    public final Signature signature;

    public SignatureItemClickListener(Signature signature) {
        this.signature = signature;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        Bitmap accumulatedStrokeBmp = Signature.signatureBitmap;
        Signature ctx = this.signature;
        A2.d_2.e(ctx, "this$0");

        SignatureBinding binding = ctx.viewBinding;
        if (binding == null) {
            A2.d_2.g("binding");
            throw null;
        }

        Object selectedObj = binding.itemList.getAdapter().getItem(position).toString();
        PendingSignature selectedSig = (PendingSignature) SignatureCache.signatures.get(selectedObj);

        binding = ctx.viewBinding;
        if (binding == null) {
            A2.d_2.g("binding");
            throw null;
        }

        binding.selectedName.setText((CharSequence) selectedObj);
        A2.d_2.b(selectedSig);

        // The entry type decides which action is triggered for the selection.
        if (selectedSig.type.compareTo("CI") == 0) {
            binding = ctx.viewBinding;
            if (binding == null) {
                A2.d_2.g("binding");
                throw null;
            }

            binding.ciButton.callOnClick();
        } else if (selectedSig.type.compareTo("CD") == 0) {
            binding = ctx.viewBinding;
            if (binding == null) {
                A2.d_2.g("binding");
                throw null;
            }

            binding.cdButton.callOnClick();
        }

        binding = ctx.viewBinding;
        if (binding == null) {
            A2.d_2.g("binding");
            throw null;
        }

        binding.itemList.setVisibility(8);
        binding = ctx.viewBinding;
        if (binding == null) {
            A2.d_2.g("binding");
            throw null;
        }

        binding.detailLayout.setVisibility(0);
    }
}
