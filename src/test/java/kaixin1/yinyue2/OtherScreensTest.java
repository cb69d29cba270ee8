package kaixin1.yinyue2;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.android.volley.toolbox.NetworkImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class OtherScreensTest {

    @Test
    public void debugPager() throws Exception {
        Stubs.serve(null);
        AppDriver d = new AppDriver();
        VSSubFenLeiActivity a = d.start(VSSubFenLeiActivity.class, new Intent().putExtra("position", 1));
        d.settle(3000);
        ViewPager p = a.findViewById(R.id.sflviewPager);
        System.out.println("DBG pages " + p.getAdapter().getCount() + " children " + p.getChildCount() + " cur " + p.getCurrentItem() + " w " + p.getWidth() + " h " + p.getHeight());
        for (int i = 0; i < p.getChildCount(); i++) {
            NetworkImageView v = (NetworkImageView) p.getChildAt(i);
            System.out.println("DBG child " + i + " " + v.getWidth() + "x" + v.getHeight() + " l=" + v.getLeft() + " drawable " + v.getDrawable() + " scale " + v.getScaleX() + " tx " + v.getTranslationX()+ " vis " + v.getVisibility() + " dsize " + v.getDrawable().getIntrinsicWidth() + " bounds " + v.getDrawable().getBounds() + " bmp " + ((android.graphics.drawable.BitmapDrawable) v.getDrawable()).getBitmap().getPixel(5,5));
        }
        System.out.println("DBG scrollX " + p.getScrollX());
        d.png(new java.io.File("target/dbg.png"));
        {
        }
    }
}
