/*
 * Holds the Signature screen's views as final fields, so listeners reach them directly instead of
 * searching the layout. SignatureActionListener keeps exactly one of referenceList and
 * signatureImage visible and swaps the colors of ciButton and cdButton.
 */
package databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the Signature screen's layout, found once in Signature.onCreate.
 */
public final class SignatureBinding {
    public final ConstraintLayout root;
    public final Button saveButton;
    public final Button clearButton;
    public final Button cdButton;
    public final EditText referenceInput;
    public final ImageView signatureImage;
    public final Button ciButton;
    public final EditText nameInput;
    public final ListView referenceList;

    /**
     * Stores each of the nine arguments unchanged and checks none for null, so a null view passed
     * in stays null until it is used.
     */
    public SignatureBinding(ConstraintLayout root, Button saveButton, Button clearButton, Button cdButton,
            EditText referenceInput, ImageView signatureImage, Button ciButton, EditText nameInput,
            ListView referenceList) {
        this.root = root;
        this.saveButton = saveButton;
        this.clearButton = clearButton;
        this.cdButton = cdButton;
        this.referenceInput = referenceInput;
        this.signatureImage = signatureImage;
        this.ciButton = ciButton;
        this.nameInput = nameInput;
        this.referenceList = referenceList;
    }
}
