/*
 * Shows the activity_alipay layout with no further behaviour, setting it after super.onCreate as
 * AppCompatActivity expects.
 */
package com.quavalio.b;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class Alipay extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alipay);
    }
}
