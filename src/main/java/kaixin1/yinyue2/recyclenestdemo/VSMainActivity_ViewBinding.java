/*
 * Connects VSMainActivity's c_RecyclerView4 field to the view with id center_reclycleview, and
 * clears it again on unbind.
 */
package kaixin1.yinyue2.recyclenestdemo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kaixin1.yinyue2.R;

public class VSMainActivity_ViewBinding implements Unbinder {
    private VSMainActivity target;

    public VSMainActivity_ViewBinding(VSMainActivity target) {
        // Searches from the window's decor view, so this constructor needs setContentView to have
        // run already.
        this(target, target.getWindow().getDecorView());
    }

    public VSMainActivity_ViewBinding(VSMainActivity target, View source) {
        this.target = target;

        target.c_RecyclerView4 = Utils.findRequiredViewAsType(source, R.id.center_reclycleview, "field 'c_RecyclerView4'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        VSMainActivity target = this.target;
        // target is nulled on the first unbind, so a second unbind throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.c_RecyclerView4 = null;
    }
}
