// Not finished: only what the build needs so far.
package com.obsanix.phone.tools.mdjsb;

import androidx.appcompat.app.AppCompatActivity;

/**
 * MarkDown 记事本. An AppCompatActivity, because BaseFragment1 casts its host to one.
 */
public class JsbActivity extends AppCompatActivity {
}
