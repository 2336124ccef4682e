/*
 * Only shows the activity_main layout; it holds no state or other behavior.
 */
package net.vellanix.signatureapp;

import android.os.Bundle;

import appcompat.AppCompatActivity;

public final class MainActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

    }
}
