package com.main;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class NoStatusBarActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().addFlags(1024);
    }

}
