/*
 * Handles four kinds of clicks on the Signature screen, picked by action. Action 0 opens
 * CameraActivity for a result, with an output directory under the app's files dir and a random
 * image name. Actions 1 and 2 set the shared signature tag to "CI" or "CD" and swap which button
 * shows the selected colour. Any other action toggles between the signature image and a reference
 * list built from SignatureCache.
 */
package app.signature;

import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import net.vellanix.signatureapp.CameraActivity;
import net.vellanix.signatureapp.R;
import net.vellanix.signatureapp.Signature;

import compat.ContextColors;

public final class SignatureActionListener
implements View.OnClickListener {
    public final int action;
    public final Signature signature;

    public SignatureActionListener(Signature signature, int action) {
        this.action = action;
        this.signature = signature;
    }

    @Override
    public void onClick(View view) {
        int i = 0;
        Signature signature = this.signature;
        switch (this.action) {
            case 0: {
                Intent intent = new Intent(signature, CameraActivity.class);
                intent.putExtra("OutputDirectory",
                        signature.getApplicationContext().getFilesDir().getAbsolutePath() + "/");
                // A random UUID gives each capture its own file name inside the output directory.
                intent.putExtra("ImageName", UUID.randomUUID().toString());
                // Request code 0 is the code the activity result comes back with to Signature.
                signature.startActivityForResult(intent, 0);
                return;
            }
            case 1: {
                // The tag is static, and SaveClickListener stores it as the type of the next saved
                // entry.
                Signature.signatureTag = "CI";
                int selectedBackground = ContextColors.getColor(signature.getApplicationContext(), R.color.button_selected);
                signature.viewBinding.ciButton.setBackgroundColor(selectedBackground);
                int selectedText = ContextColors.getColor(signature.getApplicationContext(), R.color.button_text);
                signature.viewBinding.ciButton.setTextColor(selectedText);
                int otherBackground = ContextColors.getColor(signature.getApplicationContext(), R.color.button_unselected);
                signature.viewBinding.cdButton.setBackgroundColor(otherBackground);
                int otherText = ContextColors.getColor(signature.getApplicationContext(), R.color.button_text);
                signature.viewBinding.cdButton.setTextColor(otherText);
                return;
            }
            case 2: {
                Signature.signatureTag = "CD";
                int selectedBackground = ContextColors.getColor(signature.getApplicationContext(), R.color.button_selected);
                signature.viewBinding.cdButton.setBackgroundColor(selectedBackground);
                int selectedText = ContextColors.getColor(signature.getApplicationContext(), R.color.button_text);
                signature.viewBinding.cdButton.setTextColor(selectedText);
                int otherBackground = ContextColors.getColor(signature.getApplicationContext(), R.color.button_unselected);
                signature.viewBinding.ciButton.setBackgroundColor(otherBackground);
                int otherText = ContextColors.getColor(signature.getApplicationContext(), R.color.button_text);
                signature.viewBinding.ciButton.setTextColor(otherText);
                return;
            }
            default: {
                // Toggle between the reference list and the signature view.
                if (signature.viewBinding.referenceList.getVisibility() == 8) {
                    signature.viewBinding.referenceList.setVisibility(0);
                    signature.viewBinding.signatureImage.setVisibility(8);
                    // References are copied in the HashMap's iteration order, which is
                    // unspecified, with i indexing the array in step with the iterator.
                    HashMap signatures = SignatureCache.signatures;
                    String[] references = new String[signatures.size()];
                    Iterator iterator = signatures.entrySet().iterator();
                    while (iterator.hasNext()) {
                        references[i] = ((PendingSignature) ((Map.Entry) iterator.next()).getValue()).reference;
                        i++;
                    }
                    // A new item listener and adapter replace any earlier ones each time, with
                    // each row using the list_item layout.
                    SignatureItemClickListener listener = new SignatureItemClickListener(signature);
                    signature.viewBinding.referenceList.setOnItemClickListener(listener);
                    ArrayAdapter adapter = new ArrayAdapter<>(signature, R.layout.list_item, references);
                    signature.viewBinding.referenceList.setAdapter(adapter);
                } else {
                    signature.viewBinding.referenceList.setVisibility(8);
                    signature.viewBinding.signatureImage.setVisibility(0);
                }
                return;
            }
        }
    }
}
