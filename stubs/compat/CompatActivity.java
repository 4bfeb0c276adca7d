// Stand-in for androidx.appcompat.app.AppCompatActivity under the name TransaksiPlnActivity
// extends (compat.CompatActivity): a real AppCompatActivity.
package compat;

import androidx.appcompat.app.AppCompatActivity;

public class CompatActivity extends AppCompatActivity {
}
