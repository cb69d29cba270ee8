/*
 * Displays the likeactivity layout as a FragmentActivity, so the layout can host support-library
 * fragments; onCreate only calls super and sets the content view.
 */
package kaixin1.yinyue2;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

public class VSlikeactivity extends FragmentActivity{

        ViewPager v4_main_viewpager4;
        @SuppressLint("MissingSuperCall")
        @Override
        protected void onCreate(@Nullable Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.likeactivity);
        }

}
