/*
 * Shared AppCompat base for the app's activities; it adds no behaviour of its own.
 */
package app.photo.editor;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
}
