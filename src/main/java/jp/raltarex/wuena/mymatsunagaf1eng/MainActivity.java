/*
 * Sets the activity layout and stores the display's densityDpi in the static field ritsu, which
 * the drawing view reads to scale its picture.
 */
package jp.raltarex.wuena.mymatsunagaf1eng;

import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {
    /**
     * Holds densityDpi once onCreate has run, and stays 0 before that.
     */
    static int ritsu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        DisplayMetrics disp = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(disp);


        StringBuilder strbuild = new StringBuilder();
        strbuild.append("densityDpi（ドット数／インチ）："+String.valueOf(disp.densityDpi)+"\n");

        ritsu=disp.densityDpi;

    }
}
