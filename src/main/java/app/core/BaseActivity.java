package app.core;

import androidx.activity.ComponentActivity;

/**
 * Base of the app's own activities.
 */
public class BaseActivity extends ComponentActivity {
}
