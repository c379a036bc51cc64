/*
 * Activity that edits one string carried by intents; copying the caller's extras lets anything the
 * caller put in the intent come back with the result.
 */
package com.lorvera.rainyphotoframe;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import app.photo.editor.BaseActivity;

/**
 * Text editor: shows the "text" extra for editing. Done sends back every extra it received, with
 * "text" replaced; Back leaves the result cancelled.
 */
public class Text_Activity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        EditText textInput = findViewById(R.id.text_input);
        // A missing "text" extra yields null, which leaves the field empty.
        textInput.setText(getIntent().getStringExtra("text"));
        findViewById(R.id.text_done).setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putExtras(getIntent()).putExtra("text", textInput.getText().toString()));
            finish();
        });
    }
}
