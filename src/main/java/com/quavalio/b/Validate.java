/*
 * Shows the activity_validate layout and does nothing else.
 */
package com.quavalio.b;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class Validate extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_validate);

    }

}
